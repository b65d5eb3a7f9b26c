/*
 * Drives a create-contact form: it loads labels, contact types and languages into an initial
 * state, checks user input, optionally uploads an avatar and then posts the new contact,
 * publishing every outcome through LiveData. loadInitialData fills the form, and setAvatarUri
 * checks a picked image and keeps its file in avatarFile. submitContact validates, sets
 * EmptyState, runs uploadAvatar, and builds and saves the body only inside the upload's completion
 * callback. Mutable state is shared across these calls: avatarFile and avatarUri, the selected
 * labels in _labels read when the body is built, and _communicationMethods, which validation
 * rewrites with error ids. Failed calls with a message become ContactFormState.Error.
 */
package torvefen.addcontact

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.core.util.PatternsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.FilePathResolver
import app.contacts.presentation.toUiModel
import app.resources.StringIds
import app.ui2.formatTimestamp
import app.ui2.startOfDay
import com.evrinex.core.analytics.interactor.ContactListAnalytics
import com.evrinex.core.analytics.model.InteractionEvent
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.language.interactor.GetLanguages
import com.evrinex.core.torvefen.interactor.AddContact
import com.evrinex.core.torvefen.interactor.LoadContactFilters
import com.evrinex.core.torvefen.model.CommunicationMethod
import com.evrinex.core.torvefen.model.Contact
import com.evrinex.core.torvefen.model.ContactLabel
import com.evrinex.core.torvefen.model.ContactType
import com.evrinex.core.torvefen.model.CreateContactBody
import com.evrinex.core.translate.model.Language
import com.evrinex.core.upload.refactor.interactor.UploadFile
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.torvefen.LocalContactsProvider
import com.evrinex.data.torvefen.isPhoneValid
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import com.evrinex.torvefen.presentation.contacts.model.ContactTypeUIModel
import contact.form.AvatarUploadResult
import contact.form.ContactFormState
import contact.form.ContactMethodOption
import contact.form.FieldValidator
import contact.form.FormFieldError
import contact.form.PreferredLanguageUI
import app.contacts.model.LabelSelection
import java.io.File
import java.net.URLEncoder
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The class is open, with protected open mapping and upload methods a subclass may override, and
 * protected _labels and _communicationMethods it may write.
 */
