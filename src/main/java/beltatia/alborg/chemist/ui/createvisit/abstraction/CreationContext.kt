package beltatia.alborg.chemist.ui.createvisit.abstraction

/***
 * A creation context manages the creation and insertion of options. all its components should be
 * accessed through their respective interface.
 */
interface CreationContext {
    /**
     * registers a new creation option to this registry.
     */
    fun addCreationOption(creationOption: CreationOption)
    /**
     * Returns the option registered under the given name, or null if none is.
     */
    fun getCreationOption(optionName: OptionName): CreationOption?
    /**
     * Resets every registered option's contents and selections.
     */
    fun invalidateAllOptions()
}
