/*
 * Wraps each option-name property of this package in a getter that takes no arguments and returns
 * that property as it is, computing and caching nothing.
 */
package beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl

import beltatia.alborg.chemist.ui.createvisit.abstraction.OptionName

/**
 * Function forms of the option names declared in CreateVisitImpl.kt.
 */
fun getBranchesOptions(): OptionName = branchesOptions

fun getCustomerOption(): OptionName = customerOption

fun getDoctorOption(): OptionName = doctorOption

fun getHcServicesOption(): OptionName = hcServicesOption

fun getPatTypeOption(): OptionName = patTypeOption

fun getPatientOption(): OptionName = patientOption

fun getProfilesOptions(): OptionName = profilesOptions

fun getTestsOptions(): OptionName = testsOptions
