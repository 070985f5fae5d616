/*
 * Helpers for the app cache that create a Visits folder and files inside it, copy a content URI's
 * bytes into a file, and compress an image file to a Bitmap with the Compressor library.
 * requireCacheVisitFile chains the directory and file helpers and yields null when either step
 * fails.
 */
package beltatia.alborg.chemist.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import id.zelory.compressor.Compressor

import beltatia.alborg.chemist.app.AppProxy

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

const val VISITS_FILE_DIRECTORY = "Visits"

fun requireCacheVisitFile(name: String, context: Context) = context
    .requireCacheDirectory(VISITS_FILE_DIRECTORY)
    ?.let { context.requireCacheFile(name, it) }

@Throws(IOException::class)
fun copyFiles(from: Uri, to: File) {
    val input = (AppProxy.get()).passContentResolver()
        .openInputStream(from)
    input.use {
        // FileOutputStream truncates the target first, so a reused cache file is overwritten
        // rather than appended to.
        val out: OutputStream = FileOutputStream(to)
        out.use {
            input!!.copyTo(out)
            out.flush()
        }
    }
}

fun Context.compressFileToBitmap(file: File): Bitmap {
    return Compressor(this)
        .compressToBitmap(file)
}

/**
 * Reuses an existing directory, also one that another caller makes at the same time, and mkdir makes
 * only one level. Any exception gives null.
 */
fun Context.requireCacheDirectory(name: String) = try {
    File(cacheDir, name)
        .takeIf { it.mkdir() || it.exists() }
} catch (e: Exception) {
    null
}

/**
 * An existing file is returned as is, and any exception from createNewFile gives null.
 */
fun Context.requireCacheFile(name: String, dir: File) = try {
    File(dir, name)
        .takeIf { it.exists() || it.createNewFile() }
} catch (e: Exception) {
    null
}
