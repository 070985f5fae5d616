/*
 * Declares the contract for a screen that routes an incoming Intent's action string to whichever
 * responder is registered for that action.
 */
package beltatia.alborg.chemist.util.intentActions

import android.content.Intent

interface IntentActionReceiver {
    fun addResponderForAction(action: String, responder: IntentActionResponder)
    fun resolveIntent(intent: Intent)
}