open class AddContactViewModel(
    private val addContact: AddContact,
    private val loadContactFilters: LoadContactFilters,
    private val translationsManager: TranslationsManager,
    private val uploadFile: UploadFile,
    private val fileUtils: FilePathResolver,
    private val currentProfileManager: CurrentProfileManager,
    private val contactsAnalytics: ContactListAnalytics,
    private val getLanguages: GetLanguages,
) : ViewModel() {

    /**
     * Set only by processUri for the latest pick; while null, uploadAvatar skips the upload and
     * hands null to its callback.
     */
    private var avatarFile: File? = null

    /**
     * processUri compares against this so that a slower check of an older pick cannot overwrite
     * avatarFile.
     */
    private var avatarUri: Uri? = null

    val state: LiveData<ContactFormState> get() = _state
    private val _state = MutableLiveData<ContactFormState>()

    val avatarUploadResult: LiveData<AvatarUploadResult>
        get() = _avatarUploadResult
    private val _avatarUploadResult = MutableLiveData<AvatarUploadResult>()

    val labels: LiveData<List<LabelSelection>>
        get() = _labels
    /**
     * Holds only the selected labels (see setLabelFilter); when it is still null, the body gets an
     * empty label list.
     */
    protected val _labels = MutableLiveData<List<LabelSelection>>()

    val communicationMethods: LiveData<List<CommunicationMethodUI>>
        get() = _communicationMethods
    protected val _communicationMethods = MutableLiveData<List<CommunicationMethodUI>>()

    /**
     * Resolved once, on first use in buildCreateContactBody, and stays null if there was no
     * current user at that moment.
     */
    private val currentUserId by lazy { currentProfileManager.currentUser?.id }

    /**
     * Published by init as the starting list; failed validation replaces it with copies that carry
     * errorRes.
     */
    protected val defaultCommunicationMethods: List<CommunicationMethodUI> = listOf(
        CommunicationMethodUI(ContactMethodOption.PHONE),
        CommunicationMethodUI(ContactMethodOption.EMAIL),
        CommunicationMethodUI(ContactMethodOption.FACEBOOK),
        CommunicationMethodUI(ContactMethodOption.WHATS_APP),
        CommunicationMethodUI(ContactMethodOption.INSTAGRAM),
        CommunicationMethodUI(ContactMethodOption.LINKEDIN)
    )

    init {
        _communicationMethods.value = defaultCommunicationMethods
    }

    /**
     * Launched as its own coroutine, so saveContact publishes Success without waiting for the log.
     */
    private fun logCompleteCreateContactEvent(contact: Contact) = viewModelScope.launch {
        // The event is still logged if the scope gets cancelled
        withContext(NonCancellable) {
            val methodsCount = contact.communicationMethods?.size ?: 0
            // Blank and null fields are dropped before counting. Example: address and birthday
            // filled plus two methods gives an event value of 2 + 2 = 4.0.
            val filledFieldsCount = listOf(
                contact.address,
                contact.description,
                contact.birthday,
                contact.preferredLanguage,
                contact.contactType?.id
            ).filterNot { it.isNullOrBlank() }.size

            // ADD_CONTEXT is the comma-joined method types, or null when the contact has no
            // methods.
            contactsAnalytics.logContactsEvent(
                InteractionEvent.COMPLETE_CREATE_CONTACT,
                bundleOf(
                    InteractionParam.EVENT_VALUE.toAnalyticsParam() to (filledFieldsCount + methodsCount).toFloat(),
                    InteractionParam.ITEM_TITLE.toAnalyticsParam() to "Contact (${contact.id})",
                    InteractionParam.ADD_CONTEXT.toAnalyticsParam() to contact.communicationMethods?.joinToString(",") { it.type })
            )
        }
    }

    /**
     * A null message is ignored, so the state stays as it was, for example EmptyState after
     * submitContact.
     */
    private fun postError(errorMessage: String?) {
        if (errorMessage != null) {
            _state.value = ContactFormState.Error(errorMessage)
        }
    }

    /**
     * A missing or empty file gives the cloud-image error. Size is compared in whole megabytes by
     * integer division, so 26214399 bytes (24) passes and 26214400 bytes (25) is rejected.
     */
    private suspend fun processUri(uri: Uri): AvatarUploadResult {
        val file = fileUtils.getFile(uri)
        return if (file == null || !file.exists() || file.length() <= 0) {
            AvatarUploadResult.Error(translationsManager.getTranslatedValue(StringIds.message_cloud_image_error))
        } else if ((file.length() / (1024 * 1024) >= 25)) {
            val errorMsg =
                translationsManager.getTranslatedValue(StringIds.error_uploaded_file_too_large)
                    .replace("%maxFileSize%", 25.toString())
            AvatarUploadResult.Error(errorMsg)
        } else {
            // The avatar is stored only after both checks pass and only for the latest pick, so a
            // rejected pick leaves no avatar at all.
            if (uri == avatarUri) avatarFile = file
            AvatarUploadResult.Success(file)
        }
    }

    /**
     * If there is no avatar, the callback gets null and the save goes ahead. If the upload fails,
     * an error is posted and the callback is never called, so no contact is saved.
     */
    protected open suspend fun uploadAvatar(onCompleted: suspend (String?) -> Unit) {
        val file = avatarFile
        if (file == null) {
            onCompleted(null)
            return
        }

        // The file name is URL-encoded as UTF-8 before it is passed to uploadFile.
        val fileName = URLEncoder.encode(file.name, "UTF-8")
        when (val result =
            uploadFile("contact_avatar", fileName, file, "image/*")) {
            is ExecutionResult.ApiError -> postError(result.modifiedResponse)
            is ExecutionResult.NetworkError -> postError(result.errorMessage)
            is ExecutionResult.Success -> onCompleted(result.data.id)
        }
    }

    /**
     * On success the analytics event is started first, then Success is published with the contact
     * the server returned.
     */
    private suspend fun saveContact(body: CreateContactBody) {
        when (val result = addContact(body)) {
            is ExecutionResult.Success -> {
                logCompleteCreateContactEvent(result.data)
                _state.value = ContactFormState.Success(result.data)
            }
            is ExecutionResult.ApiError -> postError(result.modifiedResponse)
            is ExecutionResult.NetworkError -> postError(result.errorMessage)
        }
    }

    /**
     * Items whose validator fails are replaced by copies with errorRes set. The list is
     * republished only when at least one item fails; types with no validator always pass.
     */
    private fun validateCommunicationMethods(methods: List<CommunicationMethodUI>): Boolean {
        val updated = methods.toMutableList()
        var valid = true

        methods.forEachIndexed { i, m ->
            val validator = validatorFor(m.type)
            if (validator != null && !validator.predicate(m.changedValue)) {
                updated[i] = m.copy(errorRes = validator.errorMsg)
                valid = false
            }
        }

        if (!valid) {
            _communicationMethods.value = updated
        }

        return valid
    }

    /**
     * Blank counts as valid so an empty optional field does not block submission;
     * toCommunicationMethods drops it later.
     */
    private object PhoneFieldValidator : (String?) -> Boolean {
        override fun invoke(value: String?): Boolean = value.isNullOrBlank() || value.isPhoneValid()
    }

    private object EmailFieldValidator : (String?) -> Boolean {
        override fun invoke(value: String?): Boolean = value.isNullOrBlank()
                || PatternsCompat.EMAIL_ADDRESS.matcher(value).matches()
    }

    /**
     * PHONE and WHATS_APP share the phone check and EMAIL uses the e-mail pattern; every other
     * option returns null and is not checked.
     */
    private fun validatorFor(type: ContactMethodOption): FieldValidator? {
        return when (type) {
            ContactMethodOption.PHONE,
            ContactMethodOption.WHATS_APP -> FieldValidator(
                errorMsg = StringIds.error_field_is_invalid,
                predicate = PhoneFieldValidator
            )
            ContactMethodOption.EMAIL -> FieldValidator(
                errorMsg = StringIds.error_field_is_invalid,
                predicate = EmailFieldValidator
            )
            else -> null
        }
    }

    /**
     * Values are trimmed and blank ones dropped, so " 555 " is sent as "555" and "   " is left
     * out; the wire type comes from the option's type string.
     */
    private fun toCommunicationMethods(methods: List<CommunicationMethodUI>): List<CommunicationMethod> {
        return methods.mapNotNull { methodUI ->
            methodUI.changedValue?.trim()?.takeIf { it.isNotBlank() }?.let { data ->
                CommunicationMethod(type = methodUI.type.type, data = data)
            }
        }
    }

    private fun buildCreateContactBody(
        firstName: String,
        lastName: String,
        contactType: String?,
        description: String,
        address: String,
        communicationMethods: List<CommunicationMethodUI>,
        preferredLanguage: String?,
        birthday: Long?,
        avatarId: String?
    ): CreateContactBody {
        val convertedMethods = toCommunicationMethods(communicationMethods)
        // Takes the first PHONE method, or an empty string, and feeds it with the full name and
        // user id into the unique vcard id.
        val phone = convertedMethods.find { it.type == ContactMethodOption.PHONE.type }?.data ?: ""
        val selectedLabels = _labels.value?.map { it.contactLabel.id } ?: emptyList()
        // For example "Ann" and "Lee" give "Ann Lee"; a blank last name gives just "Ann".
        val contactName = buildString {
            append(firstName)
            if (lastName.isNotBlank()) append(" ").append(lastName)
        }
        val uniqueId = LocalContactsProvider.buildUniqueId(
            contactId = currentUserId,
            fullName = contactName,
            phoneNumber = phone
        )

        // Birthday is sent in the yyyy-MM-dd format
        val birthdayFormatted = birthday?.let { it.formatTimestamp("yyyy-MM-dd", toUTC = true) }
        return CreateContactBody(
            firstName = firstName,
            lastName = lastName,
            type = contactType,
            description = description,
            address = address,
            communicationMethods = convertedMethods,
            labels = selectedLabels,
            vcardId = uniqueId,
            preferredLang = preferredLanguage,
            birthDate = birthdayFormatted,
            avatarId = avatarId
        )
    }

    /**
     * Languages are fetched only after the filters succeed. A non-success language result still
     * yields InitialParams, with an empty locale list from mapLocales.
     */
    fun loadInitialData() {
        viewModelScope.launch {
            when (val result = loadContactFilters(false)) {
                is ExecutionResult.Success -> {
                    val labels = mapLabels(result.data.labels)
                    val types = mapContactTypes(result.data.types)
                    val translationInfo = getLanguages()
                    val selectedLocale = translationsManager.getLocaleOrNull()
                    val locales = mapLocales(translationInfo, selectedLocale)
                    _state.value = ContactFormState.InitialParams(labels, types, locales)
                }
                is ExecutionResult.ApiError -> postError(result.modifiedResponse)
                is ExecutionResult.NetworkError -> postError(result.errorMessage)
            }
        }
    }

    fun logStartCreateContactEvent() = viewModelScope.launch {
        contactsAnalytics.logContactsEvent(InteractionEvent.START_CREATE_CONTACT)
    }

    protected open fun mapContactTypes(types: List<ContactType>): List<ContactTypeUIModel> = types.map { type -> type.toUiModel() }

    protected open fun mapLabels(labels: List<ContactLabel>): List<LabelSelection> = labels.map { label -> LabelSelection(label) }

    /**
     * Any result other than Success maps to an empty list, and a missing name or code becomes an
     * empty string. isChecked marks the language whose langCode equals the selected locale.
     */
    protected open fun mapLocales(localesResult: ExecutionResult<List<Language>>, selectedLocale: String?): List<PreferredLanguageUI> {
        return (localesResult as? ExecutionResult.Success<List<Language>>)?.data?.map { preferredLanguage ->
            PreferredLanguageUI(
                language = preferredLanguage.nativeValue.orEmpty(),
                tag = preferredLanguage.langCode.orEmpty(),
                isChecked = selectedLocale == preferredLanguage.langCode
            )
        }.orEmpty()
    }
    
    /**
     * Mutates the item in place without publishing anything. Clearing errorRes drops the old error
     * until the next validation, and trimming happens later in toCommunicationMethods.
     */
    fun setMethodValue(value: String, item: CommunicationMethodUI) {
        item.changedValue = value
        item.errorRes = null
    }

    open fun submitContact(
        firstName: String,
        lastName: String,
        contactType: String?,
        description: String,
        address: String,
        communicationMethods: List<CommunicationMethodUI>,
        preferredLanguage: String?,
        birthday: Long?
    ) {
        // Validation runs synchronously, and when it fails no coroutine is launched.
        if (!validateInput(firstName, birthday, communicationMethods)) return

        viewModelScope
            .launch {
                _state.value = ContactFormState.EmptyState
                // The body is built inside the callback so it can carry the uploaded avatar id, or
                // null when there is no avatar.
                uploadAvatar { avatarId ->
                    saveContact(
                        buildCreateContactBody(
                            firstName,
                            lastName,
                            contactType,
                            description,
                            address,
                            communicationMethods,
                            preferredLanguage,
                            birthday,
                            avatarId
                        ))
                }
            }
    }

    /**
     * The old file is cleared first, so until the new pick passes processUri, and if it fails, no
     * avatar is uploaded. The result is delivered with postValue.
     */
    fun setAvatarUri(uri: Uri) {
        avatarFile = null
        avatarUri = uri

        viewModelScope.launch {
            _avatarUploadResult.postValue(processUri(uri))
        }
    }

    /**
     * Only selected entries are kept, and buildCreateContactBody sends exactly these ids.
     */
    fun setLabelFilter(labels: List<LabelSelection>) {
        _labels.value = labels.filter { label -> label.isSelected }
    }

    /**
     * All checks run even after an earlier one fails, so every error is shown at once. Method
     * errors go to _communicationMethods and field errors to a ValidationError state.
     */
    protected fun validateInput(
        firstName: String,
        birthday: Long?,
        communicationMethods: List<CommunicationMethodUI>
    ): Boolean {
        val validationErrors = mutableListOf<FormFieldError>()

        if (firstName.isBlank()) {
            validationErrors += FormFieldError.FIRST_NAME_REQUIRED
        }

        // Birthday today or in future is invalid
        birthday?.let {
            // The cutoff is the start of the current day in UTC: a birthday at today's UTC
            // midnight is rejected, and one a day earlier passes.
            val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            if (it >= utcCalendar.startOfDay().time) {
                validationErrors += FormFieldError.BIRTHDAY_INVALID
            }
        }

        val communicationMethodsValid = validateCommunicationMethods(communicationMethods)

        if (validationErrors.isNotEmpty()) {
            _state.value = ContactFormState.ValidationError(validationErrors)
        }

        // ValidationError is published only for field errors, so when only methods fail this
        // returns false without changing state.
        return validationErrors.isEmpty() && communicationMethodsValid
    }
}
