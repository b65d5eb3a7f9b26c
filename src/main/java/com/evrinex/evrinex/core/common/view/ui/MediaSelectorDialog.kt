/*
 * Shows a bottom sheet that lets the user choose media and hands the chosen PickedFile to a
 * listener set by the caller. Taps in the list ask for a permission first. A denied permission
 * opens a settings dialog. A granted one either starts the gallery flow or calls
 * viewModel.emitAction(). The view model then drives the rest through observed events: the accept
 * type opens the gallery picker, IMAGE and VIDEO actions start camera capture, and every
 * successful pick goes back through onMediaPicked. When the result event fires, the listener gets
 * the file and the sheet closes.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.FlagEvent
import app.adapters.FlagReasonAdapter
import app.content2.MediaDownloader
import app.contract.capture.MediaCaptureContract
import app.talrolia.TalroLiaViewModel
import app.picker.PickedFile
import app.ui.ViewUtils
import databinding.MediaSelectorBinding
import app.ui.observeEventFragment
import app.ui.observeLiveDataFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.TalroLiaAction
import com.yanbal.android.maya.pe.R
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.Permission
import permission.PermissionRequester

class MediaSelectorDialog : BottomSheetDialogFragment() {

    /**
     * Every picking outcome passes through this view model before it reaches the listener.
     */
    private val viewModel: TalroLiaViewModel by viewModel<TalroLiaViewModel>()
    private val translationsManager: TranslationsManager by lazy { get<TranslationsManager>() }
    private val mediaRepository: MediaDownloader by lazy { get<MediaDownloader>() }
    private lateinit var binding: MediaSelectorBinding
    /**
     * This reference lives only in this field, so a fragment that the system recreates starts with
     * no listener, and a result then only dismisses the sheet.
     */
    private var pickedFileListener: ((PickedFile) -> Unit)? = null
    private val permissionHelper = PermissionRequester(this)

    /**
     * The adapter is lazy, so it is first built in setupViews. Its callback turns each FlagEvent
     * into a permission request.
     */
    private val adapter by lazy {
        FlagReasonAdapter { source ->
            when (source) {
                FlagEvent.TappedEvent -> {
                    // The storage permission is only requested below Android 10
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        permissionHelper.withPermissions(Permission.ReadStoragePermission)
                            .request { granted ->
                                if (granted) {
                                    onCameraPermissionGranted()
                                } else {
                                    onPermissionDenied()
                                }
                            }
                    } else {
                        onCameraPermissionGranted()
                    }

                }

                FlagEvent.DismissedEvent -> {
                    // A granted MediaPermission makes the view model emit an action. The
                    // IMAGE/VIDEO handler in observeViewModel then starts the capture.
                    permissionHelper.withPermissions(Permission.MediaPermission).request { granted ->
                        if (granted) {
                            viewModel.emitAction()
                        } else {
                            onPermissionDenied()
                        }
                    }
                }

                FlagEvent.ResetEvent -> {
                    // This follows the same flow as DismissedEvent but depends on
                    // MediaCapturePermission.
                    permissionHelper.withPermissions(Permission.MediaCapturePermission).request { granted ->
                        if (granted) {
                            viewModel.emitAction()
                        } else {
                            onPermissionDenied()
                        }
                    }
                }
            }
        }
    }

    /**
     * It returns this, so the listener can be attached in the same expression that creates the
     * dialog.
     */
    fun setPickedFileListener(listener: (PickedFile) -> Unit): MediaSelectorDialog {
        pickedFileListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the transparent theme to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned first because setupViews and observeViewModel both read it.
        binding = MediaSelectorBinding.inflate(inflater, container, false)
        setupViews()
        observeViewModel()
        // The arguments reach the view model only after all observers are registered.
        arguments?.let { viewModel.loadArguments(it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Launchers for capturing media and picking from the gallery
    private val cameraLauncher = registerForActivityResult(
        MediaCaptureContract(MediaStore.ACTION_IMAGE_CAPTURE)
    ) { result ->
        onCameraResult(result)
    }

    /**
     * The launchers are registered as property initializers, which run at construction and so meet
     * the rule that a result launcher is registered before the fragment starts.
     */
    private val videoLauncher =
        registerForActivityResult(
            MediaCaptureContract(MediaStore.ACTION_VIDEO_CAPTURE)
        ) { result ->
            onVideoResult(result)
        }

    /**
     * GetContent delivers null when the user leaves without choosing, and onGalleryResult handles
     * that case.
     */
    private val galleryLauncher =
        registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri ->
            onGalleryResult(uri)
        }

    // Translated texts for the settings dialog
    private val openSettingsText by lazy {
        // These values are lazy, so the translations are looked up only when the settings dialog
        // is first shown.
        translationsManager.getTranslationValueByKey(R.string.open_settings_dummy_text)
    }
    private val settingsLabel by lazy {
        translationsManager.getTranslationValueByKey(R.string.label_settings)
    }
    private val closeText by lazy {
        translationsManager.getTranslationValueByKey(R.string.button_close)
    }

    private fun setupViews() {
        binding.title.setTranslatedText(R.string.label_please_select, -1)
        binding.cancelButton.setTranslatedText(R.string.button_cancel, -1)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Cancel only dismisses the sheet and never calls the listener.
        ViewUtils.setOnClick(binding.cvCancel) {
            dismiss()
        }
    }

    private fun observeViewModel() {
        // Each new list of media items from the view model replaces the adapter's contents.
        observeLiveDataFragment(viewModel.mediaItems, this) { items ->
            adapter.submitList(items)
        }

        // The MIME type event started by updateAcceptType is what actually opens the gallery
        // picker.
        observeEventFragment(viewModel.acceptType, this) { mimeType ->
            galleryLauncher.launch(mimeType)
        }

        // The listener runs before dismiss, while the fragment is still attached.
        observeEventFragment(viewModel.result, this) { file ->
            pickedFileListener?.invoke(file)
            dismiss()
        }

        // Actions other than IMAGE and VIDEO are ignored.
        observeEventFragment(viewModel.action, this) { action ->
            when (action) {
                TalroLiaAction.IMAGE -> {
                    onTakePhoto()
                }

                TalroLiaAction.VIDEO -> {
                    onTakeVideo()
                }

                else -> {}
            }
        }
    }

    /**
     * It does not launch the picker itself; it triggers the acceptType event observed above.
     */
    private fun pickFromGallery() {
        viewModel.updateAcceptType()
    }

    /**
     * A failed or cancelled capture is dropped without any feedback, and only success reaches the
     * view model.
     */
    private fun onCameraResult(result: Pair<Boolean, Uri>) {
        val (success, uri) = result
        if (success) {
            viewModel.onMediaPicked(uri)
        }
    }

    private fun onVideoResult(result: Pair<Boolean, Uri>) {
        val (success, uri) = result
        if (success) {
            viewModel.onMediaPicked(uri)
        }
    }

    private fun onGalleryResult(uri: Uri?) {
        if (uri != null) {
            viewModel.onMediaPicked(uri)
        }
    }

    private fun showSettingsDialog() {
        showPermissionDialog(
            requireContext(),
            openSettingsText,
            settingsLabel,
            closeText
        )
    }

    /**
     * A granted tap always ends in the gallery picker, through pickFromGallery.
     */
    private fun onCameraPermissionGranted() {
        pickFromGallery()
    }

    private fun onPermissionDenied() {
        showSettingsDialog()
    }

    private fun onTakePhoto() {
        takePhoto()
    }

    private fun onTakeVideo() {
        takeVideo()
    }

    private fun takePhoto() {
        // launchWhenStarted holds the block until the fragment is at least STARTED, so the
        // launcher is never called on a stopped fragment.
        lifecycleScope.launchWhenStarted {
            val destinationFile = mediaRepository.createDestinationUri(
                ".png",
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                Environment.DIRECTORY_DCIM
            )
            // When the destination URI is null, nothing is launched and no result arrives.
            destinationFile?.let { cameraLauncher.launch(it) }
        }
    }

    private fun takeVideo() {
        // Same as takePhoto, but with an .mp4 suffix in the video collection, still under DCIM.
        lifecycleScope.launchWhenStarted {
            val destinationFile = mediaRepository.createDestinationUri(
                ".mp4",
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                Environment.DIRECTORY_DCIM
            )
            destinationFile?.let { videoLauncher.launch(it) }
        }
    }
}
