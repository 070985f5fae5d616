package beltatia.alborg.chemist.model.notification

/**
 * Holds the list exactly as passed in; an empty list is allowed.
 */
data class NotificationModel(
    val ChemistActiveVisists: List<NotificationItem>
)
