/*
 * Room DAO for VisitQuestionsEntity rows keyed by String ids, adding a per-visit observable query
 * and a table wipe to the generic operations.
 */
package beltatia.alborg.chemist.presistance.dao.visits

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import beltatia.alborg.chemist.presistance.dao.GenericDao
import beltatia.alborg.chemist.presistance.entity.visits.VisitQuestionsEntity

@Dao
abstract class VisitQuestionsDao : GenericDao<VisitQuestionsEntity, String>() {

    override var tableName: String = "VISIT_QUESTIONS"

    /**
     * The LiveData re-emits whenever VISIT_QUESTIONS changes.
     */
    @Query("SELECT * FROM VISIT_QUESTIONS WHERE visitID = :visitID")
    abstract fun getVisitTestsByVisitId(visitID: String): LiveData<List<VisitQuestionsEntity>>

    @Query("DELETE FROM VISIT_QUESTIONS")
    abstract fun deleteAll()

}
