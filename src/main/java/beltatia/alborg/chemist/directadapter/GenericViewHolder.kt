/*
 * A RecyclerView holder that keeps its view type and the result of binding itemView through
 * bindByReflection on the given ViewBinding.
 */
package beltatia.alborg.chemist.directadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class GenericViewHolder (
    v: ViewBinding,
    itemView: View,
    val viewType: Int
) : RecyclerView.ViewHolder(itemView) {

    val binding = v.bindByReflection(itemView)

}
