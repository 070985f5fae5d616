/*
 * Maps a test id to the set of test ids it conflicts with.
 */
package beltatia.alborg.chemist.util.model

class ContradictingTestsModel {
    //add more contradictions here
    fun getContradictionsForTest(test: Int?): Set<Int>? =
        when (test) {
            // Each pairing is listed in both directions, so 1923 names 89 and 89 names 1923. New
            // entries must keep this symmetry. A null or unlisted id yields null, not an empty
            // set.
            1923 -> hashSetOf(6455, 89, 4458, 18)
            6455 -> hashSetOf(1923)
            1403 -> hashSetOf(6750)
            6750 -> hashSetOf(1403, 39, 33, 1357, 2379, 2245)
            4458 -> hashSetOf(1923)
            2379 -> hashSetOf(6750)
            2245 -> hashSetOf(6750)
            1357 -> hashSetOf(6750)
            33 -> hashSetOf(6750)
            89 -> hashSetOf(1923)
            18 -> hashSetOf(1923)
            39 -> hashSetOf(6750)
            else -> null
        }

}
