/*
 * Edits and deletes one existing contact, reusing the form state, validation and avatar upload of
 * the add-contact view model it extends. The screen starts it with loadFromArguments. That call
 * shows the contact passed in the bundle right away, then reloads its details from the server, and
 * both steps go through applyContactModel. Later steps read contactModel, which is set there.
 * Submit and delete publish Idle on contactAction and then Edited, Removed or Error, and the
 * overridden mapping methods mark the contact's current type, labels and language as selected.
 */
package app.contacts.edit

import app.contacts.action.ContactAction
import torvefen.addcontact.AddContactViewModel
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.analytics.interactor.ContactListAnalytics
import com.evrinex.core.analytics.model.InteractionEvent
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.language.interactor.GetLanguages
import com.evrinex.core.torvefen.interactor.AddContact
import com.evrinex.core.torvefen.interactor.DeleteContact
import com.evrinex.core.torvefen.interactor.EditContact
import com.evrinex.core.torvefen.interactor.LoadContactDetails
import com.evrinex.core.torvefen.interactor.LoadContactFilters
import com.evrinex.core.torvefen.model.CommunicationMethod
import com.evrinex.core.torvefen.model.ContactLabel
import com.evrinex.core.torvefen.model.ContactType
import com.evrinex.core.torvefen.model.EditContactBody
import com.evrinex.core.translate.model.Language
import com.evrinex.core.upload.refactor.interactor.UploadFile
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import com.evrinex.torvefen.presentation.contacts.model.ContactTypeUIModel
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import app.ui2.formatTimestamp
import app.content.FilePathResolver
import kotlinx.coroutines.launch
import app.contacts.model.LabelSelection
import contact.form.PreferredLanguageUI
import app.contacts.presentation.toContactUI
import app.contacts.presentation.toUiModel

/**
 * Keeps editContact, loadContactDetails, deleteContact and contactListAnalytics for itself, and
 * passes contactListAnalytics and the remaining dependencies to the parent.
 */
