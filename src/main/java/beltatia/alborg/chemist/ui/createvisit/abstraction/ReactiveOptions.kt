package beltatia.alborg.chemist.ui.createvisit.abstraction

import androidx.lifecycle.LiveData

/***
 * Any class implementing this interface will notify its observers whenever the
 * contents collection changes.
 */
interface ReactiveOptions<T> : CreationOption {
    /**
     * In the shown implementations, emits the whole collection on each populate or invalidate.
     */
    fun observeOptions(): LiveData<Collection<T>>
}
