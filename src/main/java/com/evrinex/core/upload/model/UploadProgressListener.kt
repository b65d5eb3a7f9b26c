package com.evrinex.core.upload.model

/**
 * Told how far an upload has got (in percent), and when it fails or ends.
 */
interface UploadProgressListener {
    fun onProgressUpdate(progress: Int)
    fun onError()
    fun onFinish()
}
