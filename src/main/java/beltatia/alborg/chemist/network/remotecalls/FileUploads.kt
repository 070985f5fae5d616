/*
 * A compile-time constant built from BASE_LINK, so it skips NetworkUrl and its logging.
 */
package beltatia.alborg.chemist.network.remotecalls

class FileUploads {
    companion object {
        const val UPLOAD_VISIT_FILE_URL = "${BASE_LINK}/API/Visits/uploadDocument"
    }
}
