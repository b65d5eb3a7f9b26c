/*
 * Builds a bottom sheet form for creating a contact and sends the entered values to
 * AddContactViewModel. On first view creation it inflates the binding, asks the view model for
 * initial data and starts observing its LiveData streams; the streams fill the label, contact
 * type, language and communication method sections and report save results. Field edits update
 * local state or the view model as they happen, and Save collects the text fields, checked chips,
 * adapter list and picked birthday into one submitContact call. A Success state runs the save
 * callback and dismisses the sheet, which in turn fires the dismiss callback.
 */
package torvefen.addcontact

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.evrinex.core.analytics.interactor.ScreenViewAnalytics
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.core.torvefen.model.Contact
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.analytics.model.toAnalyticsParamValue
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.hideKeyboard
import com.evrinex.torvefen.ext.setEnabledWithAlpha
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import com.evrinex.torvefen.presentation.contacts.model.ContactTypeUIModel
import com.evrinex.torvefen.uicomponents.TorveFenChip
import com.theartofdev.edmodo.cropper.CropImageView
import contact.form.AvatarUploadResult
import contact.form.ContactFormState
import contact.form.FormFieldError
import contact.form.PreferredLanguageUI
import contacts.adapter.CommunicationMethodAdapter
import labelselector.LabelSelectorDialog
import app.contacts.model.LabelSelection
import photo.PhotoPickerSheet
import com.squareup.pollexor.Thumbor
import app.databinding.AddContactBinding
import app.resources.ColorRes
import app.resources.StringIds
import app.resources.StyleRes
import app.ui2.loadFile
import app.ui2.loadThumbnail
import app.ui2.resolveColor
import app.ui2.showToast
import app.ui2.startOfDay
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

open class CreateContactBottomSheet : BottomSheetDialogFragment() {

    protected val translationsManager: TranslationsManager by inject()
    /**
     * Resolved lazily, on first use, from the translations manager. The birthday formatter uses
     * it, so dates follow the translation locale.
     */
    protected val locale: Locale by lazy { translationsManager.getParsedLocale() }

    protected open val viewModel: AddContactViewModel by viewModel()
    protected val imageLoader: Thumbor by inject()
    private val screenViewAnalytics: ScreenViewAnalytics by inject()
    private val configurationsManager: ConfigurationsManager by inject()

    /**
     * Created lazily so the adapter gets the injected translations manager. Its item callback goes
     * through onMethodSelected, which looks the row up by position.
     */
    private val methodsAdapter: CommunicationMethodAdapter by lazy {
        CommunicationMethodAdapter(
            translationsManager,
            ::onMethodSelected
        )
    }

    protected lateinit var binding: AddContactBinding

    /**
     * Lazy lookups below read the configuration only on first access. The two colors call
     * requireContext, so they must not be touched before the fragment is attached.
     */
    private val configData by lazy { configurationsManager.configuration?.config }
    private val secondaryColor by lazy {
        resolveColor(
            configData?.parameters?.colorSecondary, requireContext(), ColorRes.brand_secondary
        )
    }
    protected val errorColor by lazy {
        resolveColor(
            configData?.parameters?.colorError, requireContext(), ColorRes.error500
        )
    }
    protected val defaultAvatar: String?
        get() = configData?.parameters?.torveFenUserDefaultAvatar?.value
    /**
     * Holds the epoch milliseconds of the date chosen in the birthday picker and is passed to
     * submitContact as birthday; it stays null until a date is picked.
     */
    protected var contactId: Long? = null

    /**
     * Null until an InitialParams state arrives, and replaced by each selection made in the label
     * dialog.
     */
    private var labels: List<LabelSelection>? = null

    /**
     * Each callback is cleared after it runs, so one registration fires at most once.
     */
    private var saveCallback: (() -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleRes.TorveFenBottomSheetDialog)
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated only once per fragment instance. Later calls return the same
        // root, and the initial load, screen log and observer setup run only on the first call.
        if (::binding.isInitialized.not()) {
            binding = AddContactBinding.inflate(inflater, container, false)
            viewModel.loadInitialData()
            logScreenView()
            observeViewModel()
        }

