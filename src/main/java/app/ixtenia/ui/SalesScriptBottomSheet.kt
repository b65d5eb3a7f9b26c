/*
 * Shows a bottom sheet that hosts a nested navigation graph of sales scripts and opens it fully
 * expanded. Selection runs through the activity-scoped SimpleViewModel: each script its LiveData
 * emits goes to the callback given to setSelectionCallback, or closes the sheet if no callback was
 * set. The system back press and the toolbar navigation icon both go through the dialog's back
 * dispatcher, which pops the nested stack before dismissing. Cancel dismisses directly. Toolbar
 * titles and the back arrow follow the current destination, using translated text and the
 * configured secondary color.
 */
package app.ixtenia.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.DialogSalesScriptHostBinding
import app.resources.ColorRes
import app.resources.DimenRes
import app.resources.StringIds
import app.resources.StyleRes
import app.toolbar.ToolbarTitleListener
import app.ui2.resolveColor
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.evrinex.core.config.model.Configuration
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.presentation.galvozo.model.SalesScriptUIModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SalesScriptBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: DialogSalesScriptHostBinding

    /**
     * Scoped to the activity, so a script passed to updateScript from elsewhere in the same
     * activity reaches this sheet.
     */
    private val viewModel by activityViewModel<SimpleViewModel>()

    private val translationsManager by inject<TranslationsManager>()

    private val configurationsManager: ConfigurationsManager by inject<ConfigurationsManager>()
    private val configuration: Configuration? by lazy { configurationsManager.getConfiguration() }

    /**
     * Uses requireContext, so it must first be read while the fragment is attached; setupToolbar
     * reads it from onViewCreated.
     */
    private val secondaryColor by lazy { configuration?.config?.parameters?.colorSecondary.resolveColor(requireContext(), ColorRes.brand_secondary) }

    private var onScriptSelected: ((SalesScriptUIModel, DialogFragment) -> Unit)? = null

    /**
     * Returns the sheet so the call can be chained. The callback is only a field and is not saved,
     * so a recreated sheet has none and just dismisses on selection.
     */
    fun setSelectionCallback(listener: (SalesScriptUIModel, DialogFragment) -> Unit) = apply {
        onScriptSelected = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleRes.TorveFenBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSalesScriptHostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        observeScript()
        setupViews()
    }

    private fun observeScript() {
        viewModel.script.observe(viewLifecycleOwner) { script ->
            onScriptSelected?.invoke(script, this@SalesScriptBottomSheet) ?: run {
                dismiss()
            }
        }
    }

    private fun setupToolbar() {
        // Uses the controller of the child NavHostFragment in scriptNav, not the activity's
        // controller.
        val navController = binding.scriptNav.getFragment<NavHostFragment>().navController
        registerBackHandler(navController)
        val color = secondaryColor
        val arrowDrawable = DrawerArrowDrawable(binding.root.context).apply {
            // A progress of 1 draws the arrow end of the drawer-arrow animation.
            progress = 1.0f
            this.color = color
        }
        val title = translationsManager.getTranslatedValue(StringIds.title_sales_scripts)
        navController.addOnDestinationChangedListener(
            ToolbarTitleListener(
                toolbar = binding.toolbar,
                titleKey = "KEY_SCRIPT_PARENT_NAME",
                defaultIcon = arrowDrawable,
                defaultTitle = title
            )
        )
    }

    private fun setupViews() {
        setupToolbar()
        styleToolbar(binding.toolbar)
        binding.tvCancel.text = translationsManager.getTranslatedValue(StringIds.button_cancel)
        binding.tvCancel.setOnClickListener(::handleCancelClick)
    }

    private fun registerBackHandler(navController: NavController) {
        // Pop the nested navigation first; dismiss the sheet once nothing is left to pop
        (dialog as BottomSheetDialog).onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // popBackStack returns false at the start destination, where nothing is left to pop.
            val deckPopped = navController.popBackStack()
            if (!deckPopped) {
                // The callback is disabled before dismissing so it stops catching back presses
                // while the dialog closes.
                isEnabled = false
                dismiss()
            }
        }
    }

    private fun styleToolbar(
        toolbar: MaterialToolbar
    ) {
        // Sets a listener for navigation icon clicks
        toolbar.setNavigationOnClickListener(::handleNavigationClick)
        // Only the top corners are rounded, so the white toolbar background matches the sheet's
        // top edge.
        val topRadius = resources.getDimension(DimenRes.radius_16)
        val shapeModel = ShapeAppearanceModel.Builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, topRadius)
            .setTopRightCorner(CornerFamily.ROUNDED, topRadius)
            .build()

        val shape = MaterialShapeDrawable(shapeModel).apply {
            fillColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), ColorRes.white))
        }
        toolbar.background = shape
    }

    private fun handleNavigationClick(view: View) {
        val dialog = dialog as BottomSheetDialog
        // Sends the icon click through the same back callback, so it pops nested screens before it
        // dismisses the sheet.
        dialog.onBackPressedDispatcher.onBackPressed()
    }

    private fun handleCancelClick(view: View) {
        dismiss()
    }
}
