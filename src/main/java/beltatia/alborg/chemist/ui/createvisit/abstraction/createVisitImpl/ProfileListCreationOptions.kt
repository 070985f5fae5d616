/*
 * Declares the profile list step, a list-based option over ModelGetProfileList items. It is
 * sequential stage 5 under profilesOptions.
 */
package beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl

import beltatia.alborg.chemist.model.createVisitModel.ModelGetProfileList
import beltatia.alborg.chemist.ui.createvisit.abstraction.OptionName
import beltatia.alborg.chemist.ui.createvisit.abstraction.SequentialOption

class ProfileListCreationOptions() :BaseListOptionsImpl<ModelGetProfileList>() , SequentialOption {
    override val optionName: OptionName = profilesOptions
    override val stageId: Int = 5
}
