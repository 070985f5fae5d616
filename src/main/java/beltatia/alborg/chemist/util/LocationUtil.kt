package beltatia.alborg.chemist.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager

import androidx.core.app.ActivityCompat

class LocationUtil {

    interface LocationUpdateTask {
        /**
         * Called at most once per request, because the listener unregisters itself.
         */
        fun doTask(l: Location)
    }


    companion object {

        /**
         * Returns silently without fine or coarse permission. Uses the GPS provider only. This
         * overload delivers updates on the calling thread's Looper, so that thread must have one.
         */
        fun singleTaskOnLocationUpdate(context: Context, task: LocationUpdateTask) {
            val locationManager : LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // Verify permissions
            if (
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED
            ) return

            // As location updates the logic is executed and the listener is removed
            var locationListener: LocationListener? = null
            // Declared first so the lambda can refer to itself. It is assigned before updates are
            // requested, so it is non-null when invoked.
            locationListener = LocationListener { location ->
                task.doTask(location)

                // Remove listener (Run once)
                locationManager.removeUpdates(locationListener!!)
            }

            // Ask the manager for GPS updates with a minimum interval of 1000 ms
            // and a minimum distance of 0.1 meters
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                1000,
                0.1f,
                locationListener
            )
        }

    }
}
