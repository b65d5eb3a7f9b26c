/*
 * Hosts item picking inside an expanded bottom sheet that contains its own navigation graph. The
 * activity-scoped EmptyViewModel carries each picked item to observeItems, which passes it to the
 * registered callback or closes the sheet. onViewCreated expands the dialog, starts observing,
 * then wires the toolbar, back handling and cancel button. setItemCallback returns the fragment
 * itself, so the callback can be set in the same expression that creates the sheet.
 */
package torvovia

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import app.toolbar.ToolbarTitleListener
import app.databinding.PickDlFileDialogBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.resources.ColorRes
import app.resources.DimenRes
import app.resources.StringIds
import app.resources.StyleRes
import app.ui2.resolveColor

/**
 * Bottom sheet that wraps a nav host where the user picks a Digital Library item.
 *
 * Picked items propagate to the caller via [setItemCallback]; if no callback is
 * registered, the sheet dismisses itself.
 */
class TorvoViaBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: PickDlFileDialogBinding

    /**
     * The callback receives this fragment as well as the item, because the sheet does not dismiss
     * itself while a callback is set.
     */
    private var itemCallback: ((TorvoViaItem, DialogFragment) -> Unit)? = null
    /**
     * Activity scope means any code in the same activity that calls setItem on this view model
     * reaches the observer below.
     */
    private val viewModel: EmptyViewModel by activityViewModel()
    private val translationsManager: TranslationsManager by inject()
    private val configurationsManager: ConfigurationsManager by inject()
    /**
     * Read once, on first access, and may be null.
     */
    private val configuration: Configuration? by lazy { configurationsManager.configuration }

    /**
     * Lazy because requireContext only works once the fragment is attached; any null along the
     * configuration chain leaves resolveColor to use the brand_secondary fallback.
     */
    private val accentColor by lazy {
        configuration?.config?.parameters?.colorSecondary
            .resolveColor(requireContext(), ColorRes.brand_secondary)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleRes.TorveFenBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        binding = PickDlFileDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Open the sheet fully expanded.
        (dialog as? BottomSheetDialog)?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)

        observeItems()

        setupViews()
    }

    private fun observeItems() {
        // invoke returns Unit, which is never null, so dismiss() runs only when no callback is
        // set.
        viewModel.item.observe(viewLifecycleOwner) { value: TorvoViaItem ->
            itemCallback        // May be null
                ?.invoke(value, this)
                ?: dismiss()
        }
    }

    private fun setupToolbar() {
        // getFragment casts the fragment held by navHost, so that container must hold a
        // NavHostFragment.
        val navController = binding.navHost.getFragment<NavHostFragment>().navController

        // Back presses go to the nav controller first; when it does not handle them,
        // the callback is disabled and the sheet is dismissed.
        (dialog as BottomSheetDialog).onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (!navController.popBackStack()) {
                // Disabling the callback first keeps later back presses from being routed here
                // again while the sheet closes.
                this.isEnabled = false
                dismiss()
            }
        }

        val drawable = DrawerArrowDrawable(binding.root.context).also {
            // Progress 1 draws the drawable fully as a back arrow rather than the menu icon.
            it.setProgress(1F)
            it.setColor(accentColor)
        }
        val defaultTitle = translationsManager.getTranslatedValue(StringIds.title_navigation_digital_library)
        navController.addOnDestinationChangedListener(
            ToolbarTitleListener(
                binding.toolbar,
                "KEY_DL_ITEM_NAME",
                drawable,
                defaultTitle,
            )
        )
    }

    private fun applyToolbarShape(toolbar: MaterialToolbar) {
        // Only the top corners are rounded, with 0 being the rounded corner family; the bottom
        // corners stay square.
        val radius = resources.getDimension(DimenRes.radius_16)
        toolbar.background = MaterialShapeDrawable(
            ShapeAppearanceModel.Builder()
                .setTopLeftCorner(0, radius)
                .setTopRightCorner(0, radius)
                .build()
        ).apply {
            setFillColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), ColorRes.white)
                )
            )
        }
    }

    private fun setupViews() {
        setupToolbar()

        applyToolbarShape(binding.toolbar)

        binding.cancel.text = translationsManager.getTranslatedValue(StringIds.button_cancel)
        // Cancelling only closes the sheet; the item callback is not called.
        binding.cancel.setOnClickListener { dismiss() }
    }

    /**
     * Setting the callback before show() means the first delivered item is routed to it instead of
     * closing the sheet.
     */
    fun setItemCallback(callback: (TorvoViaItem, DialogFragment) -> Unit) = apply {
        this.itemCallback = callback
    }
}
