/*
 * Holds an employee ID, an overbook value and thirty-one numbered Time slots as immutable text,
 * with no behaviour beyond what a Kotlin data class generates.
 */
package beltatia.alborg.chemist.model.createVisitModel

/**
 * Every property is a non-null String with no default, so callers must supply all thirty-three
 * values, and reordering the fields changes the generated componentN destructuring.
 */
data class VisitServiceList(
    val EmployeeID: String,
    val overbook: String,
    val Time0: String,
    val Time1: String,
    val Time2: String,
    val Time3: String,
    val Time4: String,
    val Time5: String,
    val Time6: String,
    val Time7: String,
    val Time8: String,
    val Time9: String,
    val Time10: String,
    val Time11: String,
    val Time12: String,
    val Time13: String,
    val Time14: String,
    val Time15: String,
    val Time16: String,
    val Time17: String,
    val Time18: String,
    val Time19: String,
    val Time20: String,
    val Time21: String,
    val Time22: String,
    val Time23: String,
    val Time24: String,
    val Time25: String,
    val Time26: String,
    val Time27: String,
    val Time28: String,
    val Time29: String,
    val Time30: String
)
