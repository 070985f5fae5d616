/*
 * Keeps the available options in LiveData, so observers from observeOptions see each populate or
 * invalidate, and keeps the selection in a separate set that observers are not told about. select
 * and remove do not check membership, while selectWhere and removeWhere search only the current
 * options. Equality and hashing use the option name's tag, trimmed and case-insensitive, so any
 * two instances with the same tag are equal.
 */
package beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import beltatia.alborg.chemist.ui.createvisit.abstraction.ListCreationOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.ReactiveOptions

/***
 * an implementation of the list options which keeps a set internally for selected items and
 * a livedata wrapped list of all available elements.
 */
abstract class BaseListOptionsImpl<T> : ListCreationOptions<T>, ReactiveOptions<T> {
    private val list: MutableLiveData<Collection<T>> = MutableLiveData()
    private val selectedSet: MutableSet<T> = mutableSetOf()

    override fun observeOptions(): LiveData<Collection<T>> {
        return list
    }

    override fun invalidate() {
        selectedSet.clear()
        list.value = listOf()
    }

    override fun select(obj: T) {
        selectedSet.add(obj)
    }

    override fun populate(values: Collection<T>) {
        // Stores a copy, so later changes to the caller's collection are not seen; setting value
        // must happen on the main thread.
        list.value = values.toMutableList()
    }

    override fun selectWhere(pred: (T) -> Boolean) {
        // Adds only the first matching option; with no options or no match the selection stays
        // unchanged.
        list.value?.find(pred)?.also(selectedSet::add)
    }

    override val options: Collection<T>
        get() = list.value?: emptyList()

    override val selected: Collection<T>
        get() = selectedSet

    // options are equal when their tags match, ignoring case and surrounding whitespace
    override fun equals(other: Any?): Boolean {
        if (other !is BaseListOptionsImpl<*>) {
            return false
        }
        return other.optionName.tag.trim().equals(optionName.tag.trim(), ignoreCase = true)
    }

    override fun hashCode(): Int {
        // Folds case the same way as the ignoreCase comparison in equals, so " Tests" and "tests"
        // hash alike.
        return optionName.tag.trim().map { Character.toLowerCase(Character.toUpperCase(it)) }.hashCode()
    }

    override fun remove(obj: T) {
        selectedSet.remove(obj)
    }

    override fun removeWhere(pred: (T) -> Boolean) {
        list.value?.find(pred)?.also(selectedSet::remove)
    }

    override fun invalidateSelections() {
        selectedSet.clear()
    }

}
