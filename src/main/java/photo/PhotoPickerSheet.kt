/*
 * Shows a bottom sheet that lets the user pick an image from the gallery or take one with the
 * camera, optionally crops it, and hands the final Uri to a callback set by the caller. Callers
 * configure it with chained setters before it is shown, and setupViews hides each option whose bit
 * is missing from sourceMask. Each option first asks for runtime permissions through
 * requestPermissions, and handlePermissionResult runs the stored callbacks once, then clears them.
 * Camera and gallery results both arrive in handleGalleryResult, which either starts the cropper
 * or delivers the Uri, and each finished pick dismisses the sheet.
 */
package photo

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.MediaPickerDialogBinding
import app.resources.ColorRes
import app.resources.DrawableResources
import app.resources.StringIds
import app.resources.StyleRes
import app.ui2.resolveColor
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.core.config.model.Configuration
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import com.evrinex.torvefen.presentation.takephoto.TakePhotoActivity
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import org.koin.android.ext.android.inject

class PhotoPickerSheet : BottomSheetDialogFragment() {
    private lateinit var binding: MediaPickerDialogBinding

    private val translationsManager: TranslationsManager by inject()
    private val configurationsManager: ConfigurationsManager by inject()
    /**
     * Lazy, so configurationsManager is read on first use rather than when the fragment is
     * constructed.
     */
    private val configuration: Configuration? by lazy { configurationsManager.configuration }
    /**
     * Lazy because requireContext throws before the fragment is attached; the first read happens
     * in setupViews, and startCrop reuses the value.
     */
    private val secondaryColor by lazy { configuration?.config?.parameters?.colorSecondary.resolveColor(requireContext(), ColorRes.brand_secondary) }

    /**
     * When true, a picked image goes through the cropper before it is delivered.
     */
    private var cropEnabled = false
    private var cropShape: CropImageView.CropShape = CropImageView.CropShape.RECTANGLE
    // Bitmask of enabled ImageSource values (ordinal + 1); all sources by default
    private var sourceMask = Int.MAX_VALUE
    /**
     * Only startCrop reads these, and nothing in this class changes them, so the crop ratio stays
     * 1:1.
     */
    private var aspectX = 1
    private var aspectY = 1
    /**
     * Callbacks for the permission request in flight; requestPermissions sets them and
     * handlePermissionResult clears them.
     */
    private var onGranted: (() -> Unit)? = null
    private var onDenied: (() -> Unit)? = null
    private var onImageSelected: ((Uri) -> Unit)? = null