class EditContactViewModel(
    private val editContact: EditContact,
    private val loadContactDetails: LoadContactDetails,
    private val deleteContact: DeleteContact,
    addContact: AddContact,
    loadContactFilters: LoadContactFilters,
    translationsManager: TranslationsManager,
    uploadFile: UploadFile,
    fileUtil: FilePathResolver,
    currentProfileManager: CurrentProfileManager,
    private val contactListAnalytics: ContactListAnalytics,
    getLanguages: GetLanguages,
) : AddContactViewModel(
    addContact,
    loadContactFilters,
    translationsManager,
    uploadFile,
    fileUtil,
    currentProfileManager,
    contactListAnalytics,
    getLanguages,
) {

    /**
     * Only this class writes the latest ContactAction here, while the screen observes it through
     * contactAction.
     */
    private val mutableState = MutableLiveData<ContactAction>()
    val contactAction: LiveData<ContactAction> = mutableState
    /**
     * Stays null until applyContactModel runs. Without a contact, buildEditContactBody throws,
     * refreshMethodSelections and removeContact do nothing, and the mapping overrides select
     * nothing.
     */
    private var contactModel: ContactUIModel? = null

    private fun buildEditContactBody(
        firstName: String,
        lastName: String,
        type: String?,
        description: String,
        address: String?,
        communicationMethods: List<CommunicationMethod>,
        preferredLanguage: String?,
        birthday: Long?,
        avatarId: String?,
    ): EditContactBody {
        // The edit needs the contact's id, so calling this before any contact was applied throws
        // inside the submit coroutine.
        val id = contactModel?.id ?: throw UnsupportedOperationException("Should pass contact data")
        // Sends the selected labels currently in mutableLabels. When that holds no value, an empty
        // list is sent.
        val labelIds = _labels.value?.filter { it.isSelected }?.map { it.contactLabel.id } ?: emptyList()
        return EditContactBody(
            vcardId = id,
            communicationMethods = communicationMethods,
            firstName = firstName,
            lastName = lastName,
            labels = labelIds,
            type = type,
            description = description,
            address = address,
            preferredLang = preferredLanguage,
            birthDate = birthday?.let {
                // A null birthday sends a null birthDate; otherwise the timestamp is formatted as
                // a yyyy-MM-dd date with toUTC set.
                it.formatTimestamp(
                    format = "yyyy-MM-dd",
                    toUTC = true
                )
            },
            avatar = avatarId
        )
    }

    /**
     * On success the server copy replaces the one from the arguments; on either error the Details
     * state is replaced by Error while contactModel keeps the argument copy.
     */
    private fun fetchData(contactId: String) = viewModelScope.launch {
        when (val result = loadContactDetails(contactId)) {
            is ExecutionResult.ApiError -> mutableState.value =
                ContactAction.Error(result.modifiedResponse)

            is ExecutionResult.Success -> {
                // loadInitialData is reached only on this success path, so a failed details load
                // never starts it from here.
                loadInitialData()
                applyContactModel(result.data.toContactUI())
            }

            is ExecutionResult.NetworkError -> mutableState.value =
                ContactAction.Error(result.errorMessage)
        }
    }

    private fun List<CommunicationMethodUI>.toCommunicationMethods(): List<CommunicationMethod> =
        map {
            CommunicationMethod(
                type = it.type.type,
                data = it.changedValue?.trim().orEmpty(),
                uuid = it.uuid,
                oldData = it.data
            )
        }

    // Replaces default methods with the contact's own ones of the same type whose data differs.
    private fun refreshMethodSelections() {
        // Leaves the defaults in place when there is no contact or when its methods are null or
        // empty.
        val model = contactModel ?: return
        val models = model.communicationMethods ?: return
        if (models.isEmpty()) return
        // Works on a new list, so defaultCommunicationMethods itself is left unchanged.
        val data = defaultCommunicationMethods.toMutableList()
        var isChanged = false
        data.forEachIndexed { index, communicationMethod ->
            val selected = models.find { it.type == communicationMethod.type }
            if (selected != null && selected.data != communicationMethod.data) {
                data[index] = selected.copy()
                isChanged = true
            }
        }
        // Publishes only when at least one default was replaced.
        if (isChanged) {
            _communicationMethods.value = data
        }
    }

    private suspend fun logDeleteContact() {
        // The title embeds the contact id as text, which reads "Contact (null)" when no contact is
        // set.
        contactListAnalytics.logContactsEvent(
            InteractionEvent.DELETE_CONTACT,
            bundleOf(
                InteractionParam.ITEM_TITLE.toAnalyticsParam() to "Contact (${contactModel?.id})"
            )
        )
    }

    private suspend fun logEditContact() {
        contactListAnalytics.logContactsEvent(
            InteractionEvent.EDIT_CONTACT,
            bundleOf(
                InteractionParam.ITEM_TITLE.toAnalyticsParam() to "Contact (${contactModel?.id})"
            )
        )
    }

    private fun applyContactModel(model: ContactUIModel) {
        // Details is posted before contactModel and the labels are updated.
        mutableState.value = ContactAction.Details(model)

        contactModel = model
        refreshMethodSelections()
        // Shows only the contact's own labels, all selected, with null labels giving an empty
        // list; mapLabels later builds selections over a full label list.
        _labels.value = model.labels
            ?.map { LabelSelection(it, true) }
            .orEmpty()
    }

    /**
     * Exactly the type whose id matches the contact's type id is selected, and none is when the
     * contact or its type is missing.
     */
    override fun mapContactTypes(types: List<ContactType>): List<ContactTypeUIModel> =
        types.map { type ->
            type.toUiModel(
                isSelected = contactModel?.contactType?.id == type.id
            )
        }
    /**
     * A label is selected when the contact has a label with the same id, and it is false when
     * there is no contact or its labels are null.
     */
    override fun mapLabels(labels: List<ContactLabel>): List<LabelSelection> {
        return labels.map { label ->
            LabelSelection(
                contactLabel = label,
                isSelected = contactModel?.labels?.any { it.id == label.id } ?: false
            )
        }
    }

    override fun mapLocales(
        locales: ExecutionResult<List<Language>>,
        selectedLocale: String?,
    ): List<PreferredLanguageUI> {
        // The incoming selectedLocale is ignored and the contact's languageTag is always used,
        // which is null without a contact.
        return super.mapLocales(locales, contactModel?.languageTag)
    }

    override fun submitContact(
        firstName: String,
        lastName: String,
        type: String?,
        description: String,
        address: String,
        methods: List<CommunicationMethodUI>,
        preferredLanguage: String?,
        birthday: Long?,
    ) {
        val valid = validateInput(firstName, birthday, methods)
        // Invalid input returns without touching contactAction; validateInput belongs to the
        // parent.
        if (!valid) return

        viewModelScope.launch {
            logEditContact()
            // Idle is set before the upload starts, so a repeated Edited or Error is still
            // delivered as a new value.
            mutableState.value = ContactAction.Idle
            uploadAvatar { uploadedAvatarId ->
                val communicationMethods = methods.toCommunicationMethods()
                // A null upload result keeps the contact's current avatarId, so an unchanged
                // avatar is not cleared.
                val finalAvatarId = uploadedAvatarId ?: contactModel?.avatarId

                val body = buildEditContactBody(
                    firstName = firstName,
                    lastName = lastName,
                    type = type,
                    description = description,
                    address = address,
                    communicationMethods = communicationMethods,
                    preferredLanguage = preferredLanguage,
                    birthday = birthday,
                    avatarId = finalAvatarId
                )

                // Edited carries the contact returned by the server, but contactModel is not
                // updated from it.
                mutableState.value = when (val result = editContact(body)) {
                    is ExecutionResult.Success -> ContactAction.Edited(result.data.toContactUI())
                    is ExecutionResult.ApiError -> ContactAction.Error(result.modifiedResponse)
                    is ExecutionResult.NetworkError -> ContactAction.Error(result.errorMessage)
                }
            }
        }
    }

    fun loadFromArguments(arguments: Bundle?) {
        val extraData = arguments?.let {
            // From API 33 the typed getParcelable is used; older versions use the deprecated form
            // with a safe cast. A null bundle, a missing key or a wrong type all throw.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("contact_extra", ContactUIModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("contact_extra") as? ContactUIModel
            }
        } ?: throw UnsupportedOperationException("Should pass contact data")
        // Applying the passed copy first fills the form at once, and fetchData then refreshes it
        // with the server's version.
        applyContactModel(extraData)
        fetchData(extraData.id)
    }

    fun removeContact() {
        // Without a loaded contact there is nothing to delete, so the call is ignored.
        val model = contactModel ?: return
        viewModelScope.launch {
            logDeleteContact()
            mutableState.value = ContactAction.Idle
            // Removed carries the locally held model, since the delete result's data is not used.
            mutableState.value = when (val result = deleteContact(model.id)) {
                is ExecutionResult.Success -> ContactAction.Removed(model)
                is ExecutionResult.ApiError -> ContactAction.Error(result.modifiedResponse)
                is ExecutionResult.NetworkError -> ContactAction.Error(result.errorMessage)
            }
        }
    }
}
