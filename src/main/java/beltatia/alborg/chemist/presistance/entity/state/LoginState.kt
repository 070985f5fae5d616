package beltatia.alborg.chemist.presistance.entity.state

import androidx.room.Entity
import androidx.room.PrimaryKey
import beltatia.alborg.chemist.presistance.dao.Identifiable

/**
 * Login state controller data entity
 * */
@Entity(tableName = "login_state")
data class LoginState(
    val chemistID: Int,
    val deviceToken: String?,
    val chemistPass: String?,
    val isLoginRequired: Boolean,
    val lastTimeLogin: Long,
    @PrimaryKey
    override var id: Int
) : Identifiable<Int> {

    companion object {
        //there will be only one login controller
        const val LOGIN_STATE_ID = 0x01
    }
}
