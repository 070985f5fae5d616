/*
 * A BaseAdapter over data whose getView inflates targetViewBinding anew on every call, then passes
 * the fresh binding and position to f to fill it.
 */
package beltatia.alborg.chemist.directadapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.viewbinding.ViewBinding

class SpinnerBindingAdapter <T>(
    var targetViewBinding : ViewBinding?,
    val data : List<T>,
    private val f : (targetView:ViewBinding, Int) -> Unit
) : BaseAdapter(){
    override fun getCount(): Int {
        return data.size
    }

    override  fun getItem(position: Int): T {
            return data[position]
    }

    override fun getItemId(position: Int): Long {
        // The position itself serves as the item id.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // targetViewBinding is a var, so it can become null after construction; getView then fails
        // here.
        if (targetViewBinding == null) throw IllegalArgumentException("Target view binding is null ")
        val view =  targetViewBinding!!.inflateByReflection(parent!!).apply { f(this, position) }
        return view.root
    }
}
