/*
 * Callback contract that receives picked media URIs tagged by request code, then completion.
 */
package app.media.callback

import android.net.Uri

interface MediaPickerCallback {
    fun onMediaPicked(requestCode: Int, uris: List<Uri>)
    fun onDone()
}
