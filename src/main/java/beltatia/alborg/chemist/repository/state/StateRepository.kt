/*
 * Stores and reads the chemist's login state through the state database's login-state DAO. Each of
 * the six methods runs its DAO work inside withContext(Dispatchers.IO). Callers share one
 * repository from getInstance. They create the row after a login, then read it, change the
 * password or last-login time, and later delete it. The two update methods read row 1, copy it
 * with one field changed and write it back, so they depend on that row existing.
 */
package beltatia.alborg.chemist.repository.state

import beltatia.alborg.chemist.app.AppProxy
import beltatia.alborg.chemist.presistance.database.StateDatabase
import beltatia.alborg.chemist.presistance.entity.state.LoginState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The login state is kept as a single row with id 1.
class StateRepository private constructor() {

    /**
     * Writes the row with isLoginRequired set to false. Because the id is fixed, a second call
     * targets the same row.
     */
    suspend fun createLoginState(
        chemistId: Int,
        loginTime: Long,
        deviceToken: String?,
        chemistPass: String?,
    ) {
        withContext(Dispatchers.IO) {
            StateDatabase.getInstance(AppProxy.get().passApplicationContext()).loginStateDao()
                .insertEntity(
                    LoginState(
                        chemistID = chemistId,
                        deviceToken = deviceToken,
                        chemistPass = chemistPass,
                        isLoginRequired = false,
                        lastTimeLogin = loginTime,
                        id = 1
                    )
                )
        }
    }

    /**
     * Returns true only when the table holds no rows at all, so it checks for any row rather than
     * for id 1.
     */
    suspend fun isFirstTimeLogin(): Boolean {
        return withContext(Dispatchers.IO) {
            StateDatabase.getInstance(AppProxy.get().passApplicationContext()).loginStateDao()
                .getAllEntities().isEmpty()
        }
    }

    /**
     * Returns the copy it wrote, so the caller sees the new password without another read. All
     * other fields are kept.
     */
    suspend fun updateLoginState(
        chemistPass: String
    ): LoginState {
        return withContext(Dispatchers.IO) {
            val state = StateDatabase.getInstance(AppProxy.get().passApplicationContext())
                .loginStateDao()
                .getEntityById(1).copy(
                    chemistPass = chemistPass,
                )
            StateDatabase.getInstance(AppProxy.get().passApplicationContext()).loginStateDao()
                .updateEntity(state)
            state
        }
    }

    /**
     * Overwrites lastTimeLogin with the given time and keeps the other fields.
     */
    suspend fun updateLastUsageTime(
        time: Long
    ) {
        withContext(Dispatchers.IO) {
            val state = StateDatabase.getInstance(AppProxy.get().passApplicationContext())
                .loginStateDao()
                .getEntityById(1)
                .copy(
                    lastTimeLogin = time
                )
            StateDatabase.getInstance(AppProxy.get().passApplicationContext()).loginStateDao()
                .updateEntity(state)
        }
    }

    suspend fun getLoginState(): LoginState {
        return withContext(Dispatchers.IO) {
            StateDatabase.getInstance(AppProxy.get().passApplicationContext()).loginStateDao()
                .getEntityById(1)
        }
    }

    suspend fun removeLoginState() {
        withContext(Dispatchers.IO) {
            val dao = StateDatabase.getInstance(AppProxy.get().passApplicationContext())
                .loginStateDao()
            // Fetches row 1 first because deleteEntity is called with an entity here rather than
            // an id.
            dao.deleteEntity(dao.getEntityById(1))
            dao
        }
    }

    companion object {
        @Volatile
        private var instance: StateRepository? = null

        /**
         * The check and the creation both happen under the lock on the class object. Concurrent
         * first callers therefore get the same instance.
         */
        fun getInstance(): StateRepository =
            synchronized(StateRepository::class.java) {
                instance ?: StateRepository().also { instance = it }
            }
    }
}
