/*
 * Declares raw-query reads, each run in a transaction, that GenericDao feeds with SQL built at
 * runtime; one returns a list and the other a single entity.
 */
package beltatia.alborg.chemist.presistance.dao

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface BaseQueryDao<E : Identifiable<T>, T> {

    @RawQuery
    @Transaction
    fun listEntityQuery(query: SupportSQLiteQuery): List<E>

    @RawQuery
    @Transaction
    fun singleEntityQuery(query: SupportSQLiteQuery): E

}
