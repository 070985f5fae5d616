package beltatia.alborg.chemist.model.notification

/**
 * Plain class, not data: instances compare by reference and lack copy().
 */
class CancelNotificationModelRequest(
    var replay: String,
    var messageID: String,
    var visitCode: String,
    var alertStatus: String
)
