/*
 * Turns an Android Uri into a readable java.io.File. resolvePath first tries to find a real
 * filesystem path. It branches on whether the Uri is a documents-provider Uri (and then on its
 * authority and document id), a content Uri or a file Uri, and queries the content resolver's data
 * column where needed. If no path is found, or nothing exists at that path, resolveFile copies the
 * content into the cache directory instead. getFile runs the same work on the IO dispatcher.
 */
package app.content

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilePathResolver(private val appContext: Context) {

    /**
     * The stream copy through the content resolver is tried first; only if it yields null is the
     * Uri's own path read as a local file and copied, with any exception turned into null.
     */
    private fun resolveFile(
        fileFrom: Uri,
        pathTo: String = appContext.cacheDir.absolutePath,
        deleteIfExist: Boolean = true
    ): File? {
        return copyContentToFile(appContext, fileFrom, pathTo, deleteIfExist) ?:
        runCatching {
            File(fileFrom.path ?: "").takeIf { it.exists() }?.let {
                val currentFile = createDestinationFile(pathTo, getDisplayName(fileFrom), deleteIfExist)
                it.copyTo(currentFile, deleteIfExist)
                currentFile
            }
        }.getOrNull()
    }

    private fun copyContentToFile(context: Context, fileFrom: Uri, pathTo: String, deleteIfExist: Boolean):
            File? {
        return runCatching {
            context.contentResolver.openInputStream(fileFrom)?.use { input ->
                val file = createDestinationFile(pathTo, getDisplayName(fileFrom), deleteIfExist)
                FileOutputStream(file, false).use { output ->
                    input.copyTo(output)
                    output.flush()
                }
                // This return leaves copyContentToFile directly with the written file; a null
                // stream or any thrown error ends in null through getOrNull.
                return file
            }
        }.getOrNull()
    }

    /**
     * Only the last name component of title is kept, so "a/b.txt" becomes "b.txt"; a null, empty,
     * "." or ".." title is replaced by a random UUID. With deleteIfExist, an existing file is
     * deleted and recreated empty. The directory is not created here.
     */
    private fun createDestinationFile(path: String, title: String?, deleteIfExist: Boolean): File {
        val currentTitle = title?.let { File(it).name }
            ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
            ?: UUID.randomUUID().toString()
        val directory = File(path)
        val currentFile = File(directory, currentTitle)
        if (deleteIfExist && currentFile.exists()) {
            currentFile.delete()
            currentFile.createNewFile()
        }
        return currentFile
    }

    /**
     * Returns the ':'-separated parts only when there are at least two, so "image:42" gives
     * ["image", "42"] while "42" gives null.
     */
    private fun parseDocumentId(docId: String?): Array<String>? {
        return docId?.splitDocIdParts()?.takeIf { it.size >= 2 }
    }

    /**
     * Reads the requested column from the first row only; no cursor, no row, a missing column or
     * any exception gives null.
     */
    private fun queryDataColumn(uri: Uri, projection: String = MediaStore.Files.FileColumns.DATA,
                               selection: String? = null, selectionArgs: Array<String>? = null): String? {
        return runCatching {
            appContext.contentResolver.query(uri, arrayOf(projection), selection, selectionArgs, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndexOrThrow(projection))
                } else null
            }
        }.getOrNull()
    }

    /**
     * The display-name fallback is only a file name, not a full path, so it rarely names an
     * existing file on its own.
     */
    private fun getDataPath(uri: Uri): String? {
        return queryDataColumn(uri).takeIf { it.isNullOrEmpty().not() }
            ?: getDisplayName(uri)
    }

    private fun getDocumentId(uri: Uri): String? {
        return DocumentsContract.getDocumentId(uri).takeIf { it.isNotEmpty() }
    }

    private fun getDownloadsPath(documentId: String?): String? {
        return documentId?.toLongOrNull()?.let { id ->
            try {
                val uri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    id
                )
                getDataPath(uri)
            } catch (e: NumberFormatException) { null }
        }
    }

    /**
     * An id like "primary:Docs/a.pdf" maps to the external storage directory plus "/Docs/a.pdf";
     * any other volume type gives null.
     */
    private fun getExternalStoragePath(documentId: String?): String? {
        return parseDocumentId(documentId)?.let {
            val (type, relativePath) = it
            val currentPath = "${Environment.getExternalStorageDirectory()}/${relativePath}"
            when {
                "primary".equals(type, ignoreCase = true) -> currentPath
                else -> null
            }
        }
    }

    /**
     * For content Uris the display-name column is asked first; otherwise, or when that is null,
     * the last path segment is used.
     */
    private fun getDisplayName(uri: Uri): String? {
        return (if (uri.isContentUri()) {
            queryDataColumn(uri, MediaStore.MediaColumns.DISPLAY_NAME)
        } else null) ?: uri.lastPathSegment
    }

    /**
     * Picks the MediaStore collection from the id's type and looks up the row whose _id matches,
     * so "video:5" queries the video collection with _id=5; unknown types use the general external
     * files collection.
     */
    private fun getMediaPath(documentId: String?): String? {
        return parseDocumentId(documentId)?.let {
            val (type, id) = it
            val isUriType = when(type) {
                "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                else ->  MediaStore.Files.getContentUri("external")
            }
            queryDataColumn(isUriType, selection = "_id=?", selectionArgs = arrayOf(id))
        }
    }

    private fun Uri.isContentUri() = scheme.equals("content", true)
    private fun Uri.isFileUri() = scheme.equals("file", true)
    private fun Uri.isDownloadsDocument() = authority.equals("com.android.providers.downloads.documents", true)
    private fun Uri.isExternalStorageDocument() = authority.equals("com.android.externalstorage.documents", true)
    private fun Uri.isMediaDocument() = authority.equals("com.android.providers.media.documents", true)

    // Splits on ':' and drops trailing empty parts
    private fun String.splitDocIdParts(): Array<String> {
        return split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    }

    /**
     * Runs on Dispatchers.IO because resolution performs content-resolver queries and file copies.
     */
    suspend fun getFile(uri: Uri?): File? = withContext(Dispatchers.IO)  {
        resolvePath(uri)
    }

    fun resolvePath(fileUri: Uri?): File? {
        if (fileUri == null) return null
        val path = when {
            DocumentsContract.isDocumentUri(appContext, fileUri) -> {
                val id = getDocumentId(fileUri)
                when {
                    // Ids prefixed with "raw:" already carry a filesystem path, which is used once
                    // the prefix text is removed.
                    id?.startsWith("raw:") == true -> id.replace("raw:", "")
                    fileUri.isExternalStorageDocument() -> getExternalStoragePath(id)
                    fileUri.isDownloadsDocument() -> getDownloadsPath(id)
                    fileUri.isMediaDocument() -> getMediaPath(id)
                    else -> getDisplayName(fileUri)
                }
            }
            // The data column is trusted only if it names an existing file; otherwise a column
            // literally named "data" is queried.
            fileUri.isContentUri() -> queryDataColumn(fileUri).takeIf { !it.isNullOrEmpty() && File(it).exists() }
                ?: queryDataColumn(fileUri, "data")
            fileUri.isFileUri() -> fileUri.path
            else -> getDataPath(fileUri)
        }
        // A found path is accepted only if the file exists; otherwise, or when no path was found,
        // the content is copied into the cache directory.
        return path?.let {
            val file = File(it)
            if (file.exists()) file else null
        } ?: resolveFile(fileUri)
    }
}
