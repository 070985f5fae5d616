/*
 * A DirectAdapter over one ViewBinding, where every position reports view type 0.
 */
package beltatia.alborg.chemist.directadapter

import androidx.viewbinding.ViewBinding

open class SingleLayoutAdapter (
    v: ViewBinding,
    count:Int,
    f: (GenericViewHolder, Int) -> Unit,
) : DirectAdapter(v, count, f) {
    override fun getItemViewType(position: Int): Int {
        return 0    }
}
