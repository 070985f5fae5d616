/*
 * Pairs two sets of Double values, profiles and tests. Because both are sets, repeated values are
 * dropped.
 */
package beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl

data class RecommendationsComponent(val profiles: Set<Double>, val tests: Set<Double>)
