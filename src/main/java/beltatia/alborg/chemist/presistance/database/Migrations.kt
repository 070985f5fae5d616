/*
 * Defines schema steps for StateDatabase, each adding one nullable text column to login_state so
 * that existing rows survive a version upgrade.
 */
package beltatia.alborg.chemist.presistance.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val migration1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter table login_state add column deviceToken varchar(300)")
    }
}

val migration2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("Alter table login_state add column chemistPass varchar(300)")
    }
}
