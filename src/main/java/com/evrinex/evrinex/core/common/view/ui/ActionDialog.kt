/*
 * Offers two choices, built by item and shown through FlagReasonAdapter. The companion functions
 * open each source: handleTapped opens the gallery with a video or image MIME filter,
 * handleDismissed the photo camera and handleReset the video camera, both behind a permission
 * request. Gallery and camera results both pass through onMediaReady, which sends an image to the
 * crop screen when cropping was asked for and otherwise delivers at once. deliver hands a
 * one-element URI list to the callback and then dismisses the dialog.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.FlagEvent
import app.adapters.FlagReasonAdapter
import app.adapters.MediaItem
import app.media.callback.MediaPickerCallback
import com.evrinex.data.translate.manager.TranslationsManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.theartofdev.edmodo.cropper.CropImage
import com.yanbal.android.maya.pe.R
import databinding.MediaSelectorBinding
import org.koin.android.ext.android.inject
import permission.Permission
import permission.PermissionRequester

/**
 * The media selector of the older screens: pick an image or a video from the gallery, or take one
 * with the camera, optionally cropping an image. The arguments are "media_selector_event_type"
 * (333 asks for a video, any other value for an image) and "media_selector_need_to_crop". The
 * result goes to the parent fragment or the activity, whichever is a MediaPickerCallback, with the
 * event type it was opened with.
 */
class ActionDialog : BottomSheetDialogFragment() {

    private val translationsManager: TranslationsManager by inject()
    private lateinit var binding: MediaSelectorBinding
    /**
     * Created at construction, like the launchers below; registerForActivityResult has to be
     * called before the fragment reaches the created state.
     */
    private val permissionRequester = PermissionRequester(this)

    /**
     * With no arguments, or without this key, the value is 0, so the dialog defaults to an image
     * picker; lazy reads the arguments once, on first use.
     */
    private val eventType by lazy { arguments?.getInt("media_selector_event_type") ?: 0 }
    /**
     * Without the key, getBoolean gives false, so there is no cropping by default.
     */
    private val needToCrop by lazy { arguments?.getBoolean("media_selector_need_to_crop") ?: false }
    /**
     * Recomputed on each read; only the value 333 selects video.
     */
    private val isVideo get() = eventType == VIDEO_EVENT_TYPE

    /**
     * A cancelled picker returns null, which is ignored, and the dialog stays open.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { onMediaReady(it) }
    }

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onCameraResult)

    /**
     * If the crop screen gives back no URI, nothing is delivered and the dialog stays open;
     * otherwise the cropped URI replaces the original.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        CropImage.getActivityResult(result.data)?.getUri()?.let { deliver(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MediaSelectorBinding.inflate(inflater, container, false)
        binding.title.setTranslatedText(R.string.label_please_select, -1)
        binding.cancelButton.setTranslatedText(R.string.button_cancel, -1)
        val adapter = FlagReasonAdapter(DialogEventHandler(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        // The FlagEvent values serve only as tags for the two rows: TappedEvent is the gallery row
        // in both modes, ResetEvent the record-video row and DismissedEvent the take-photo row.
        adapter.submitList(
            if (isVideo) {
                listOf(
                    item(R.string.title_select_video, FlagEvent.TappedEvent),
                    item(R.string.title_record_video, FlagEvent.ResetEvent),
                )
            } else {
                listOf(
                    item(R.string.title_select_image, FlagEvent.TappedEvent),
                    item(R.string.title_take_photo, FlagEvent.DismissedEvent),
                )
            }
        )
        binding.cvCancel.setOnClickListener(DismissClickListener(this))
        return binding.root
    }

    /**
     * The event's simple class name, such as "TappedEvent", becomes the item's first argument.
     */
    private fun item(title: Int, event: FlagEvent) =
        MediaItem(event.javaClass.simpleName, translationsManager.getTranslationValueByKey(title), event)

    private fun openCamera(screen: Class<out Activity>, permission: Permission) {
        // The camera screen opens only when the permission is granted; on refusal nothing happens
        // and the dialog stays open.
        permissionRequester.withPermissions(permission).request { granted ->
            if (granted) cameraLauncher.launch(Intent(requireContext(), screen))
        }
    }

    private fun onCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The camera screen returns the captured file's URI as a string extra; a non-OK result
            // or a missing extra is ignored.
            result.data?.getStringExtra("camera_uri_extra")?.let { onMediaReady(Uri.parse(it)) }
        }
    }

    private fun onMediaReady(uri: Uri) {
        // Videos are never cropped, even when cropping was asked for.
        if (needToCrop && !isVideo) {
            cropLauncher.launch(CropImage.activity(uri).getIntent(requireContext()))
        } else {
            deliver(uri)
        }
    }

    private fun deliver(uri: Uri) {
        // If neither the parent fragment nor the activity implements the callback, the URI is
        // dropped, but the dialog still dismisses.
        mediaCallbackOf(this)?.onMediaPicked(eventType, listOf(uri))
        dismiss()
    }

    companion object {
        private const val VIDEO_EVENT_TYPE = 333

        fun handleTapped(dialog: ActionDialog) {
            dialog.galleryLauncher.launch(if (dialog.isVideo) "video/*" else "image/*")
        }

        fun handleDismissed(dialog: ActionDialog) {
            // The photo camera asks for MediaPermission, while the video camera below asks for
            // MediaCapturePermission.
            dialog.openCamera(PhotoCameraScreen::class.java, Permission.MediaPermission)
        }

        fun handleReset(dialog: ActionDialog) {
            dialog.openCamera(VideoCameraScreen::class.java, Permission.MediaCapturePermission)
        }

        /**
         * The parent fragment is checked first, so it receives the result when both it and the
         * activity implement the callback.
         */
        fun mediaCallbackOf(dialog: ActionDialog): MediaPickerCallback? =
            dialog.parentFragment as? MediaPickerCallback ?: dialog.activity as? MediaPickerCallback
    }
}
