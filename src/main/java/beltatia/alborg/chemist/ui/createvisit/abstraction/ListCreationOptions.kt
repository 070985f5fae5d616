package beltatia.alborg.chemist.ui.createvisit.abstraction

/***
 * A creation option which holds a list of contents,
 * and have the ability to pick an "active" selection
 * from said list.
 */
@Suppress("KDocMissingDocumentation")
interface ListCreationOptions<T> : CreationOption {
    val options: Collection<T>
    /**
     * Several items may be selected at once, unlike SingleCreationOptionFromList.
     */
    val selected: Collection<T>

    fun select(obj: T)
    /**
     * Adds the first matching option to the selection, if any.
     */
    fun selectWhere(pred: (T) -> Boolean)
    fun remove(obj: T)
    fun removeWhere(pred: (T) -> Boolean)
    fun invalidateSelections()
    fun populate(values: Collection<T>)
}
