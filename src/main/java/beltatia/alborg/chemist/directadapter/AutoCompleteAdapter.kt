/*
 * ArrayAdapter for auto-complete lists whose rows are built from a caller-supplied view binding:
 * getView inflates a new binding for every row and hands it, with the row position, to the
 * callback f, which fills it. Item ids come from the items themselves, so the list must hold
 * AllTestPrice objects.
 */
package beltatia.alborg.chemist.directadapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.viewbinding.ViewBinding
import beltatia.alborg.chemist.model.discount.AllTestPrice

class AutoCompleteAdapter<T>(
      mContext: Context,
      mLayoutResourceId: Int,
      objects: List<T>,
      var targetViewBinding: ViewBinding?,
      private val f: (ViewBinding, Int) -> Unit
) :
      ArrayAdapter<T>(mContext, mLayoutResourceId, objects) {


      private var alltestPrice: MutableList<out T> = ArrayList(objects)

      /**
       * A copy of the passed list; count and items come from the adapter's own filtered list.
       */
      private val testPrice = ArrayList(objects)

      override fun getCount(): Int {
            return super.getCount()
      }

      override fun getItem(position: Int): T {
            @Suppress("UNCHECKED_CAST")
            return super.getItem(position) as T
      }

      /**
       * Casts the item to AllTestPrice, so any other element type throws ClassCastException when
       * an id is requested.
       */
      override fun getItemId(position: Int): Long {
            return (getItem(position) as AllTestPrice).ID.toLong()
      }


      override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val viewBinding = targetViewBinding
                  ?: throw IllegalArgumentException("Target view binding is null ")
            val item = viewBinding.inflateByReflection(parent)
            f.invoke(item, position)
            return item.root
      }


}
