/*
 * Holds one attachment's identity, source, type and size; uuid identifies it across list updates.
 */
package app.email

import android.net.Uri
import java.io.File

data class AttachmentData(
    val uuid: String,
    val fileName: String,
    val uri: Uri, val file: File,
    val mimeType: String,
    val size: Double,
    var showRemoveAction: Boolean = true
)
