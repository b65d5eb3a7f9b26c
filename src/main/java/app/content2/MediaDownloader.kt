/*
 * Saves media into shared storage and hands back URIs or view intents for it. On Android 10 and
 * later a target is a new MediaStore row; on earlier versions it is a FileProvider URI for a file
 * in a public external directory. enqueueDownload instead hands a URL to the system
 * DownloadManager for the public pictures folder. The lazily built directory, app name and
 * DownloadManager are each fetched from the context at most once per instance.
 */
package app.content2

import android.app.DownloadManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import androidx.core.content.FileProvider
import com.yanbal.android.maya.pe.R
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import okhttp3.ResponseBody

class MediaDownloader(
    private val context: Context
) {
    /**
     * JvmName keeps this delegate's generated getter from clashing on the JVM with the explicit
     * getPicturesDir method, and likewise for the two below. The directory is null when external
     * storage is unavailable.
     */
    @get:JvmName("lazyPicturesDir")
    private val picturesDir by lazy {
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    }
    @get:JvmName("lazyAppName")
    private val appName by lazy {
        context.getString(R.string.app_name)
    }
    @get:JvmName("lazyDownloadManager")
    private val downloadManager by lazy {
        // A safe cast, so a missing service yields null instead of an exception.
        context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
    }

    /**
     * Grants read access to the receiving app; at API 21 and below write access is granted too.
     */
    private fun createViewIntent(context: Context, uri: Uri) =
        Intent().apply {
            setDataAndType(uri, getMimeType(context, uri))
            putExtra(Intent.EXTRA_STREAM, uri)
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            } else {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }

    private fun getAppName() = appName

    private fun getDownloadManager() = downloadManager

    /**
     * Content URIs ask the resolver; any other URI maps the URL's lowercased extension, giving
     * null when no mapping exists.
     */
    private fun getMimeType(context: Context, finalUri: Uri): String? {
        return if (ContentResolver.SCHEME_CONTENT == finalUri.scheme) {
            context.contentResolver.getType(finalUri)
        } else {
            MimeTypeMap.getFileExtensionFromUrl(finalUri.toString()).let {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    it.lowercase(
                        Locale.getDefault()
                    )
                )
            }
        }
    }

    private fun getPicturesDir() = picturesDir

    /**
     * RELATIVE_PATH is a column from Android 10, the only versions this is called on; the insert
     * yields null when the resolver cannot create the row.
     */
    private fun insertMediaStoreEntry(
        fileName: String,
        mediaStoreUri: Uri,
        mimeType: String? = null,
        destinationDirectory: String? = null
    ): Uri? {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            if (mimeType != null) {
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            }
            if (destinationDirectory != null) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, destinationDirectory)
            }
        }
        return context.contentResolver.insert(
            mediaStoreUri,
            contentValues
        )
    }

    /**
     * Builds a URI only, without creating the file; the authority must match a FileProvider whose
     * paths cover the public directory, or getUriForFile throws.
     */
    private fun getLegacyFileUri(
        fileName: String,
        destinationDirectory: String?
    ): Uri {
        val authority = "${context.packageName}.provider"
        val picture = File(
            Environment.getExternalStoragePublicDirectory(destinationDirectory),
            fileName
        )
        return FileProvider.getUriForFile(context, authority, picture)
    }

    private fun writeResponseBody(outputUri: Uri, body: ResponseBody?) {
        // use closes the body even if copying fails; when the output stream cannot be opened the
        // method returns with nothing written, and a null body copies nothing.
        body.use {
            context.contentResolver.openOutputStream(outputUri).use { outputStream ->
                val inputStream = body?.byteStream()

                if (inputStream != null && outputStream == null) return

                if (inputStream != null && outputStream != null) {
                    inputStream.copyTo(outputStream)
                }
                outputStream?.flush()
                inputStream?.close()
                outputStream?.close()
            }
        }
    }

    /**
     * Returns the DownloadManager id, or null for an invalid URL, a missing pictures directory or
     * no DownloadManager.
     */
    fun enqueueDownload(url: String): Long? {
        if (URLUtil.isValidUrl(url).not()) return null

        val picturesDirectory = getPicturesDir()?.absolutePath ?: return null
        val downloadManager = getDownloadManager() ?: return null

        val directory = File("$picturesDirectory/${getAppName()}/")
        if (directory.exists().not()) {
            directory.mkdir()
        }
        // The substring keeps the leading slash, e.g. a URL ending in /a/pic.jpg yields /pic.jpg,
        // and any query string is kept too.
        val destination = "/${getAppName()}/${url.substring(url.lastIndexOf("/"))}"
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, destination)
            // The media scanner call is made only before Android 10.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                allowScanningByMediaScanner()
            }
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        }
        return downloadManager.enqueue(request)
    }

    /**
     * File.createTempFile adds random digits after the timestamp prefix, so names stay unique
     * within the cache directory.
     */
    fun createTempFile(suffix: String): File {
        return File.createTempFile(
            formatFileTimestamp(System.currentTimeMillis()), suffix, context.cacheDir
        )
    }

    /**
     * Only reserves a target: the name is a timestamp plus the extension, so the extension should
     * carry its dot, e.g. .jpg; no bytes are written.
     */
    fun createDestinationUri(
        extension: String,
        mediaStoreUri: Uri,
        destinationDirectory: String
    ): Uri? {
        val fileName = "${formatFileTimestamp(System.currentTimeMillis())}${extension}"

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            insertMediaStoreEntry(
                fileName = fileName,
                mediaStoreUri = mediaStoreUri,
                destinationDirectory = destinationDirectory,
            )
        } else {
            getLegacyFileUri(
                fileName = fileName, destinationDirectory = destinationDirectory
            )
        }
    }

    /**
     * Writes the body into Downloads and returns an intent to view it, or null when no target URI
     * is obtained; the MIME type is stored only on the MediaStore path.
     */
    fun downloadToIntent(
        fileName: String,
        mimeType: String?,
        body: ResponseBody?,
    ): Intent? {
        val outputUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            insertMediaStoreEntry(
                fileName = fileName,
                mediaStoreUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                mimeType = mimeType,
                destinationDirectory = Environment.DIRECTORY_DOWNLOADS,
            )
        } else {
            getLegacyFileUri(
                fileName = fileName, destinationDirectory = Environment.DIRECTORY_DOWNLOADS
            )
        } ?: return null

        writeResponseBody(outputUri, body)

        return createViewIntent(context, outputUri)
    }

    /**
     * Copies the file under its own name and returns the target URI; a null file gives null, and
     * the URI is returned even if its stream cannot be opened.
     */
    fun copyFileToMediaStore(
        file: File?,
        mediaStoreUri: Uri,
        destinationDirectory: String?
    ): Uri? {
        if (file == null) return null

        val outputUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            insertMediaStoreEntry(
                fileName = file.name,
                mediaStoreUri = mediaStoreUri,
                destinationDirectory = destinationDirectory,
            )
        } else {
            getLegacyFileUri(
                fileName = file.name, destinationDirectory = destinationDirectory
            )
        } ?: return null

        val outputStream = context.contentResolver.openOutputStream(outputUri)

        outputStream?.use { output ->
            FileInputStream(file).use { it.copyTo(output) }
            output.flush()
            output.close()
        }
        return outputUri
    }
}
