/*
 * A RecyclerView adapter with a fixed row count. onCreateViewHolder inflates a fresh copy of
 * whichever binding was given last, at construction or through setTargetViewBinding, by
 * reflection. onBindViewHolder leaves all filling to f, and the view type of each row comes from
 * the lambda set with getItemViewTypeAction.
 */
package beltatia.alborg.chemist.directadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Shows count rows; each holder gets a new binding of the target binding's class, and f binds it
 * to its position.
 */
open class DirectAdapter(
    private var targetViewBinding: ViewBinding?,
    private val count: Int,
    private val f: (GenericViewHolder, Int) -> Unit
) : RecyclerView.Adapter<GenericViewHolder>() {

    /**
     * Gives every position type 0 by default. The type is only handed on to GenericViewHolder,
     * because inflation always uses the one target binding.
     */
    private var viewTypeAction: (Int) -> Int = { 0 }

    fun setTargetViewBinding(v: ViewBinding?) {
        targetViewBinding = v
    }

    fun getItemViewTypeAction(action: (Int) -> Int) {
        viewTypeAction = action
    }

    override fun getItemViewType(position: Int): Int = viewTypeAction(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        val viewBinding = targetViewBinding
            ?: throw IllegalArgumentException("Target view binding is null ")
        val item = viewBinding.inflateByReflection(parent)
        return GenericViewHolder(item, item.root, viewType)
    }

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        f(holder, position)
    }

    override fun getItemCount(): Int = count
}
