/*
 * Shared contract for a named creation option that can be reset.
 */
package beltatia.alborg.chemist.ui.createvisit.abstraction

interface CreationOption {
    val optionName: OptionName

    fun invalidate()
}
