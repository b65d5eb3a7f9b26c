package app.contract.capture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

/**
 * An ActivityResultContract that captures the media files (e.g., images or videos).
 *
 * This contract enables launching an external activity to capture an image or video. It stores the
 * media URI after the intent is created and parses the result based on the result code, returning a
 * success flag together with the media URI.
 *
 * @constructor Creates an instance of `MediaCaptureContract` with a specific media action (e.g., `MediaStore.ACTION_IMAGE_CAPTURE` or `MediaStore.ACTION_VIDEO_CAPTURE`).
 * @param action The action to launch the camera app for capturing either images or videos.
 *
 * @property mediaUri The URI passed as input, where the captured media is saved.
 *
 * @see ActivityResultContract
 */
class MediaCaptureContract(private val action: String) :
    ActivityResultContract<Uri, Pair<Boolean, Uri>>() {
    /**
     * The URI of the captured media (image or video).
     */
    private lateinit var mediaUri: Uri

    /**
     * Creates the intent to launch the media capture activity (camera) with the specified media action.
     *
     * @param context The context in which the intent is created.
     * @param input The URI where the media should be saved after capture.
     * @return The intent that will be launched to capture the media.
     */
    override fun createIntent(context: Context, input: Uri): Intent {
        // The URI is kept here because a capture launched with EXTRA_OUTPUT usually returns no
        // data intent, so parseResult cannot read it from the result. parseResult before any
        // createIntent throws, since the lateinit field is still unset. One instance remembers
        // only the last launched URI.
        mediaUri = input
        return Intent(action).putExtra(MediaStore.EXTRA_OUTPUT, input)
    }

    /**
     * Parses the result of the media capture activity to return whether the media was captured successfully.
     *
     * @param resultCode The result code returned by the activity ([Activity.RESULT_OK] for success).
     * @param intent The resulting intent (not used in this case as the result is just a success/failure flag).
     * @return A pair containing a boolean flag for success/failure and the URI of the captured media.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, Uri> {
        // Only RESULT_OK counts as success. The URI is returned even on cancel, so the caller
        // still knows which file the camera was given.
        return Pair(resultCode == Activity.RESULT_OK, mediaUri)
    }

    /**
     * Synchronous result is not provided by this contract.
     *
     * @param context The context to use.
     * @param input The input URI (not used).
     * @return Always returns null.
     */
    override fun getSynchronousResult(context: Context, input: Uri): SynchronousResult<Pair<Boolean, Uri>>? {
        // Returning null means the capture activity is always launched.
        return null
    }
}
