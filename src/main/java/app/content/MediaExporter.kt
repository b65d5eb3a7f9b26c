/*
 * Copies a local file into shared storage and creates temp files in the app cache. copyFileTo
 * picks its target Uri by API level: a new MediaStore row from Android 10 on, or a FileProvider
 * Uri for a file under a public directory before that. It then streams the file's bytes into that
 * Uri through the content resolver.
 */
package app.content

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream

class MediaExporter(private val context: Context) {

  private fun insertMediaStoreEntry(
    fileName: String,
    mediaStoreUri: Uri,
    mimeType: String? = null,
    destinationDirectory: String? = null,
  ): Uri? {
    // Only the display name is always set; the MIME type and relative path columns are added only
    // when given, so MediaStore keeps its defaults otherwise.
    val contentValues = ContentValues().apply {
      put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
      mimeType?.let { put(MediaStore.MediaColumns.MIME_TYPE, it) }
      destinationDirectory?.let {
        put(MediaStore.MediaColumns.RELATIVE_PATH, it)
      }
    }

    return context.contentResolver.insert(mediaStoreUri, contentValues)
  }

  private fun getProviderUri(fileName: String, destinationDirectory: String?): Uri {
    // getUriForFile throws unless a FileProvider with this authority, package name plus
    // ".provider", is declared and covers that directory.
    val authority = "${context.packageName}.provider"
    val documentsFolder = File(
      Environment.getExternalStoragePublicDirectory(destinationDirectory),
      fileName,
    )
    return FileProvider.getUriForFile(context, authority, documentsFolder)
  }

  fun createCacheFile(suffix: String): File {
    // The time is only the name prefix; createTempFile appends its own random part, so calls
    // within one millisecond still get distinct files.
    val name = System.currentTimeMillis().toString()
    return File.createTempFile(name, suffix, context.cacheDir)
  }

  @Suppress("unused")
  fun copyFileTo(file: File?, mediaStoreUri: Uri, destinationDirectory: String?): Uri? {
    file ?: return null

    val approachedUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      insertMediaStoreEntry(file.name, mediaStoreUri, destinationDirectory = destinationDirectory)
    } else {
      getProviderUri(file.name, destinationDirectory)
    }

    // Null here means the MediaStore insert failed, so nothing is written.
    approachedUri ?: return null

    context.contentResolver.openOutputStream(approachedUri)?.use { output ->
      FileInputStream(file).use { input ->
        input.copyTo(output)
      }
      output.flush()
      output.close()
    }
    // The Uri is returned even when openOutputStream gave null and no bytes were copied.
    return approachedUri
  }
}
