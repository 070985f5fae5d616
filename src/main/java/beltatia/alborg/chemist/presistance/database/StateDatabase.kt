/*
 * Holds the login_state table at schema version 3 and hands out a single lazily built instance;
 * files at version 1 or 2 are upgraded through the two migrations in order.
 */
package beltatia.alborg.chemist.presistance.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import beltatia.alborg.chemist.presistance.dao.state.LoginStateDao
import beltatia.alborg.chemist.presistance.entity.state.LoginState

/**
 * Raising the version needs a new migration in addMigrations, otherwise Room throws when opening
 * older files.
 */
@Database(entities = [LoginState::class], version = 3)
abstract class StateDatabase : RoomDatabase() {

    abstract fun loginStateDao(): LoginStateDao


    companion object {

        @Volatile
        private var database: StateDatabase? = null

        fun getInstance(context: Context): StateDatabase {
            // Every call takes the lock, so the first caller builds the database and later callers
            // return the stored instance.
            synchronized(StateDatabase::class.java) {
                if (database == null) {
                    this.database = Room.databaseBuilder(
                        context,
                        StateDatabase::class.java,
                        "state_database"
                    )
                        .addMigrations(
                            migration1_2,
                            migration2_3
                        )
                        .build()
                    return database!!
                }
            }
            return database!!
        }
    }




}
