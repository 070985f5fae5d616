/*
 * Declares the branch choice as a single selection from ChemistBranch values at stage 1,
 * identified by the branches tag; both properties are computed getters.
 */
package beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl

import beltatia.alborg.chemist.model.login.ChemistBranch
import beltatia.alborg.chemist.ui.createvisit.abstraction.OptionName
import beltatia.alborg.chemist.ui.createvisit.abstraction.SequentialOption

class BranchesListCreationOptions : BaseSingleOptionFromListImpl<ChemistBranch>(),SequentialOption {

    override val stageId: Int
        get() = first_element

    override val optionName: OptionName
        get() = branchesOptions

}
