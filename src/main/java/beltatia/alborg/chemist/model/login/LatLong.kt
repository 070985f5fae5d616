/*
 * Keeps latitude and longitude as strings, so numeric use needs parsing first.
 */
package beltatia.alborg.chemist.model.login

import androidx.annotation.Keep

@Keep
data class LatLong(
    var latitude: String,
    var longitude: String
)
