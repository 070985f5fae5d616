/*
 * Runs work on two background HandlerThreads and keeps a registry of in-flight network calls keyed
 * by tag. onCreate starts both threads and publishes their handlers through companion statics, so
 * other code can post to them without a service reference. operate registers a DataCall and runs
 * its fetch, skipping any tag already present. abort cancels the OkHttp call and releases the tag.
 * onDestroy quits both threads, clears the handlers and aborts every registered call.
 */
package beltatia.alborg.chemist.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder

import okhttp3.Call

@Deprecated("Use DataViewModel instead")
class BackgroundDataService : Service() {
    private val thread1 = HandlerThread("beltatia.alborg.chemist.backgroundthread1")
    private val thread2 = HandlerThread("beltatia.alborg.chemist.backgroundthread2")

    /**
     * These fields are shared by every instance; both handlers are null until onCreate runs and
     * again after onDestroy.
     */
    companion object {
        var threadHandler1: Handler? = null
        var threadHandler2: Handler? = null
        var isAlive = false
    }

    inner class DataServiceBinder: Binder(){
        fun dataService(): BackgroundDataService{
            return this@BackgroundDataService
        }
    }

    @Deprecated("Use DataViewModel instead")
    interface DataCall {
        companion object{
            /**
             * A tag stays in this map until release removes it, and while it is there operate will
             * not start another call with the same tag.
             */
            var calls = HashMap<String, DataCall>()
        }
        var call: Call?
        var tag : String

        fun fetch()

        fun abort(){
            // When call is already null, abort returns before release, so the tag stays
            // registered.
            if (call == null) return
            if (!call!!.isCanceled()) {
                call!!.cancel()
            }
            call = null

            release()
        }

        fun release(){
            calls.remove(tag)
        }
    }

    abstract class SimpleDataCall(override var tag: String): DataCall

    override fun onBind(intent: Intent?): IBinder {
        return DataServiceBinder()
    }

    override fun onCreate() {
        super.onCreate()
        isAlive = true
        if (!thread1.isAlive){
            thread1.start()
        }
        if (!thread2.isAlive){
            thread2.start()
        }
        threadHandler1 = Handler(thread1.looper)
        threadHandler2 = Handler(thread2.looper)
    }

    fun operate(call: DataCall){
        if(DataCall.calls.get(call.tag)!=null) return

        DataCall.calls.put(call.tag,call)
        call.fetch()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (thread1.isAlive){
            thread1.quit()
        }
        if (thread2.isAlive){
            thread2.quit()
        }
        threadHandler1 = null
        threadHandler2 = null

        // Iterate over a copy: abort() removes the call from the map
        for(c in DataCall.calls.values.toList()){
            c.abort()
        }
    }
}
