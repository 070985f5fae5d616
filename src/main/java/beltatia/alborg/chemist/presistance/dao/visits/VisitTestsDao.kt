/*
 * Room DAO for VisitTestEntity rows with String ids, adding an observable lookup by visitID and a
 * delete of all rows in VISIT_TESTS.
 */
package beltatia.alborg.chemist.presistance.dao.visits

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import beltatia.alborg.chemist.presistance.dao.GenericDao
import beltatia.alborg.chemist.presistance.entity.visits.VisitTestEntity

@Dao
abstract class VisitTestsDao : GenericDao<VisitTestEntity, String>() {

    override var tableName: String = "VISIT_TESTS"

    @Query("SELECT * FROM VISIT_TESTS WHERE visitID = :visitID")
    abstract fun getVisitTestsByVisitId(visitID: String): LiveData<List<VisitTestEntity>>

    /**
     * Removes every row in VISIT_TESTS without touching other tables.
     */
    @Query("DELETE FROM VISIT_TESTS")
    abstract fun deleteAll()

}
