/*
 * Declares the customer type as a single selection from ModelCustomer values at stage 4,
 * identified by the customer_type tag.
 */
package beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl

import beltatia.alborg.chemist.model.createVisitModel.ModelCustomer
import beltatia.alborg.chemist.ui.createvisit.abstraction.OptionName
import beltatia.alborg.chemist.ui.createvisit.abstraction.SequentialOption

class CustomerCreationOption() : BaseSingleOptionFromListImpl<ModelCustomer>(),SequentialOption {

    override val stageId: Int = fourth_element

    override val optionName: OptionName
        get() = customerOption

}
