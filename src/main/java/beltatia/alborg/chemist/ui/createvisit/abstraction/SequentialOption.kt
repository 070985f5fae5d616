/*
 * Orders options by ascending stageId, so equal stages compare as zero; NO_STAGE is 0.
 */
package beltatia.alborg.chemist.ui.createvisit.abstraction

interface SequentialOption : CreationOption, Comparable<SequentialOption> {
    val stageId: Int
    override fun compareTo(other: SequentialOption): Int {
        return this.stageId - other.stageId
    }

    companion object{
        const val NO_STAGE = 0
    }

}
