/*
 * Feeds a ViewPager with one image page per array entry. The pager asks for a page, which is
 * inflated, given its image, attached to the container and returned as its own key. When the pager
 * drops the page, it is detached again.
 */
package beltatia.alborg.chemist.ui.home.fragment.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import beltatia.alborg.chemist.databinding.PagerLayoutBinding

/**
 * One pager_layout page per drawable id in images.
 */
class ViewPagerAdapter(private val images: Array<Int>) : PagerAdapter() {

    override fun getCount(): Int = images.size

    /**
     * The key object is the page's root view, as returned by instantiateItem, so an identity check
     * is enough to match a view to its page.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the root is added to the container by hand below;
        // attaching it during inflate as well would make the later addView fail, since the view
        // would already have a parent.
        val page = PagerLayoutBinding.inflate(LayoutInflater.from(container.context), container, false)
        page.imageView.setImageResource(images[position])
        container.addView(page.root)
        return page.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because every key this adapter hands out is the root view itself.
        container.removeView(`object` as View)
    }
}
