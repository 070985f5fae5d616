/*
 * Declares the recommendations step, a generic creation option that holds a
 * RecommendationsComponent of profile and test values. It is sequential stage 7.
 */
package beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl

import beltatia.alborg.chemist.ui.createvisit.abstraction.GenericCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.OptionName
import beltatia.alborg.chemist.ui.createvisit.abstraction.SequentialOption

class RecommendationsCreationOption : GenericCreationOption<RecommendationsComponent>(), SequentialOption {
    override val stageId: Int = 7
    override val optionName: OptionName = recommendationsOptions
}
