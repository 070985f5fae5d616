/*
 * Declares the tests list step, a list-based option over ModelGetTestList items. It is sequential
 * stage 6, between the profiles and recommendations stages.
 */
package beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl

import beltatia.alborg.chemist.model.createVisitModel.ModelGetTestList
import beltatia.alborg.chemist.ui.createvisit.abstraction.OptionName
import beltatia.alborg.chemist.ui.createvisit.abstraction.SequentialOption

class TestsListCreationOptions() : BaseListOptionsImpl<ModelGetTestList>(),
    SequentialOption {
    override val stageId: Int = 6
    override val optionName: OptionName = testsOptions
}
