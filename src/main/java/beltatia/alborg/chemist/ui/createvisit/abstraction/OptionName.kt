/*
 * Names an option by a tag string, which equality checks compare.
 */
package beltatia.alborg.chemist.ui.createvisit.abstraction

interface OptionName {

    val tag:String

}
