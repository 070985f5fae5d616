/*
 * Room DAO for ChemistVisitEntity rows in VISITS, adding an observable listing, joins that group
 * questions or tests under their visit, and a full table wipe.
 */
package beltatia.alborg.chemist.presistance.dao.visits

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import beltatia.alborg.chemist.presistance.dao.GenericDao
import beltatia.alborg.chemist.presistance.entity.visits.ChemistVisitEntity
import beltatia.alborg.chemist.presistance.entity.visits.VisitQuestionsEntity
import beltatia.alborg.chemist.presistance.entity.visits.VisitTestEntity

@Dao
abstract class VisitsDao : GenericDao<ChemistVisitEntity, String>() {

    override var tableName: String = "VISITS"


    /**
     * To
     * load LiveData from
     *@see getAllEntities()
     **/
    @Query("SELECT * FROM VISITS")
    abstract fun getAllLiveData(): LiveData<List<ChemistVisitEntity>>


    /**
     * Room groups the joined rows into a map keyed by visit, with each value holding the question
     * rows whose id equals that visit's id.
     */
    @Transaction
    @Query("SELECT * FROM VISITS JOIN VISIT_QUESTIONS ON VISITS.id = VISIT_QUESTIONS.id")
    abstract fun getVisitWithQuestions(): Map<ChemistVisitEntity, List<VisitQuestionsEntity>>


    @Transaction
    @Query("SELECT * FROM VISITS JOIN VISIT_TESTS ON VISITS.id = VISIT_TESTS.id")
    abstract fun getVisitWithTests(): Map<ChemistVisitEntity, List<VisitTestEntity>>


    /**
     * This overload joins on visitCode = belongsToVST and keeps only rows whose visitCode equals
     * visitID, so only visits with that code appear as keys.
     */
    @Transaction
    @Query("SELECT * FROM VISITS JOIN VISIT_TESTS on visitCode = belongsToVST where visitCode = :visitID")
    abstract fun getVisitWithTests(visitID: String): Map<ChemistVisitEntity, List<VisitTestEntity>>

    @Query("DELETE FROM VISITS")
    abstract fun deleteAll()

}
