/*
 * Shows a bottom sheet that tracks a single file download, first with a progress bar, cancel
 * button and file size, then with share, view and close controls once the download completes.
 * onCreateView reads the file from the fragment arguments, styles and labels every view with
 * configured colors, registers an observer on the view model's intent result, and only then passes
 * the arguments to the view model. A completed result stores the returned intent in
 * downloadIntent, which the share and view buttons later send through a chooser. Colors and
 * parameters are resolved lazily and then reused for the rest of the fragment's life.
 */
package download.dialog

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.resource.Resource
import app.ui.backgroundTint
import app.ui.binding.DownloadDialogBinding
import app.ui.dp
import app.ui.humanReadableByteCount
import app.ui.observeLiveDataFragment
import app.ui.onClick
import app.ui.parseColorOrDefault
import app.ui.setColor
import app.ui.setStroke
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.core.config.model.Parameters
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.data.config.manager.ConfigurationsManager
import com.yanbal.android.maya.pe.R
import dl.viewmodel.DownloadViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DownloadDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: DownloadDialogBinding
    /**
     * Null until a Completed result with data arrives, so the share and view buttons do nothing
     * before then.
     */
    private var downloadIntent: Intent? = null

    val viewCache = mutableMapOf<Int, View>()

    private val viewModel: Lazy<DownloadViewModel> = viewModel()

    private val configurationsManager: Lazy<ConfigurationsManager> = inject()

    /**
     * Resolved on first access and then cached, so later configuration changes do not reach this
     * fragment; it is null if any link in the configuration chain is null.
     */
    private val parametersLazy = lazy {
        getConfigurationsManager().configuration?.config?.parameters
    }

    /**
     * Uses colorSecondary from the parameters, or the brand_secondary resource when it is missing;
     * requireContext means first access must happen while the fragment is attached, as it does in
     * onCreateView.
     */
    private val primaryColorLazy = lazy {
        getParameters()?.colorSecondary.parseColorOrDefault(
            context = requireContext(),
            defaultColor = R.color.brand_secondary
        )
    }

    private val successColorLazy = lazy {
        getParameters()?.colorSuccess.parseColorOrDefault(
            context = requireContext(),
            defaultColor = R.color.success_color
        )
    }

    private fun getPrimaryColor(): Int {
        return primaryColorLazy.value
    }

    private fun getSuccessColor(): Int {
        return successColorLazy.value
    }

    private fun getConfigurationsManager(): ConfigurationsManager {
        return configurationsManager.value
    }

    private fun getViewModel(): DownloadViewModel {
        return viewModel.value
    }

    private fun getParameters(): Parameters? {
        return parametersLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here because the dialog is built after onCreate, and a later call
        // would not affect it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.layout_download_dialog, container, /* attachToRoot = */ false
        )

        binding = DownloadDialogBinding.bind(/* rootView = */ view)

        // With no arguments the inflated view is returned without binding the file, observing
        // state or notifying the view model.
        val arguments = arguments ?: return view

        // API 33 and later use the type-safe getParcelable overload; older versions read an
        // untyped Parcelable and cast it with as?, so a value of another type becomes null.
        val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("download_file_extra", RWFile::class.java)
        } else {
            arguments.getParcelable<Parcelable>("download_file_extra") as? RWFile
        }

        bindDownloadProgress(file = file)
        observeDownloadState()

        // Called after the observer is registered in observeDownloadState, so the result of
        // handling these arguments is received by this fragment.
        viewModel.value.handleArgs(args = arguments)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearViewCache()
    }

    /**
     * Clear cached views.
     */
    fun clearViewCache() = viewCache.clear()

    /**
     * Observe download state to sync UI.
     */
    private fun observeDownloadState() {
        // Completed with null data returns from the lambda and leaves the progress UI unchanged;
        // Loading is ignored because the progress views are already shown.
        getViewModel().getIntentResult().observeLiveDataFragment(fragment = this) { resource ->
            when (resource) {
                is Resource.Completed -> showDownloadCompleted(
                    intent = resource.data ?: return@observeLiveDataFragment
                )

                is Resource.Error -> Toast.makeText(
                    requireContext(),
                    resource.message,
                    Toast.LENGTH_LONG
                ).show()

                is Resource.Loading -> Unit
            }
        }
    }

    /**
     * Binds download dialog UI with [RWFile], handing to click listeners
     * sharing and abort download callbacks.
     *
     * @param file [RWFile] to download.
     */
    private fun bindDownloadProgress(file: RWFile?) {
        with(binding) {
            progressBarDownloading.progressTintList =
                ColorStateList.valueOf(getPrimaryColor())

            view2ScanningBackground.background.backgroundTint(
                colorInt = getSuccessColor(), idleColorResource = 0
            )

            textContent.setTranslatedText(R.string.label_downloading_file, -1)

            // A null file or missing size is shown as the formatted value of 0 bytes.
            textFile.text = (file?.fileSize ?: 0L).humanReadableByteCount().toString()

            buttonCancel.setTranslatedText(R.string.button_cancel, -1)
            buttonCancel.setTextColor(getPrimaryColor())

            // Cancel only dismisses the dialog and does not call into the view model.
            buttonCancel.setOnClickListener(::onCancelClick)

            textWatchCompletedContent.setTranslatedText(
                R.string.digital_library_use_to_share_document_with_general_public, -1
            )

            shareButton.background.setColor(/* color = */ Color.WHITE)
            shareButton.background.setStroke(
                /* color = */ getPrimaryColor(), /* width = */ 1.dp()
            )
            shareButton.setTextColor(getPrimaryColor())
            shareButton.setTranslatedText(R.string.label_share, -1)
            shareButton.onClick {
                // The stored intent itself is changed, so its action stays whichever of
                // ACTION_SEND or ACTION_VIEW was set by the button pressed last.
                downloadIntent?.apply {
                    action = Intent.ACTION_SEND

                    val shareIntent = Intent.createChooser(
                        /* target = */ this, /* title = */ null
                    )

                    startActivity(shareIntent)
                }
            }

            viewButton.background.setColor(/* color = */ Color.WHITE)
            viewButton.background.setStroke(
                /* color = */ getPrimaryColor(), /* width = */ 1.dp()
            )
            viewButton.setTextColor(getPrimaryColor())
            viewButton.setTranslatedText(R.string.button_view, -1)
            viewButton.onClick {
                // Same flow as the share button, but the action is set to ACTION_VIEW before the
                // intent is wrapped in a chooser with no title.
                downloadIntent?.apply {
                    action = Intent.ACTION_VIEW

                    val shareIntent = Intent.createChooser(
                        /* target = */ this, /* title = */ null
                    )

                    startActivity(shareIntent)
                }
            }

            imageViewClose.setOnClickListener(::onCloseClick)
        }
    }

    /**
     * Click listener for close button.
     * @param view [View] clicked.
     */
    private fun onCloseClick(view: View) { dismiss() }

    /**
     * Click listener for cancel button.
     * @param view [View] clicked.
     */
    private fun onCancelClick(view: View) { dismiss() }

    /**
     * Display download completed UI.
     */
    private fun showDownloadCompleted(intent: Intent) {
        val binding = binding
        // Stored before the views change, so the share and view buttons made visible below already
        // have an intent to act on.
        this.downloadIntent = intent

        with(binding) {
            // Swaps the layout into its completed state by hiding the progress, size and cancel
            // views and showing the completion text, share, view and close controls.
            progressBarDownloading.visibility = View.GONE
            view2ScanningBackground.visibility = View.VISIBLE
            textFile.visibility = View.GONE
            buttonCancel.visibility = View.GONE
            textContent.setTranslatedText(R.string.label_download_completed, -1)
            textWatchCompletedContent.visibility = View.VISIBLE
            shareButton.visibility = View.VISIBLE
            imageViewClose.visibility = View.VISIBLE
            viewButton.visibility = View.VISIBLE
        }
    }
}
