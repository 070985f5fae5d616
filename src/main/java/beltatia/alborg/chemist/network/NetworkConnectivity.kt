/*
 * Process-wide singleton that files one system network request, for internet-capable unmetered
 * networks, when it is first created and passes each ConnectivityManager event on to listeners
 * added through addCallback. The request is made in init, so the application context from AppProxy
 * must be ready by the first getInstance call. Listeners live in a copy-on-write list, so adding
 * or removing one while an event is being dispatched does not disturb that loop, which walks the
 * snapshot taken when it began.
 */
package beltatia.alborg.chemist.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import beltatia.alborg.chemist.app.AppProxy
import java.util.concurrent.CopyOnWriteArrayList

class NetworkConnectivity private constructor() {
    private val networkCallbacks = CopyOnWriteArrayList<NetworkCallback>()

    init {
        observerNetwork()
    }

    fun addCallback(callback: NetworkCallback) {
        networkCallbacks.add(callback)
    }

    fun removeCallback(callback: NetworkCallback) {
        networkCallbacks.remove(callback)
    }

    interface NetworkCallback {
        fun onAvailable()
        fun onUnAvailable()
        fun onLost()
    }

    private fun observerNetwork() {
        (AppProxy.get().passApplicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as
                ConnectivityManager).requestNetwork(NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            .build(), object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                for (callback in networkCallbacks) {
                    callback.onAvailable()
                }
            }

            override fun onUnavailable() {
                for (callback in networkCallbacks) {
                    callback.onUnAvailable()
                }
            }

            override fun onLost(network: Network) {
                for (callback in networkCallbacks) {
                    callback.onLost()
                }
            }
        })
    }

    companion object {
        private var instance: NetworkConnectivity? = null

        fun getInstance(): NetworkConnectivity {
            // Locking on the class object means concurrent first calls create only one instance,
            // and so only one network request.
            synchronized(NetworkConnectivity::class.java) {
                if (instance == null) {
                    instance = NetworkConnectivity()
                }

                return instance!!
            }
        }
    }

}
