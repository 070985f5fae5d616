/*
 * Declares the patient type step, which makes one choice from a list of ModelTariff items. It is
 * sequential stage 4 under patTypeOption.
 */
package beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl

import beltatia.alborg.chemist.model.createVisitModel.ModelTariff
import beltatia.alborg.chemist.ui.createvisit.abstraction.OptionName
import beltatia.alborg.chemist.ui.createvisit.abstraction.SequentialOption

class PatientTypeCreationOption : BaseSingleOptionFromListImpl<ModelTariff>(), SequentialOption {
    override val stageId: Int = 4
    override val optionName: OptionName = patTypeOption
}
