/*
 * Holds three mutable Boolean flags describing an add-booking-services reply.
 */
package beltatia.alborg.chemist.model.login

data class AddBookingServicesResponse(
    var responseDone: Boolean,
    var errorMessage: Boolean,
    var isSuccess: Boolean,
)
