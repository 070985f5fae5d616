/*
 * Declares the third discount stage, which lets the user choose AllTestPrice entries using the
 * multi-item list behaviour of BaseListOptionsImpl.
 */
package beltatia.alborg.chemist.ui.discount.discountImpl

import beltatia.alborg.chemist.model.discount.AllTestPrice
import beltatia.alborg.chemist.ui.createvisit.abstraction.OptionName
import beltatia.alborg.chemist.ui.createvisit.abstraction.SequentialOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.BaseListOptionsImpl
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.testsOptions

class TestsOption :
    BaseListOptionsImpl<AllTestPrice>(),
    SequentialOption {

    /**
     * Stage 3 is the highest stageId of the three discount options.
     */
    override val stageId: Int
        get() = 3
    /**
     * The tag comes from testsOptions in createVisitImpl, not from the local chemistTests.
     */
    override val optionName: OptionName
        get() = testsOptions
}
