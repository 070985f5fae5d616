/*
 * Extends DirectAdapter with no fixed binding; instead, map supplies one binding per view type.
 * viewTypes maps each position to its view type, and onCreateViewHolder sets the matching binding
 * as the target before delegating to the parent.
 */
package beltatia.alborg.chemist.directadapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class MultiLayoutAdapter (
    count:Int,
    private val map : Map<Int, ViewBinding>,
    viewTypes: (Int) -> Int,
    f: (GenericViewHolder, Int) -> Unit
) : DirectAdapter(null, count, f) {

    init {
        getItemViewTypeAction(viewTypes)
    }
   override fun onCreateViewHolder( parent: ViewGroup, viewType: Int): GenericViewHolder {
        for ( i in map.keys){
            if (viewType.toInt() == i){
                super.setTargetViewBinding( map[i.toInt()])
                return super.onCreateViewHolder(parent, viewType)
            }
        }
       // Reached when viewTypes returns a value that is not a key of map.
       throw IllegalStateException("Unexpected view type encountered a view type that is not a return of getItemViewType method " )
   }


}