        return binding.root
    }

    /**
     * Returns this fragment, so the setters can be chained before show.
     */
    fun setDismissCallback(callback: () -> Unit) = apply {
        this.dismissCallback = callback
    }

    fun setSaveCallback(callback: () -> Unit) = apply {
        this.saveCallback = callback
    }

    /**
     * A successful save calls dismiss, which leads here, so after a save both callbacks run, save
     * first.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissCallback?.invoke()
        dismissCallback = null
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dlg = dialog as? BottomSheetDialog
        val behavior = dlg?.behavior
        // Opens the sheet fully expanded. If the dialog is not a BottomSheetDialog, the safe cast
        // yields null and the state is left as it is.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        setupViews()
    }

    protected open fun logScreenView(screenName: InteractionParamValue = InteractionParamValue.SCREEN_NAME_CREATE_CONTACT) {
        screenViewAnalytics.logScreenView(
            bundleOf(
                "screen_name" to screenName.toAnalyticsParamValue(),
                "screen_class" to this::class.java.simpleName,
                InteractionParam.SECTION.toAnalyticsParam() to InteractionParamValue.SECTION_TORVEFEN_CONTACTS.toAnalyticsParamValue()
            )
        )
    }

    /**
     * Called from onCreate, before any view exists. Subclasses can override it to load other data
     * instead of logging the start of contact creation.
     */
    protected open fun loadData() {
        viewModel.logStartCreateContactEvent()
    }

    private fun setupViews() {
        setupTitle()
        // Disables Save at first, because the first name is empty. The text watcher below keeps
        // the button in step with the field.
        updateSaveButton()
        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(secondaryColor)
        setupTexts()
        binding.labelsContainer.setOnEditLabelsClickListener { showLabelsPicker() }
        binding.methodsList.adapter = methodsAdapter
        // With the animator removed, list updates from the view model redraw rows without change
        // animations.
        binding.methodsList.itemAnimator = null
        binding.etFirstName.doAfterTextChanged {
            binding.firstNameLayout.clearError()
            updateSaveButton()
        }

        binding.tvCancel.setOnClickListenerDebounced { view?.hideKeyboard(); dismiss() }
        binding.tvSave.setOnClickListenerDebounced { view?.hideKeyboard(); submitForm() }
        binding.ivAvatar.setOnClickListenerDebounced { showAvatarPicker() }
        binding.ivAvatar.loadThumbnail(defaultAvatar, imageLoader)

        setupBirthdayField()
    }

    /**
     * The field takes input only from the date picker, because the key listener is removed and it
     * cannot take focus by touch. Setting text from the picker clears any birthday error through
     * the text watcher.
     */
    private fun setupBirthdayField() {
        binding.birthday.apply {
            keyListener = null
            isFocusableInTouchMode = false
            doAfterTextChanged { binding.birthdayLayout.clearError() }
            setOnClickListenerDebounced {
                val picker = MaterialDatePicker.Builder.datePicker()
                    .setCalendarConstraints(buildDateConstraints())
                    .build()

                // The selection is epoch milliseconds at UTC midnight, formatted in UTC as a medium
                // date in the translation locale rather than the device locale.
                picker.addOnPositiveButtonClickListener { selection ->
                    contactId = selection
                    setText(DateFormat.getDateInstance(DateFormat.MEDIUM, locale).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(selection)))
                }

                picker.show(childFragmentManager, MaterialDatePicker::class.java.simpleName)
            }
        }
    }

    private fun showLabelsPicker() {
        // Does nothing until InitialParams has supplied labels, so the edit action is inert before
        // the first load.
        if (labels == null) return
        LabelSelectorDialog.newInstance()
            .withLabels(labels!!)
            .withSelectionListener { updatedLabels ->
                labels = updatedLabels
                // Both the local copy and the view model get the new selection. The local copy is
                // what the next dialog opens with.
                viewModel.setLabelFilter(updatedLabels)
            }
            .show(childFragmentManager, LabelSelectorDialog::class.java.simpleName)
    }

    private fun showAvatarPicker() {
        PhotoPickerSheet()
            .setCrop(true)
            .setImageSources(PhotoPickerSheet.ImageSource.GALLERY)
            .setCropShape(CropImageView.CropShape.OVAL)
            .setOnImageSelected { uri -> viewModel.setAvatarUri(uri) }
            .show(childFragmentManager, PhotoPickerSheet::class.java.simpleName)
    }

    private fun observeViewModel() {
        // Only EmptyState shows the progress overlay. Error and ValidationError hide it, and
        // Success leaves it showing because the sheet is about to be dismissed.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ContactFormState.Success -> onContactSaved(state.contact)
                is ContactFormState.EmptyState -> binding.flProgress.visibility = View.VISIBLE
                is ContactFormState.InitialParams -> applyUi(state.labels, state.types, state.languages)
                is ContactFormState.ValidationError -> renderState(state)
                is ContactFormState.Error -> {
                    binding.flProgress.visibility = View.GONE
                    context?.let { showToast(it, state.message) }
                }

                else -> Unit
            }
        }

        viewModel.avatarUploadResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is AvatarUploadResult.Success -> binding.ivAvatar.loadFile(result.file)
                is AvatarUploadResult.Error -> context?.let { showToast(it, result.message) }
            }
        }

        viewModel.labels.observe(viewLifecycleOwner) {
            binding.labelsContainer.setLabels(it)
        }

        viewModel.communicationMethods.observe(viewLifecycleOwner) {
            methodsAdapter.submitList(it)
        }
    }

    private fun applyUi(
        labels: List<LabelSelection>,
        types: List<ContactTypeUIModel>,
        languages: List<PreferredLanguageUI>
    ) {
        this.labels = labels
        showContactTypes(types)
        showLanguages(languages)
    }

    /**
     * Each listed error is shown on its own field. Error kinds other than these two are ignored
     * here.
     */
    private fun renderState(state: ContactFormState.ValidationError) {
        binding.flProgress.visibility = View.GONE
        state.errors.forEach { error ->
            when (error) {
                FormFieldError.FIRST_NAME_REQUIRED -> binding.firstNameLayout.showErrorResource(
                    StringIds.error_field_is_required
                )

                FormFieldError.BIRTHDAY_INVALID -> binding.birthdayLayout.showErrorResource(
                    StringIds.error_field_is_invalid
                )

                else -> Unit
            }
        }
    }

    protected open fun setupTitle() {
        binding.title.text = translationsManager.getTranslatedValue(StringIds.title_create_contact)
    }

    private fun setupTexts() {
        binding.tvSave.text = translationsManager.getTranslatedValue(StringIds.label_save)

        // First name hint with the required marker in the error color
        binding.firstNameHint.apply {
            // The marker span covers only the appended text. For a label of length 10, start is 10
            // and after appending " *" the length is 12, so the span is [10, 12).
            val spannableBuilder = SpannableStringBuilder().apply {
                append(translationsManager.getTranslatedValue(StringIds.label_first_name))
                val foregroundColorSpan = ForegroundColorSpan(errorColor)
                val start = length
                append(" *")
                setSpan(foregroundColorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            text = SpannedString(spannableBuilder)
        }
        binding.tvCancel.text = translationsManager.getTranslatedValue(StringIds.button_cancel)
        binding.lastNameHint.text = translationsManager.getTranslatedValue(StringIds.label_last_name)
        binding.tvContactTypeHint.text =
            translationsManager.getTranslatedValue(StringIds.label_contact_type)
        binding.tvLanguageHint.text =
            translationsManager.getTranslatedValue(StringIds.label_preferred_language)
        binding.aboutTitle.text = translationsManager.getTranslatedValue(StringIds.label_about)
        binding.descriptionHint.text =
            translationsManager.getTranslatedValue(StringIds.label_description)
        binding.addressHint.text = translationsManager.getTranslatedValue(StringIds.label_address)
        binding.birthdayHint.text = translationsManager.getTranslatedValue(
            StringIds.label_birthday
        )
        binding.contactMethodsTitle.text =
            translationsManager.getTranslatedValue(StringIds.title_contact_methods)
    }

    /**
     * The hint and the scroll container are hidden when the list is empty. Old chips are removed
     * before new ones are added, so a repeated emission does not duplicate them.
     */
    protected open fun showContactTypes(types: List<ContactTypeUIModel>) {
        val hasTypes = types.isNotEmpty()
        binding.tvContactTypeHint.isVisible = hasTypes
        binding.svTypeContainer.isVisible = hasTypes
        binding.contactTypeChips.removeAllViews()
        types.forEach { model ->
            binding.contactTypeChips.addView(
                createChip(
                    context = binding.root.context,
                    title = model.title,
                    value = model.id,
                    isSelected = model.isSelected
                )
            )
        }
    }

    protected open fun showLanguages(languages: List<PreferredLanguageUI>) {
        val hasLanguages = languages.isNotEmpty()
        binding.tvLanguageHint.isVisible = hasLanguages
        binding.svLanguageContainer.isVisible = hasLanguages

        binding.languageChips.removeAllViews()
        languages.forEach { language ->
            binding.languageChips.addView(
                createChip(
                    context = binding.root.context,
                    title = language.language,
                    value = language.tag,
                    isSelected = language.isChecked
                )
            )
        }
    }

    /**
     * A generated id gives each chip a unique id, so checkedChipId can find it with findViewById.
     * The tag holds the value (type id or language tag) that submitForm reads back.
     */
    private fun createChip(
        context: Context,
        title: String,
        value: String,
        isSelected: Boolean
    ) = TorveFenChip(context).apply {
        id = View.generateViewId()
        isCheckedIconVisible = false
        isCheckable = true
        isChecked = isSelected
        text = title
        tag = value
    }

    /**
     * Positions are checked against the adapter's current list, so a callback for a row that is no
     * longer there is dropped.
     */
    private fun onMethodSelected(position: Int, value: String) {
        methodsAdapter.currentList.getOrNull(position)?.let {
            viewModel.setMethodValue(value, it)
        }
    }

    /**
     * The callback is invoked and cleared before dismiss, so it runs only once even if Success is
     * observed again.
     */
    private fun onContactSaved(contact: Contact) {
        saveCallback?.invoke()
        saveCallback = null
        dismiss()
    }

    /**
     * The validator is anchored to the start of today as returned by startOfDay, so the picker
     * disables dates after that point.
     */
    private fun buildDateConstraints(): CalendarConstraints {
        val today = Calendar.getInstance()
        val startOfToday = today.startOfDay()
        return CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.before(startOfToday.time))
            .build()
    }

    private fun submitForm() {
        val firstName = binding.etFirstName.text.toString().trim()
        val lastName = binding.lastName.text.toString().trim()
        // If no chip is checked, checkedChipId is View.NO_ID, findViewById returns null, and the
        // value sent is null. The same applies to preferredLanguage.
        val contactType = binding.contactTypeChips
            .run { findViewById<View>(checkedChipId)?.tag?.toString() }
        val description = binding.description.text.toString().trim()
        val address = binding.address.text.toString().trim()
        // The adapter's list is sent as it stands, including values already pushed through
        // setMethodValue.
        val communicationMethods = methodsAdapter.currentList
        val preferredLanguage = binding.languageChips
            .findViewById<View>(binding.languageChips.checkedChipId)?.tag?.toString()

        viewModel.submitContact(
            firstName = firstName,
            lastName = lastName,
            contactType = contactType,
            description = description,
            address = address,
            communicationMethods = communicationMethods,
            preferredLanguage = preferredLanguage,
            birthday = contactId,
        )
    }

    /**
     * Save is enabled only when the untrimmed first name has a non-blank character. Text made only
     * of spaces keeps it disabled, which matches the trim done in submitForm.
     */
    private fun updateSaveButton() {
        binding.tvSave.setEnabledWithAlpha(binding.etFirstName.text.toString().isNotBlank())
    }
}
