/*
 * Shows a branch in a list row by casting the view binding to SimpleItemBinding and writing the
 * BRANCHNAME of the branch at the given position.
 */
package beltatia.alborg.chemist.ui.createvisit

import androidx.viewbinding.ViewBinding
import beltatia.alborg.chemist.databinding.SimpleItemBinding
import beltatia.alborg.chemist.model.login.ChemistBranch

internal class BranchNameBinder(
    private val allBranchesModels: List<ChemistBranch>
) : (ViewBinding, Int) -> Unit {
    override fun invoke(holder: ViewBinding, i: Int) {
        (holder as SimpleItemBinding).itemName.text = allBranchesModels[i].BRANCHNAME
    }
}
