/*
 * Declares the second discount stage, a single-choice option over AllTariff items whose selection
 * logic comes from BaseSingleOptionFromListImpl.
 */
package beltatia.alborg.chemist.ui.discount.discountImpl

import beltatia.alborg.chemist.model.discount.AllTariff
import beltatia.alborg.chemist.ui.createvisit.abstraction.OptionName
import beltatia.alborg.chemist.ui.createvisit.abstraction.SequentialOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.BaseSingleOptionFromListImpl

class TarrifOption :
    BaseSingleOptionFromListImpl<AllTariff>(),
    SequentialOption {

    /**
     * Stage 2 sits between DiscountOption's 1 and TestsOption's 3.
     */
    override val stageId: Int
        get() = 2
    override val optionName: OptionName
        get() = chemistTarrif
}
