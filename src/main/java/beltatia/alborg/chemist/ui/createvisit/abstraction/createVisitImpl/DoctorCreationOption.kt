/*
 * Declares the doctor step of visit creation. It makes one choice from a list of ModelDoctor
 * items, and it is marked as sequential stage 3 under doctorOption.
 */
package beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl

import beltatia.alborg.chemist.model.createVisitModel.ModelDoctor
import beltatia.alborg.chemist.ui.createvisit.abstraction.OptionName
import beltatia.alborg.chemist.ui.createvisit.abstraction.SequentialOption

class DoctorCreationOption() : BaseSingleOptionFromListImpl<ModelDoctor>(),
    SequentialOption {
    override val stageId: Int = 3
    override val optionName: OptionName = doctorOption
}
