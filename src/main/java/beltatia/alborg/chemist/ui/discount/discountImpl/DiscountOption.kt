/*
 * Declares the discount sequence's first stage, a single-choice option over AllCompany items whose
 * list handling is inherited from BaseSingleOptionFromListImpl.
 */
package beltatia.alborg.chemist.ui.discount.discountImpl

import beltatia.alborg.chemist.model.discount.AllCompany
import beltatia.alborg.chemist.ui.createvisit.abstraction.OptionName
import beltatia.alborg.chemist.ui.createvisit.abstraction.SequentialOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.BaseSingleOptionFromListImpl

class DiscountOption :
    BaseSingleOptionFromListImpl<AllCompany>(),
    SequentialOption {

    /**
     * Stage 1 is the lowest stageId here, below TarrifOption's 2 and TestsOption's 3.
     */
    override val stageId: Int
        get() = 1
    override val optionName: OptionName
        get() = discountModel
}
