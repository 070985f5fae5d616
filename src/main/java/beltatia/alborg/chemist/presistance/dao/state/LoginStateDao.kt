/*
 * Concrete generic DAO for LoginState rows, pointing the inherited raw queries at the login_state
 * table with Int ids.
 */
package beltatia.alborg.chemist.presistance.dao.state

import androidx.room.Dao
import beltatia.alborg.chemist.presistance.dao.GenericDao
import beltatia.alborg.chemist.presistance.entity.state.LoginState

@Dao
abstract class LoginStateDao : GenericDao<LoginState, Int>() {
    override var tableName: String = "login_state"
}
