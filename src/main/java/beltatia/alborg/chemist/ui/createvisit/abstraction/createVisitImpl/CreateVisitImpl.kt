/*
 * Defines the shared OptionName singletons, each returning a fixed tag, the stage constants 1 to 9
 * that sequential options report as stageId, and a converter from a patient selection to a visit
 * model. Option classes return these singletons from optionName, and the tag comparison in
 * BaseListOptionsImpl makes instances with the same tag equal.
 */
package beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl

import beltatia.alborg.chemist.model.createVisitModel.ModelPatientTotalVisit
import beltatia.alborg.chemist.ui.createvisit.abstraction.OptionName

val profilesOptions: OptionName = object : OptionName {
    override val tag: String
        get() = "profiles"
}
val testsOptions: OptionName = object : OptionName {
    override val tag: String
        get() = "tests"
}
val branchesOptions: OptionName = object : OptionName {
    override val tag: String
        get() = "branches"
}
val visitDateAndTimeOption: OptionName = object : OptionName {
    override val tag: String
        get() = "date_and_time"
}

val patientOption: OptionName = object : OptionName {
    override val tag: String
        get() = "patients"
}
val doctorOption: OptionName = object : OptionName {
    override val tag: String
        get() = "doctor"
}

val customerOption: OptionName = object : OptionName {
    override val tag: String
        get() = "customer_type"
}
val patTypeOption: OptionName = object : OptionName {
    override val tag: String
        get() = "pat_type"
}

val hcServicesOption: OptionName = object : OptionName {
    override val tag: String
        get() = "hc_services"
}

val recommendationsOptions: OptionName = object : OptionName {
    override val tag: String
        get() = "recommendations"
}

val bookingOption: OptionName = object : OptionName {
    override val tag: String
        get() = "booking_id"
}

val insuranceOptions: OptionName = object : OptionName {
    override val tag: String
        get() = "insurance_num"
}

val parentVisitNumberOption: OptionName = object : OptionName {
    override val tag: String
        get() = "parentVst"
}

val resultDeliveryOption: OptionName = object : OptionName {
    override val tag: String
        get() = "resltDlvry"
}

/***
 * a function to extract all information needed from a patient selection to the model
 * instance of a visit.
 */
fun PatientCreationOption.toDefaultModelPatientTotalVisit(): ModelPatientTotalVisit {
    // Throws a NullPointerException when no patient is selected, so call this only after a
    // selection is made.
    val patientFromSelection = selected!!
    // Keeps the ID part before the first dot, so "1234.0" becomes "1234"; any age missing from the
    // patient becomes "N/A".
    return ModelPatientTotalVisit(
        patientFromSelection.ID.split(".")[0],
        patientFromSelection.FIRSTNAME,
        patientFromSelection.SECONDNAME,
        patientFromSelection.LASTNAME,
        patientFromSelection.MOBILE,
        patientFromSelection.BIRTHDATE,
        patientFromSelection.BirthDateDT,
        patientFromSelection.AgeInYears ?: "N/A",
        patientFromSelection.AgeInMonths ?: "N/A",
        patientFromSelection.AgeIndays ?: "N/A",
        patientFromSelection.PERMNO,
        patientFromSelection.GENDERID,
        patientFromSelection.PATIENTTYPEID
    )
}
/**
 * Stage numbers used as stageId; a shared number, as branches and date-and-time both use 1, makes
 * compareTo return 0.
 */
const val eight_element = 8

const val nine_element = 9

const val first_element = 1

const val second_element = 2

const val third_element = 3

const val fourth_element = 4

const val fifth_element = 5

const val six_element = 6

const val seventh_element = 7