    /**
     * Launchers are field initializers because registerForActivityResult must be called before the
     * fragment reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        handlePermissionResult(it)
    }
    /**
     * Also receives the TakePhotoActivity result from launchCamera, so camera photos take the same
     * crop-or-deliver path as gallery picks.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleGalleryResult(result)
    }
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleCropResult(result)
    }

    fun setCrop(crop: Boolean): PhotoPickerSheet = apply {
        this.cropEnabled = crop
    }

    fun setCropShape(shape: CropImageView.CropShape): PhotoPickerSheet = apply {
        this.cropShape = shape
    }

    fun setOnImageSelected(callback: (Uri) -> Unit): PhotoPickerSheet = apply {
        this.onImageSelected = callback
    }

    fun setImageSources(vararg type: ImageSource): PhotoPickerSheet = apply {
        // Each source adds ordinal + 1, so CAMERA gives 1, GALLERY gives 2, and both give 3. A
        // call with no arguments gives 0, which hides both options.
        sourceMask = type.sumOf { it.ordinal + 1 }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog builds the dialog, or the style is not applied.
        setStyle(STYLE_NO_TITLE, StyleRes.TorveFenBottomSheetDialog_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MediaPickerDialogBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so that no launcher callback fires into a destroyed
        // fragment.
        galleryLauncher.unregister()
        permissionLauncher.unregister()
        cropLauncher.unregister()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupViews() = with(binding) {
        title.text = translationsManager.getTranslatedValue(StringIds.label_please_select)
        tvCancel.text = translationsManager.getTranslatedValue(StringIds.button_cancel)

        tvSelectImage.text = translationsManager.getTranslatedValue(StringIds.title_select_image)
        // The default mask MAX_VALUE has every bit set, so both rows show. With mask 1 (camera
        // only), 1 and 2 gives 0, so the gallery row is hidden.
        tvSelectImage.visibility = if (sourceMask and (ImageSource.GALLERY.ordinal + 1) > 0) View.VISIBLE else View.GONE

        tvTakePhoto.text = translationsManager.getTranslatedValue(StringIds.title_take_photo)
        tvTakePhoto.visibility = if (sourceMask and (ImageSource.CAMERA.ordinal + 1) > 0) View.VISIBLE else View.GONE
        tvTakePhoto.setOnClickListener { launchCamera() }

        tvCancel.setTextColor(secondaryColor)
        tvSelectImage.setTextColor(secondaryColor)
        tvTakePhoto.setTextColor(secondaryColor)

        tvSelectImage.setOnClickListenerDebounced { requestGalleryAccess() }
        tvCancel.setOnClickListenerDebounced { dismiss() }
    }

    private fun launchGalleryIntent() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("image/*")
        galleryLauncher.launch(intent)
    }

    private fun requestGalleryAccess() {
        // Below Android 10 the storage read permission is requested first. From Q on, the content
        // picker is launched directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestPermissions(arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), {
                launchGalleryIntent()
            })
        } else {
            launchGalleryIntent()
        }
    }

    private fun deliverUri(uri: Uri) {
        onImageSelected?.invoke(uri)
        // Cleared so that a later result cannot deliver a second Uri to the caller.
        onImageSelected = null
        dismiss()
    }

    private fun startCrop(uri: Uri) {
        val cropIntent = CropImage.activity(uri)
            .setCropMenuCropButtonTitle("")
            .setCropMenuCropButtonIcon(DrawableResources.ic_done_white_24dp)
            .setAllowFlipping(false)
            .setGuidelinesColor(secondaryColor)
            .setCropShape(cropShape)
            .setAspectRatio(aspectX, aspectY)
            .setAllowRotation(false)
            .getIntent(requireContext())
        cropLauncher.launch(cropIntent)
    }

    private fun launchCamera() {
        // Below Q the write storage permission is requested together with the camera permission.
        val permissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
        } else {
            arrayOf(android.Manifest.permission.CAMERA)
        }

        requestPermissions(permissions, {
            val launcher = Intent(requireContext(), TakePhotoActivity::class.java)
            galleryLauncher.launch(launcher)
        })
    }

    /**
     * denied defaults to a no-op, so a refusal leaves the sheet open. A new call overwrites the
     * callbacks of any earlier request that is still pending.
     */
    private fun requestPermissions(permissionList: Array<String>, granted: () -> Unit, denied: () -> Unit = {}) {
        onGranted = granted
        onDenied = denied
        permissionLauncher.launch(permissionList)
    }

    private fun handlePermissionResult(permissions: Map<String, Boolean>) {
        // all returns true on an empty map, so an empty result counts as granted.
        val allGranted = permissions.values.all { it }

        if (allGranted) {
            onGranted?.invoke()
        } else {
            onDenied?.invoke()
        }

        // Cleared after either branch, so each callback runs at most once per request.
        onGranted = null
        onDenied = null
    }

    private fun handleGalleryResult(result: ActivityResult) {
        // Null data, as on a cancelled pick, dismisses the sheet. Otherwise the cropper or
        // deliverUri takes the Uri.
        result.data?.data?.let { uri ->
            if (cropEnabled) startCrop(uri) else deliverUri(uri)
        } ?: dismiss()
    }

    private fun handleCropResult(result: ActivityResult) {
        // If there is no crop result or no Uri, the sheet is dismissed without invoking
        // onImageSelected.
        val cropResult = CropImage.getActivityResult(result.data)
        cropResult?.getUri()?.let { uri ->
            deliverUri(uri)
        } ?: dismiss()
    }

    /**
     * Each ordinal fixes that source's bit in sourceMask, so reordering the entries changes the
     * mask values used by setImageSources and setupViews.
     */
    enum class ImageSource {
        CAMERA,
        GALLERY
    }
}
