/*
 * Three anonymous OptionName singletons give fixed tag strings that the discount options can
 * return as their optionName to identify themselves.
 */
package beltatia.alborg.chemist.ui.discount.discountImpl

import beltatia.alborg.chemist.ui.createvisit.abstraction.OptionName

val discountModel = object : OptionName {
    override val tag: String
        get() = "discount_model"
}

val chemistTarrif = object : OptionName {
    override val tag: String
        get() = "chemist_tarrif"
}

val chemistTests = object : OptionName {
    override val tag: String
        get() = "chemist_tests"
}
