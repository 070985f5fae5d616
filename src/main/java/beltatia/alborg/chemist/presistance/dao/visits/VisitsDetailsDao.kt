/*
 * Room DAO for VisitDetailsEntity rows in VISIT_DETAILS, adding an observable single-row lookup by
 * id and a delete of all rows.
 */
package beltatia.alborg.chemist.presistance.dao.visits

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import beltatia.alborg.chemist.presistance.dao.GenericDao
import beltatia.alborg.chemist.presistance.entity.visits.VisitDetailsEntity

@Dao
abstract class VisitsDetailsDao : GenericDao<VisitDetailsEntity, String>() {

    override var tableName: String = "VISIT_DETAILS"

    /**
     * Emits null when no row has that id.
     */
    @Query("SELECT * FROM VISIT_DETAILS WHERE id = :id")
    abstract fun getDetailByVisitId(id: String): LiveData<VisitDetailsEntity?>


    @Query("DELETE FROM VISIT_DETAILS")
    abstract fun deleteAll()


}
