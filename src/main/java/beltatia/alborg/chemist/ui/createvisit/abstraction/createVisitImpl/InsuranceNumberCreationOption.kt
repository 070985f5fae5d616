/*
 * Declares the insurance number step, a generic creation option that holds a String. It is
 * sequential stage 9, the highest stage set in these files.
 */
package beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl

import beltatia.alborg.chemist.ui.createvisit.abstraction.GenericCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.OptionName
import beltatia.alborg.chemist.ui.createvisit.abstraction.SequentialOption

class InsuranceNumberCreationOption : GenericCreationOption<String>(),
    SequentialOption {
    override val stageId: Int = 9
    override val optionName: OptionName = insuranceOptions
}
