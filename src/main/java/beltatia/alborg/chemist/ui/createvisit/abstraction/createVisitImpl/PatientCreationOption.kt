/*
 * Declares the patient step, which makes one choice from a list of ModelPatient items. It is
 * sequential stage 2, the lowest stage set in these files.
 */
package beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl

import android.util.Log

import beltatia.alborg.chemist.model.createVisitModel.ModelPatient
import beltatia.alborg.chemist.ui.createvisit.abstraction.OptionName
import beltatia.alborg.chemist.ui.createvisit.abstraction.SequentialOption

class PatientCreationOption() : BaseSingleOptionFromListImpl<ModelPatient>(),
    SequentialOption {
    override val stageId: Int = 2
    override val optionName: OptionName = patientOption
    /**
     * Runs the base selection first and then writes the chosen patient to the log under the tag
     * "test". Invalidate follows the same order: base behaviour first, then the log line.
     */
    override fun select(obj: ModelPatient) {
        super.select(obj)
        Log.d("test","PATOPTION selected $obj")
    }

    override fun invalidate() {
        super.invalidate()
        Log.d("test", "PATOPTION Invalidated")
    }
}
