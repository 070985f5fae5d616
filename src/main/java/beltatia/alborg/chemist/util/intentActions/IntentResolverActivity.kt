/*
 * Routes the launching Intent's action to a responder registered under that action string. If the
 * action arrives before any responder is registered, it is held until one registers.
 */
package beltatia.alborg.chemist.util.intentActions

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

open class IntentResolverActivity : AppCompatActivity(), IntentActionReceiver {

    /**
     * A key mapped to null marks an action that arrived with no responder yet; the key's absence
     * means the action has not been seen.
     */
    private val intentActionResponders = mutableMapOf<String, IntentActionResponder?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.let {
            resolveIntent(it)
        }
    }

    override fun addResponderForAction(action: String, responder: IntentActionResponder) {
        // An action that arrived before any responder was registered is delivered now
        if (intentActionResponders.keys.contains(action) && intentActionResponders[action] == null) {
            // The pending action is delivered once, because the next line replaces the null marker
            // with the responder.
            responder.respondToIntentAction(action)
        }
        // There is only one responder per action; registering again replaces the earlier one.
        intentActionResponders[action] = responder
    }

    override fun resolveIntent(intent: Intent) {
        Log.d("IntentResolver", "$componentName \n RIA ${intent.action}")
        intent.action?.let {
            // The elvis branch runs only when no responder exists. respondToIntentAction returns
            // Unit, which is non-null, so an existing responder never causes the null marker to be
            // written.
            intentActionResponders[it]?.respondToIntentAction(it) ?: intentActionResponders.put(it, null)
        }
    }
}
