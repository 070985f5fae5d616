/*
 * Declares the result delivery step, a generic creation option that holds a String. It is
 * sequential stage 8 under resultDeliveryOption.
 */
package beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl

import beltatia.alborg.chemist.ui.createvisit.abstraction.GenericCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.OptionName
import beltatia.alborg.chemist.ui.createvisit.abstraction.SequentialOption

class ResultDeliveryCreationOption : GenericCreationOption<String>(), SequentialOption {
    override val stageId: Int = 8
    override val optionName: OptionName = resultDeliveryOption
}
