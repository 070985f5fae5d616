/*
 * Runs upload tasks one at a time on a single HandlerThread and keeps a list of the tasks handed
 * to it, until releaseTask removes each one.
 */
package beltatia.alborg.chemist.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder

import java.util.ArrayList

class FileUploadService : Service() {
    private val uploadThread = HandlerThread("beltatia.alborg.chemist.upload.thread")
    private lateinit var uploadHandler: Handler
    private val tasks: MutableList<UploadTask> = ArrayList()

    interface UploadTask {
        fun upload()
    }

    inner class UploadServiceBinder:Binder(){
        fun uploadService(): FileUploadService{
            return this@FileUploadService
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return UploadServiceBinder()
    }

    override fun onCreate() {
        super.onCreate()
        if (!uploadThread.isAlive){
            uploadThread.start()
            // The handler is built only when this method starts the thread.
            uploadHandler = Handler(uploadThread.looper)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        if (uploadThread.isAlive){
            uploadThread.quit()
        }
    }

    /**
     * The default argument is evaluated on each call, so calling this before onCreate has set the
     * lateinit uploadHandler throws.
     */
    fun addUpload(task: UploadTask, handler: Handler = uploadHandler){
        tasks.add(task)
        handler.post(task::upload)
    }

    fun releaseTask(task: UploadTask){
        tasks.remove(task)
    }
}
