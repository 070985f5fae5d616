/*
 * Drives a sequence of discount options and fills them with data from DiscountCallsRepository.
 * Each get method passes the repository a callback that finds its option by name, casts it and
 * populates it from the response, and returns the repository's Exception? result. Options are
 * registered through addCreationOption and cleared by stage through the invalidate methods.
 */
package beltatia.alborg.chemist.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import beltatia.alborg.chemist.model.discount.DiscountModelRequest
import beltatia.alborg.chemist.model.discount.TariffModelRequest
import beltatia.alborg.chemist.model.discount.TestModelRequest
import beltatia.alborg.chemist.repository.DiscountCallsRepository
import beltatia.alborg.chemist.ui.createvisit.abstraction.CreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.OptionName
import beltatia.alborg.chemist.ui.createvisit.abstraction.SequenceBasedCreationContext
import beltatia.alborg.chemist.ui.createvisit.abstraction.SequentialOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.testsOptions
import beltatia.alborg.chemist.ui.discount.discountImpl.chemistTarrif
import beltatia.alborg.chemist.ui.discount.discountImpl.discountModel
import beltatia.alborg.chemist.ui.discount.discountImpl.DiscountOption
import beltatia.alborg.chemist.ui.discount.discountImpl.TarrifOption
import beltatia.alborg.chemist.ui.discount.discountImpl.TestsOption

class DiscountViewModel : ViewModel(), SequenceBasedCreationContext {
    val repository = DiscountCallsRepository()

    var totalValue: Double = 0.0

    var tariffCode: Int? = null

    var cenCode: Int? = null

    var displayModeSelectedTests = false

    /**
     * Ordering among options comes from SequentialOption's own comparison, used by maxOrNull and
     * sortedDescending below.
     */
    private val creationOptions = mutableSetOf<SequentialOption>()

    suspend fun getChemistCompanies(requestBody: DiscountModelRequest): Exception? =
        repository.chemistCompaniesData(requestBody, {
            // The nullable cast skips populate when no option with this name is registered; an
            // option of another type would throw ClassCastException.
            val discountOption = getCreationOption(discountModel) as DiscountOption?
            discountOption?.populate(it.AllCompanies)
        })

    suspend fun getChemistTariff(requestBody: TariffModelRequest): Exception? =
        repository.chemistTariffData(requestBody, {
            val tarrifOption = getCreationOption(chemistTarrif) as TarrifOption?
            tarrifOption?.populate(it.AllTariffes)
        })

    suspend fun getChemistTest(requestBody: TestModelRequest): Exception? =
        repository.chemistTestsData(requestBody, {
            val chemistTest = getCreationOption(testsOptions) as TestsOption?
            chemistTest?.populate(it.AllTestPrices)
        })

    override fun getCreationOption(optionName: OptionName): CreationOption? {
        return creationOptions.firstOrNull { it.optionName == optionName }
    }

    override fun addCreationOption(creationOption: CreationOption) {
        // Only SequentialOption is accepted, as stage handling needs stageId and ordering; others
        // throw IllegalStateException.
        if(creationOption !is SequentialOption) {
            throw IllegalStateException("Create visit context element must be SequentialOption")
        }
        creationOptions.add(creationOption)
    }

    override fun invalidateAllOptions() {
        creationOptions.forEach { it.invalidate() }
    }

    override fun getCurrentCreationStage(): Int {
        // Stage of the highest option by its ordering, or 0 when none is registered.
        return creationOptions.maxOrNull()?.stageId ?: 0
    }

    override fun invalidateUpto(upTo: Int) {
        creationOptions.forEach {
            // Strictly below: with upTo 3, stages 1 and 2 are invalidated and stage 3 is not; all
            // stay registered.
            if (it.stageId < upTo) {
                it.invalidate()
            }
        }
    }

    override fun invalidateDownto(downTo: Int) {
        val inspected = ArrayList<SequentialOption>()
        // Walks options from highest down and stops at the first at or below downTo; with stages
        // 4, 3, 2 and downTo 2, stages 4 and 3 are invalidated and then removed, unlike in
        // invalidateUpto.
        for (option in creationOptions.sortedDescending()) {
            if(option.stageId <= downTo) break
            option.invalidate()
            inspected.add(option)
            Log.d("test", "Invalidated stage: ${option.stageId}")
        }
        creationOptions.removeAll(inspected)
    }
}
