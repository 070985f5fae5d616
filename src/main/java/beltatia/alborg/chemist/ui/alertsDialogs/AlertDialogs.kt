/*
 * Shows a modal dialog saying location is off and, when the user taps Settings, opens the system
 * location-source settings screen through the given context.
 */
package beltatia.alborg.chemist.ui.alertsDialogs

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import beltatia.alborg.chemist.R

class AlertDialogs {
    fun showSettingsAlert(ctx: Context?) {
        val builder = AlertDialog.Builder(ctx, R.style.AlertDialogTheme)
        builder.setTitle("GPS is settings")
        builder.setMessage("GPS is not enabled. Do you want to go to settings menu?")
        // Back presses and outside taps do not close the dialog, so Settings is its only action.
        builder.setCancelable(false)
        builder.setPositiveButton("Settings") { dialog, _ ->
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // The context must be non-null by the time the button is tapped.
            ctx!!.startActivity(intent)
        }
        builder.show()
    }
}
