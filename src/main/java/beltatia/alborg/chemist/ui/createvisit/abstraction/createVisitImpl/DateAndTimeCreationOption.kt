/*
 * Declares the visit date and time as a VisitDateAndTime-valued sequential option at stage 1, the
 * same stage as the branch option, identified by the date_and_time tag.
 */
package beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl

import beltatia.alborg.chemist.model.createVisitModel.VisitDateAndTime
import beltatia.alborg.chemist.ui.createvisit.abstraction.GenericCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.OptionName
import beltatia.alborg.chemist.ui.createvisit.abstraction.SequentialOption

class DateAndTimeCreationOption : GenericCreationOption<VisitDateAndTime>(),SequentialOption {
    override val stageId: Int = first_element
    override val optionName: OptionName
        get() = visitDateAndTimeOption
}
