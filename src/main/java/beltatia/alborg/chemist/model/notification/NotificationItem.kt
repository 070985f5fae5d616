package beltatia.alborg.chemist.model.notification

/**
 * All fields are val, so changes go through copy(); codes mix Long and String types.
 */
data class NotificationItem(
    val VisitCode: String,
    val TestCode : Long,
    val ServiceCode: String,
    val MsgID : Long,
    val AlertDescription: String,
    val AlertAnswer: String,
    val AlertStatus: String,
    val ActiveFlag:String,
    val VisitDT: String,
    val VisitTime: String,
    val VstMobile: String,
    val PatName: String,
    val PatAddress: String,
    val VstCenCode : Long,
    val flag: Long,
    val VstTotalRate: Double
)
