/*
 * Declares Room insert, update and delete operations for any entity E identified by a T id;
 * GenericDao subclasses inherit them and Room generates the bodies.
 */
package beltatia.alborg.chemist.presistance.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BaseDao<E : Identifiable<T>, T> {

    /**
     * On a primary key clash, REPLACE overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(entities: List<E>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEntity(entity: E)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRange(vararg entity: E)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateList(entities: List<E>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateEntity(entity: E)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateRange(vararg entity: E)

    /**
     * Rows are matched by primary key, and entities with no matching row are ignored.
     */
    @Delete
    fun deleteEntity(entity: E)

    @Delete
    fun delete(entities: List<E>)

    @Delete
    fun deleteRange(vararg entity: E)

}
