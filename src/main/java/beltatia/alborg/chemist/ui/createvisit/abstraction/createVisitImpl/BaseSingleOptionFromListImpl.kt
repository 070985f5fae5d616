/*
 * Holds the available options in observable LiveData and at most one selected value in a plain
 * field that observers are not told about. select accepts any value, while selectWhere picks the
 * first match from the current options. invalidate empties the options, then clears the selection.
 */
package beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import beltatia.alborg.chemist.ui.createvisit.abstraction.ReactiveOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.SingleCreationOptionFromList

abstract class BaseSingleOptionFromListImpl<T> : SingleCreationOptionFromList<T>, ReactiveOptions<T> {

    private val list: MutableLiveData<Collection<T>> = MutableLiveData()
    private var selectedOption: T? = null

    override fun observeOptions(): LiveData<Collection<T>> {
        return list
    }

    override fun invalidate() {
        list.value = listOf()
        invalidateSelection()
    }

    override fun select(obj: T) {
        selectedOption = obj
    }

    override fun populate(values: Collection<T>) {
        list.value = values.toMutableList()
    }

    /**
     * Returns false and keeps the old selection when options are unset or nothing matches; with
     * options [a, b] and a predicate matching both, a is selected.
     */
    override fun selectWhere(pred: (T) -> Boolean): Boolean {
        val selected = list.value?.find(pred)
        Log.d("test","pred value ${selected}")
        if (selected != null){
            selectedOption = selected
            return true
        }
        return false
    }

    override fun invalidateSelection() {
        selectedOption = null
    }

    override val selected: T?
        get() = selectedOption

    override val options: Collection<T>
        get() = list.value?: emptyList()

}
