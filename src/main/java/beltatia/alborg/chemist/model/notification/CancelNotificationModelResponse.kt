package beltatia.alborg.chemist.model.notification

/**
 * errorMessage is non-null, so a string is needed even when isSuccess holds.
 */
data class CancelNotificationModelResponse(
    var errorMessage: String,
    var isSuccess: Boolean
)
