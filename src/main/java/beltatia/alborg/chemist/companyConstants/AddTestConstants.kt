/*
 * String tariff and center-code pairs, one pair each for ALEX, CAIRO and GOV, kept as top-level
 * constants.
 */
package beltatia.alborg.chemist.companyConstants

/**
Egyptian patient pricing
 */

const val ALEX_EG_PAT_TARRIF = "26994"
const val ALEX_EG_PAT_CEN_CODE = "6300"

const val CAIRO_EG_PAT_TARRIF = "28620"
const val CAIRO_EG_PAT_CEN_CODE = "6731"

const val GOV_EG_PAT_TARRIF = "34408"
const val GOV_EG_PAT_CEN_CODE = "6307"
