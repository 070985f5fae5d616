/*
 * Reads the Firebase Cloud Messaging registration token and writes it into the caller's ObjectRef,
 * which is the only way the result leaves this function.
 */
package beltatia.alborg.chemist.repository

import com.google.firebase.messaging.FirebaseMessaging

import kotlin.jvm.internal.Ref

suspend fun requestFirebaseMessginToken(token: Ref.ObjectRef<String>) {
    val sTask = FirebaseMessaging.getInstance().token

    while (!sTask.isComplete) {
        // Spin until the token task has finished
    }
    // If the task failed, token.element keeps whatever value it had before the call.
    if (sTask.exception == null) {
        val result = sTask.result
        token.element = result
    }
}
