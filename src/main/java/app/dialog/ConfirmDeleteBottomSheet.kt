/*
 * A confirmation bottom sheet for deleting an item. onCreate applies a transparent, title-less
 * style, and onCreateView inflates the layout and wires the two buttons. The button labels are
 * translated, and the button colours come from configuration parameters with local colour
 * resources passed alongside. Delete runs the callback given to setDismissCallback and then closes
 * the sheet, while Cancel only closes it. The callback is held only in memory, so it must be set
 * before the sheet is shown.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.databinding.DialogDeleteItemBinding
import app.resources.ColorRes
import app.resources.StringIds
import app.resources.StyleRes
import app.ui2.resolveColor
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import org.koin.android.ext.android.inject

class ConfirmDeleteBottomSheet :
    BottomSheetDialogFragment() {

    private val translationsManager by inject<TranslationsManager>()

    private val configurationsManager by inject<ConfigurationsManager>()
    /**
     * Read once, when the fragment is constructed, through the injected manager, so later
     * configuration changes are not seen by this instance; it is null when any link in the chain
     * is missing.
     */
    private val parameters: Parameters? =
        configurationsManager.configuration?.config?.parameters

    /**
     * Set only through setDismissCallback and never written to the saved state.
     */
    private var dismissCallback: (() -> Unit)? = null
    private lateinit var binding: DialogDeleteItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleRes.TorveFenBottomSheetDialog_Transparent)
        // Recreated after a rotation or a process restore, the sheet has lost its callback, so it
        // closes rather than offer a Delete that would do nothing.
        if (savedInstanceState != null && dismissCallback == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before the dialog's content is set, which is why this
        // is done here, before the view exists.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDeleteItemBinding.inflate(inflater, container, false)
        setupButtons()
        return binding.root
    }

    /**
     * Returns this so the call can be chained onto construction before the sheet is shown.
     */
    fun setDismissCallback(dismissCallback: () -> Unit): ConfirmDeleteBottomSheet {
        this.dismissCallback = dismissCallback
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupButtons() {
        binding.tvDelete.text = translationsManager.getTranslatedValue(StringIds.button_delete)
        binding.tvCancel.text = translationsManager.getTranslatedValue(StringIds.button_cancel)

        // Because parameters is nullable, the safe call can hand null to resolveColor, and the
        // error600 resource is passed with it.
        val deletionButtonColor = parameters?.colorError.resolveColor(
            binding.root.context,
            ColorRes.error600
        )

        val cancelButtonColor = parameters?.colorSecondary.resolveColor(
            binding.root.context, ColorRes.brand_secondary
        )

        binding.tvCancel.setTextColor(cancelButtonColor)
        binding.tvDelete.setTextColor(deletionButtonColor)

        // The callback runs before dismiss, and if no callback was set, Delete only closes the
        // sheet.
        binding.tvDelete.setOnClickListenerDebounced {
            dismissCallback?.invoke()
            dismiss()
        }

        binding.tvCancel.setOnClickListenerDebounced {
            dismiss()
        }


    }
}
