/*
 * Lazily builds one process-wide Room database file named MAIN_DATABASE and exposes the four visit
 * DAOs from it; getDatabase returns the cached instance after the first build.
 */
package beltatia.alborg.chemist.presistance.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import beltatia.alborg.chemist.presistance.dao.visits.VisitQuestionsDao
import beltatia.alborg.chemist.presistance.dao.visits.VisitTestsDao
import beltatia.alborg.chemist.presistance.dao.visits.VisitsDao
import beltatia.alborg.chemist.presistance.dao.visits.VisitsDetailsDao

@Deprecated("Abandon local storage use")
abstract class MainDatabase : RoomDatabase() {

    abstract fun visitsDao(): VisitsDao

    abstract fun visitsTest(): VisitTestsDao

    abstract fun visitsQuestions(): VisitQuestionsDao

    abstract fun visitsDetailsDao(): VisitsDetailsDao

    companion object {

        @Volatile
        private var INSTANCE: MainDatabase? = null

        fun getDatabase(context: Context): MainDatabase {
            // The unlocked read lets later calls skip the lock once the instance is set, and
            // @Volatile makes that write visible across threads.
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(MainDatabase::class) {
                // Rechecked under the lock so that two threads racing past the first check do not
                // build two databases.
                INSTANCE?.let { return it }
                val instance: MainDatabase = Room.databaseBuilder(
                    context,
                    MainDatabase::class.java,
                    "MAIN_DATABASE"
                ).build()
                INSTANCE = instance
                return instance
            }

        }

    }

}
