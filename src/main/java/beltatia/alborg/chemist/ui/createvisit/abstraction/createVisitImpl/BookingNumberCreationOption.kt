/*
 * Declares the booking number as a String-valued sequential option at stage 9, the highest stage
 * constant, identified by the booking_id tag.
 */
package beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl

import beltatia.alborg.chemist.ui.createvisit.abstraction.GenericCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.OptionName
import beltatia.alborg.chemist.ui.createvisit.abstraction.SequentialOption

class BookingNumberCreationOption : GenericCreationOption<String>(), SequentialOption {

    override val stageId: Int = nine_element

    override val optionName: OptionName
        get() = bookingOption

}
