/*
 * Declares the HC services step of visit creation. It is a list-based option over ModelGetServices
 * items and is marked as sequential stage 8 under hcServicesOption.
 */
package beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl

import beltatia.alborg.chemist.model.createVisitModel.ModelGetServices
import beltatia.alborg.chemist.ui.createvisit.abstraction.OptionName
import beltatia.alborg.chemist.ui.createvisit.abstraction.SequentialOption

class HCServicesCreationOptions : BaseListOptionsImpl<ModelGetServices>(),
    SequentialOption {
    /**
     * Stage 8 is also used by ParentVisitNumberCreationOption and ResultDeliveryCreationOption.
     */
    override val stageId: Int = 8
    override val optionName: OptionName = hcServicesOption
}
