/*
 * Shows a bottom sheet that asks whether an event was sent to a contact, and lets the user confirm
 * it or reject it. newInstance stores the EventUI in the arguments. onViewCreated starts observing
 * the view model, wires the buttons, then passes those arguments to the view model to load.
 * Details binds the title, avatar, method icon and cover. Yes and No lock the buttons and ask the
 * view model to act. Completed swaps in a Completed button and auto-dismisses; Error unlocks the
 * buttons again. On dismiss, exactly one of the chained callbacks fires, chosen by whether
 * completion was reached.
 */
package com.evrinex.torvefen.presentation.scriptsendconfirmation

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import com.evrinex.core.torvefen.model.ActivityEvent
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import com.evrinex.torvefen.presentation.contactdetails.model.EventUI
import app.content.DownloadCoverRenderer
import app.resources.ColorRes
import app.resources.DimenRes
import app.resources.StringIds
import app.resources.StyleRes
import app.databinding.DialogJaltaDexConfirmationBinding
import app.jaltadex.JaltaDexConfirmationViewModel
import app.jaltadex.JaltaDexState
import app.ui2.createIxteNiaDrawable
import app.ui2.loadThumbnail
import app.ui2.resolveColor
import app.ui2.showToast
import contact.form.ContactMethodOption
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import galvozo.FileMediaType
import com.squareup.pollexor.Thumbor

class JaltaDexConfirmationDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogJaltaDexConfirmationBinding

    /**
     * Both callbacks are held until onDismiss, which invokes at most one of them and then clears
     * both, so they fire at most once per dismiss.
     */
    private var onCancelCallback: (() -> Unit)? = null
    private var onCompleteCallback: ((ActivityEvent) -> Unit)? = null

    /**
     * Set only by showCompletion; onDismiss reads it to choose between the cancel callback and the
     * complete callback.
     */
    private var isCompleted = false
    /**
     * Filled from the Completed state. If it were still null when a completed dialog is dismissed,
     * neither callback would fire.
     */
    private var activityEvent: ActivityEvent? = null

    private val translationsManager: TranslationsManager by inject()
    private val configurationsManager: ConfigurationsManager by inject()
    private val imageOptions: Thumbor by inject()
    private val imageLoader: DownloadCoverRenderer by inject()
    /**
     * Read once on first use. Every colour below falls back to a bundled colour resource if any
     * link in the configuration chain is null.
     */
    private val configuration by lazy {
        configurationsManager.getConfiguration()
    }
    private val viewModel: JaltaDexConfirmationViewModel by viewModel()
    /**
     * A getter, so the configuration is re-read on each access. It can still yield null, and
     * loadThumbnail then receives a null URL.
     */
    private val defaultAvatarUrl: String? get() = configuration?.config?.parameters?.torveFenUserDefaultAvatar?.value
    /**
     * These lazy colours call requireContext, so they must first be read while the fragment is
     * attached; setupButtons and bindEventIcon read them after the view exists.
     */
    private val success100Color: Int by lazy {
        configuration?.config?.parameters?.colorSuccess100.resolveColor(requireContext(), ColorRes.success100)
    }
    private val success600Color: Int by lazy {
        configuration?.config?.parameters?.colorSuccess600.resolveColor(requireContext(), ColorRes.success600)
    }
    private val success500Color: Int by lazy {
        configuration?.config?.parameters?.colorSuccess.resolveColor(requireContext(), ColorRes.success500)
    }
    private val secondaryColor: Int by lazy {
        configuration?.config?.parameters?.colorSecondary.resolveColor(requireContext(), ColorRes.brand_secondary)
    }
    /**
     * Runs 3 s after completion. The guard skips dismiss when the sheet is already closed, for
     * example after a tap on Completed, or when the fragment is being removed.
     */
    private val dismissRunnable = Runnable {
        if (dialog?.isShowing == true && !isRemoving) {
            dismiss()
        }
    }

    companion object {
        fun newInstance(eventUI: EventUI): JaltaDexConfirmationDialog {
            val fragment = JaltaDexConfirmationDialog()

            // The whole arguments bundle is later handed to viewModel.loadActivityEvent in
            // onViewCreated.
            val bundle = bundleOf("activity_log_extra" to eventUI)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleRes.TorveFenBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogJaltaDexConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * super runs first; then the callback choice depends on isCompleted, so cancelling before
     * completion reports a cancel even if a request is still running.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isCompleted) {
            onCancelCallback?.invoke()
        } else {
            activityEvent?.let { onCompleteCallback?.invoke(it) }
        }

        onCompleteCallback = null
        onCancelCallback = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered before loading starts, so the state produced by the load
        // reaches bindEvent.
        observeViewModel()
        setupButtons()
        // The view model receives the raw arguments bundle, which may be null if the fragment was
        // not built through newInstance.
        viewModel.loadActivityEvent(arguments)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Returns this so callers can chain both setters on newInstance before showing the dialog.
     */
    fun setOnCancelCallback(callback: (() -> Unit)?): JaltaDexConfirmationDialog {
        onCancelCallback = callback
        return this
    }

    fun setOnCompleteCallback(callback: ((ActivityEvent) -> Unit)?): JaltaDexConfirmationDialog {
        onCompleteCallback = callback
        return this
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so no state is delivered to a destroyed binding.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is JaltaDexState.Details -> bindEvent(state.event)
                is JaltaDexState.Completed -> {
                    // The event is stored before showCompletion marks the dialog complete, so
                    // onDismiss has it to pass on.
                    activityEvent = state.doneEvent
                    showCompletion()
                }
                is JaltaDexState.Error -> {
                    // context is null once the fragment is detached, and the toast is then
                    // skipped. The buttons are restored so the user can retry.
                    context?.showToast(state.message)
                    setButtonsEnabled(true)
                    stopButtonLoading()
                }
            }
        }
    }

    private fun setupButtons() {
        with(binding) {
            btnNo.text = translationsManager.getTranslatedValue(StringIds.button_not_yet)
            btnYes.text = translationsManager.getTranslatedValue(StringIds.button_confirm_sending_message)
            btnCompleted.text = translationsManager.getTranslatedValue(StringIds.button_completed)

            btnYes.setTextColor(success500Color)
            btnYes.iconTint = ColorStateList.valueOf(success500Color)

            btnCompleted.setTextColor(success600Color)
            btnCompleted.iconTint = ColorStateList.valueOf(success600Color)
            btnCompleted.setBackgroundColor(success100Color)
            // A plain dismiss; because isCompleted is already true, onDismiss reports the stored
            // event.
            btnCompleted.setOnClickListener { dismiss() }

            // Both buttons are disabled during the request so the other action cannot start, but
            // only the tapped button shows the loading state.
            btnYes.setOnClickListenerDebounced {
                setButtonsEnabled(false)
                binding.btnYes.startLoading()
                viewModel.onMarkEventAsDone()
            }

            btnNo.setOnClickListenerDebounced {
                setButtonsEnabled(false)
                binding.btnNo.startLoading()
                viewModel.onDeleteActivityEvent()
            }
        }
    }

    /**
     * btnCompleted is left alone; it is only shown after completion.
     */
    private fun setButtonsEnabled(isEnabled: Boolean) {
        with(binding) {
            btnYes.isEnabled = isEnabled
            btnNo.isEnabled = isEnabled
        }
    }

    private fun bindEvent(ui: EventUI) {
        with(binding) {
            // The placeholders are replaced literally, and a null itemName becomes "". For
            // example, "Sent %event_name%?" with no item name becomes "Sent ?".
            tvTitle.text = translationsManager.getTranslatedValue(StringIds.title_did_send_event_to_contact)
                .replace("%contact.full_name%", ui.userFullName)
                .replace("%event_name%", ui.itemName.orEmpty())

            // If the user has no avatar, the configured default URL is used instead.
            ivAvatar.loadThumbnail(
                url = ui.userAvatar ?: defaultAvatarUrl,
                thumbor = imageOptions,
            )

            // A null method is treated as DEFAULT_SHARING, so an icon lookup is always attempted.
            bindEventIcon(ui.communicationMethod ?: ContactMethodOption.DEFAULT_SHARING)

            // A non-blank ixteNiaId shows a generated drawable and skips the cover loader. ivPlay
            // keeps whatever visibility it had in the layout.
            if (!ui.ixteNiaId.isNullOrBlank()) {
                val scriptDrawable = ivEventCover.context.createIxteNiaDrawable()
                ivEventCover.setImageDrawable(scriptDrawable)
            } else {
                // The play overlay is shown only for VIDEO; any other type, including null, hides
                // it.
                ivPlay.visibility = if (ui.dlFileType == FileMediaType.VIDEO) View.VISIBLE else View.GONE

                // A missing cover URL becomes "" and a missing type becomes WEB_DOC, which is
                // passed to the renderer.
                imageLoader.displayCover(
                    url = ui.dlCoverImage.orEmpty(),
                    coverView = ivEventCover,
                    dlFileType = (ui.dlFileType) ?: FileMediaType.WEB_DOC,
                )
            }
        }
    }

    /**
     * Chooses between the installed app's icon and a resource drawable. If neither exists, the
     * view keeps its current image.
     */
    private fun bindEventIcon(communicationMethod: ContactMethodOption) {
        with(binding.ivMethod) {
            // 1) Prefer installed-app icon if available (untinted)
            val appIcon = context.loadAppIcon(communicationMethod.packageName)

            // 2) Resolve drawable resource ID
            val resId = communicationMethod.drawableRes

            if (appIcon != null) {
                setAvatarDrawable(appIcon)
            } else {
                // 3) Fall back to the drawable resource
                if (resId != null) {
                    // Only methods without a package, other than COPY and DEFAULT_SHARING, get the
                    // secondary tint; those two keep their own drawable colours.
                    val isNonAppMethod =
                        communicationMethod != ContactMethodOption.COPY &&
                            communicationMethod != ContactMethodOption.DEFAULT_SHARING &&
                            communicationMethod.packageName == null

                    // mutate gives this view its own drawable state, so setTint does not recolour
                    // other users of the same resource.
                    val styledDrawable = ContextCompat.getDrawable(context, resId)?.mutate()?.apply {
                        if (isNonAppMethod) setTint(secondaryColor)
                    }
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    setImageDrawable(styledDrawable)

                    // Apply content padding if it's an icon from resources (not app-provided)
                    if (communicationMethod.packageName == null) {
                        val padding = resources.getDimensionPixelSize(DimenRes.dimen_8)
                        // Posted to the view's message queue, so the 8dp content padding is
                        // applied after the current pass rather than immediately.
                        post { setContentPadding(padding, padding, padding, padding) }
                    }
                }
            }
        }
    }

    /**
     * A null package gives null. runCatching turns a lookup failure, such as an app that is not
     * installed, into null, which sends bindEventIcon to the resource fallback.
     */
    private fun Context.loadAppIcon(packageName: String?): Drawable? = packageName
        ?.let { runCatching { packageManager.getApplicationIcon(it) }.getOrNull() }

    private fun ShapeableImageView.setAvatarDrawable(drawable: Drawable) {
        // The bitmap is the small icon size plus the 2dp padding in pixels; for example, a 24px
        // width and 2px padding give a 26px-wide bitmap, which is then centred without scaling.
        val paddingPx = resources.getDimensionPixelSize(DimenRes.dimen_2)
        val iconWidth = resources.getDimensionPixelSize(DimenRes.opp_man_icon_small_width) + paddingPx
        val iconHeight = resources.getDimensionPixelSize(DimenRes.opp_man_icon_small_height) + paddingPx

        drawable.toBitmap(width = iconWidth, height = iconHeight)?.let {
            scaleType = ImageView.ScaleType.CENTER
            setImageBitmap(it)
        } ?: apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageDrawable(drawable)
        }
    }

    private fun showCompletion() {
        // Set before anything else, so any dismiss from this point, manual or timed, reports
        // completion.
        isCompleted = true
        with(binding) {
            // Schedules the automatic close 3000 ms later; dismissRunnable's guard covers the case
            // where the user has already closed the sheet.
            root.postDelayed(dismissRunnable, 3000L)
            val transition = AutoTransition()
                .apply {
                    duration = 200
                    addTarget(btnYes)
                    addTarget(btnNo)
                    addTarget(btnCompleted)
                }
            // Must run before the visibility changes below, so that the three targeted buttons
            // animate over 200 ms.
            TransitionManager.beginDelayedTransition(root, transition)

            btnCompleted.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps their space, so the sheet's height does not change
            // when Completed appears.
            btnYes.visibility = View.INVISIBLE
            btnNo.visibility = View.INVISIBLE
        }
    }

    /**
     * Both buttons are stopped because the code does not track which one started loading.
     */
    private fun stopButtonLoading() {
        with(binding) {
            btnYes.stopLoading()
            btnNo.stopLoading()
        }
    }
}
