/*
 * Callback contract for code that reacts when its registered action string arrives.
 */
package beltatia.alborg.chemist.util.intentActions

interface IntentActionResponder {
    fun respondToIntentAction(action: String)
}
