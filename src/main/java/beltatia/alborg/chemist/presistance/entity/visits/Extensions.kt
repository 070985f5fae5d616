/*
 * Maps login-model visits, visit tests and preparation questions into storage entities; tests and
 * questions receive the owning visit's code so each row points back to its visit.
 */
package beltatia.alborg.chemist.presistance.entity.visits

import beltatia.alborg.chemist.model.login.ChemistVisit
import beltatia.alborg.chemist.model.login.PreparationQuestion
import beltatia.alborg.chemist.model.login.VisitTest

/**
 * Arguments are positional, and several neighbouring parameters share a type, so a swapped order
 * would still compile; id is left at its default and set by the entity's init.
 */
fun ChemistVisit.toEntity(): ChemistVisitEntity {
    return ChemistVisitEntity(
            VisitCode,
            TestCode,
            ServiceCode,
            MsgID,
            AlertDescription,
            AlertAnswer,
            AlertStatus,
            ActiveFlag,
            VisitDT,
            VisitTime,
            VstCenCode,
            VstMobile,
            PatName,
            PatAddress,
            VstTotalRate)
}

fun VisitTest.toEntity(vstCode: String): VisitTestEntity {
    // Both ids go through Int before becoming text, so the entity stores their integer form rather
    // than the source's own representation.
    return VisitTestEntity(TESTNAME, TESTID.toInt().toString(), VISITTESTID.toInt().toString(), vstCode)
}

/**
 * The question id is stored as integer text, and vstCode ties the question to its visit.
 */
fun PreparationQuestion.toEntity(vstCode: String): VisitQuestionsEntity {
    return VisitQuestionsEntity(PREPERATIONID.toInt().toString(), NAME, NAMEEN, vstCode)
}
