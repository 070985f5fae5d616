/*
 * A creation option holding a collection of choices and at most one selected value.
 */
package beltatia.alborg.chemist.ui.createvisit.abstraction

interface SingleCreationOptionFromList<T> : CreationOption {
    val options: Collection<T>
    val selected: T?
    fun select(obj: T)
    fun selectWhere(pred: (T) -> Boolean): Boolean
    fun invalidateSelection()
    fun populate(values: Collection<T>)
}
