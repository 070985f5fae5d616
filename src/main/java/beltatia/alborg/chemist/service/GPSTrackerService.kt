/*
 * Asks the fused location provider for one current location and returns it, or null when location
 * permission is missing, the request fails or no fix comes back. The blocking wait runs on
 * Dispatchers.Default, so the caller's coroutine is suspended rather than blocked.
 */
package beltatia.alborg.chemist.service

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location

import androidx.core.app.ActivityCompat

import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GPSTrackerService(val context: Context) {

    suspend fun getLocationAsync(): Location? {
        val fusedClient = LocationServices.getFusedLocationProviderClient(context)
        // A maximum update age of 0 rules out cached locations, so only a fresh fix satisfies the
        // request.
        val request: CurrentLocationRequest =
            CurrentLocationRequest.Builder().setMaxUpdateAgeMillis(0).setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY).build()

        // Either fine or coarse permission alone is enough to continue.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null
        }

        return withContext(Dispatchers.Default){
            val currentLocationTask: Task<Location> = fusedClient.getCurrentLocation(request,null)

            while (!currentLocationTask.isComplete){
                // busy-wait until the location task completes
            }

            // A failed or canceled task falls through to null rather than throwing from result.
            if (currentLocationTask.isSuccessful) {
                val location = currentLocationTask.result
                return@withContext location
            }

            return@withContext null
        }

    }
}
