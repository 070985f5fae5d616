/*
 * Builds table-agnostic reads on top of the raw-query methods, using the tableName that each
 * concrete DAO overrides.
 */
package beltatia.alborg.chemist.presistance.dao

import androidx.room.Dao
import androidx.sqlite.db.SimpleSQLiteQuery

@Dao
abstract class GenericDao<E : Identifiable<T>, T> : BaseDao<E, T>, BaseQueryDao<E, T> {

    protected abstract var tableName: String

    /**
     * The id is bound as a ? argument, while tableName is spliced into the SQL text.
     */
    fun getEntityById(id: T) = singleEntityQuery(SimpleSQLiteQuery("SELECT * from $tableName where id = ?", arrayOf<Any?>(id)))

    fun getAllEntities(): List<E> {
        return listEntityQuery(SimpleSQLiteQuery("SELECT * from $tableName"))
    }


}
