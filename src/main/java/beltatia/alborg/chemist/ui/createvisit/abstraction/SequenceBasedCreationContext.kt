package beltatia.alborg.chemist.ui.createvisit.abstraction

/**
 * For all purposes, acts like a normal registry but keeps track of the number of
 * attroibutes currently in the registry, and ensures the rhe sequential behaviour
 * of options is properly maintained.
 */
interface SequenceBasedCreationContext : CreationContext {
    /**
     * the current stage till which the context was build up to.
     */
    fun getCurrentCreationStage(): Int

    /**
     * a crucial method which invalidates all contents till a certain stage id.
     */
    fun invalidateUpto(upTo: Int)

    /**
     * invalidate downstream from a stage, for example if current context stage is 10 and you pass 6 as parameter,
     * then the function will invalidate stages 10,9,8,7,6, then set the stage to 6.
     */
    fun invalidateDownto(downTo: Int)

    /**
     * True only when the context has moved strictly past the stage, e.g. current 4 and stage 3
     * gives true, current 3 gives false.
     */
    fun hasStagesPast(stage: Int): Boolean {
        return getCurrentCreationStage() > stage
    }
}
