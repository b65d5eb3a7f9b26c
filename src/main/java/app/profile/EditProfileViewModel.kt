/*
 * Backs a profile editing screen: it loads the user's profile, saves edited names and custom
 * attributes, uploads avatar and cover images, and turns custom attributes into form rows. Each
 * operation runs in viewModelScope and ends by pushing a ProfileResult into resultLiveData, so the
 * screen observes one stream carrying states, errors and form updates. A successful fetch stores
 * the profile in currentProfile and userId and then starts the community and custom attribute
 * loads, which read those fields. Image uploads add extras to the shared resultIntent, and a flag
 * records a first upload so that a later one reports 444. Server violations are matched to
 * attribute rows by the index in their property path.
 */
package app.profile

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.community.interactor.CommunityInteractors
import com.evrinex.core.profile.interactor.ProfileInteractors
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.core.user.interactor.GetCustomAttributes
import com.evrinex.core.user.model.AttributeType
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import com.yanbal.android.maya.pe.R
import java.io.File
import kotlinx.coroutines.launch
import profile.edit.AttributeField
import profile.edit.FormItem
import profile.edit.ProfileResult
import profile.edit.toBooleanItem
import profile.edit.toDatePickerItem
import profile.edit.toDateTimePickerItem
import profile.edit.toFloatItem
import profile.edit.toIntegerItem
import profile.edit.toTelItem
import profile.edit.toTextAreaItem
import profile.edit.toTextItem
import profile.edit.toUnknownItem
import profile.edit.toUrlItem

/**
 * All network work is launched in viewModelScope, so results arrive on the scope's dispatcher and
 * are written to resultLiveData with its value setter.
 */
internal class EditProfileViewModel(
    private val dbCleaner: DBCleaner,
    private val translationsManager: TranslationsManager,
    private val profileInteractors: ProfileInteractors,
    private val communityInteractors: CommunityInteractors,
    private val getCustomAttributes: GetCustomAttributes
) : ScopedViewModel() {

    /**
     * Holds the last profile from a successful fetch or update; it stays null until then, and
     * while it is null saveProfile sends nothing and loadDataAttributes yields an empty list.
     */
    var currentProfile: Profile? = null
    /**
     * Variable for keeping user id.
     */
    private var userId = 0L

    /**
     * Set after the first successful avatar or cover upload and never reset here, so every later
     * upload of either kind reports 444.
     */
    private var profileUpdated = false
    val resultLiveData = MutableLiveData<ProfileResult>()
    /**
     * One Intent is reused across calls, so its extras accumulate; after an avatar and a cover
     * upload it carries both URLs plus any updated profile.
     */
    val resultIntent = Intent()

    /**
     * The returned value is isFieldsValid unchanged. The request is sent only when it is true and
     * currentProfile is set, and the attributes are replaced only in that case, passed through as
     * given even when null.
     */
    fun saveProfile(
        firstName: String,
        lastName: String,
        isFieldsValid: Boolean,
        updatedAttributes: List<CustomAttribute>?
    ): Boolean {
        var profileToSend = currentProfile?.copy(
            langCode = translationsManager.getLocale(),
            firstName = firstName,
            lastName = lastName
        )

        if (isFieldsValid) {
            profileToSend = profileToSend?.copy(
                userDataAttributes = updatedAttributes
            )
            profileToSend?.let { updateMyProfile(it) }
        }
        return isFieldsValid
    }

    /**
     * On success the server's profile replaces currentProfile before loadDataAttributes is
     * started, because that coroutine merges values from currentProfile.
     */
    fun updateMyProfile(updateProfile: Profile) = viewModelScope.launch {
        when (val result = profileInteractors.updateMyProfile(updateProfile)) {
            is ExecutionResult.Success -> {
                currentProfile = result.data
                translationsManager.setLocale(result.data.langCode)
                loadDataAttributes()
                dbCleaner.clearOnProfileUpdate()
                val successMsg = translationsManager.getTranslationValueByKey(R.string.message_profile_updated_successfully)
                resultIntent.putExtra("profile_updated_extra", currentProfile)
                ProfileResult.ProfileDataReceivedMessage(currentProfile, successMsg, resultIntent)
            }
            is ExecutionResult.ApiError -> {
                // Update errors keep the whole ApiError, the type applyValidationErrors takes,
                // while the other calls reduce an ApiError to a message.
                ProfileResult.ViolationsError(result)
            }
            is ExecutionResult.NetworkError -> {
                ProfileResult.Error(result.errorMessage ?: "Oops, something went wrong")
            }
        }.apply {
            // The when is an expression, so the ProfileResult built by whichever branch ran is
            // what gets posted here.
            resultLiveData.value = this
        }
    }

    /**
     * The locale defaults to the one currently held by translationsManager, and the locale
     * returned with the profile is then stored back.
     */
    fun fetchMyProfile(locale: String = translationsManager.getLocale()) = viewModelScope.launch {
        when (val result = profileInteractors.getMyProfile(locale)) {
            is ExecutionResult.Success -> {
                result.data.run {
                    // userId must be assigned before loadUsersCommunities, since that request
                    // reads it.
                    userId = id
                    translationsManager.setLocale(langCode)
                    loadUsersCommunities()
                    currentProfile = this
                }
                // Runs after currentProfile is assigned inside run, so the attribute merge sees
                // the fetched values.
                loadDataAttributes()
                ProfileResult.GetMyProfile(result.data)
            }
            is ExecutionResult.ApiError -> {
                ProfileResult.Error(result.modifiedResponse ?: "Oops, something went wrong")
            }
            is ExecutionResult.NetworkError -> {
                ProfileResult.Error(result.errorMessage ?: "Oops, something went wrong")
            }
        }.apply {
            resultLiveData.value = this
        }
    }

    fun updateAvatar(fileName: String, avatar: File, mimeType: String) = viewModelScope.launch {
        val result = profileInteractors.updateAvatar.execute(fileName, avatar, mimeType)
        when (result) {
            is ExecutionResult.Success -> {
                // fetchMyProfile starts its own coroutine and is not awaited, so currentProfile
                // read below is not necessarily the refreshed profile.
                fetchMyProfile()
                dbCleaner.clearProfile()
                // An empty string is stored when the upload data is not an RWFile.
                resultIntent.putExtra("avatar_url_extra", (result.data as? RWFile)?.url ?: "")
                //Store information in the checker, to know if both avatar and cover has been updated already or not
                val resultCodeValue: Int
                // Example: avatar first gives 111 and sets the flag; a later cover upload then
                // gives 444 with the cover URL from its upload and the avatar URL from
                // currentProfile.
                if (profileUpdated) {
                    resultIntent.putExtra("cover_url_extra", currentProfile?.cover)
                    // 444: avatar and cover were both updated
                    resultCodeValue = 444
                } else {
                    resultCodeValue = 111
                }
                profileUpdated = true
                ProfileResult.OpenAvatarScreen(resultCodeValue, resultIntent)
            }
            is ExecutionResult.ApiError -> {
                ProfileResult.Error(result.modifiedResponse ?: "Oops, something went wrong")
            }
            is ExecutionResult.NetworkError -> {
                ProfileResult.Error(result.errorMessage ?: "Oops, something went wrong")
            }
        }.apply {
            resultLiveData.value = this
        }
    }

    fun updateCover(fileName: String, cover: File, mimeType: String) = viewModelScope.launch {
        val result = profileInteractors.updateCover.execute(fileName, cover, mimeType)
        when (result) {
            is ExecutionResult.Success -> {
                fetchMyProfile()
                dbCleaner.clearProfile()
                resultIntent.putExtra("cover_url_extra", (result.data as? RWFile)?.url ?: "")

                //Store information in the checker, to know if both avatar and cover has been updated already or not
                val resultCodeValue: Int
                if (profileUpdated) {
                    resultIntent.putExtra("avatar_url_extra", currentProfile?.avatar)
                    // 444: avatar and cover were both updated
                    resultCodeValue = 444
                } else {
                    // 222 marks a cover upload when no image was uploaded earlier in this view
                    // model.
                    resultCodeValue = 222
                }
                profileUpdated = true
                ProfileResult.OpenAvatarScreen(resultCodeValue, resultIntent)
            }
            is ExecutionResult.ApiError -> {
                ProfileResult.Error(result.modifiedResponse ?: "Oops, something went wrong")
            }
            is ExecutionResult.NetworkError -> {
                ProfileResult.Error(result.errorMessage ?: "Oops, something went wrong")
            }
        }.apply {
            resultLiveData.value = this
        }
    }

    private fun loadUsersCommunities() {
        viewModelScope.launch {
            // Errors from this load go to the same resultLiveData as the profile result, so one
            // may replace the other before the screen reads it.
            when (val result = communityInteractors.getUsersCommunities(userId, 1)) {
                is ExecutionResult.ApiError -> {
                    ProfileResult.Error(result.modifiedResponse ?: "Oops, something went wrong")
                }
                is ExecutionResult.NetworkError -> {
                    ProfileResult.Error(result.errorMessage ?: "Oops, something went wrong")
                }
                is ExecutionResult.Success -> {
                    ProfileResult.UsersCommunities(result.data)
                }
            }.apply {
                resultLiveData.value = this
            }
        }
    }

    private fun loadDataAttributes() {
        viewModelScope.launch {
            // Keeps only attribute definitions whose name matches one of the profile's attributes,
            // in the profile's order, and writes the profile value into the definition object
            // itself. Example: profile [a=1], definitions [a, b] gives [a with value 1].
            when (val result = getCustomAttributes.execute()) {
                is ExecutionResult.ApiError -> {
                    ProfileResult.Error(result.modifiedResponse ?: "Oops, something went wrong")
                }
                is ExecutionResult.NetworkError -> {
                    ProfileResult.Error(result.errorMessage ?: "Oops, something went wrong")
                }
                is ExecutionResult.Success -> {
                    val currentCustomAttributeList: ArrayList<CustomAttribute> = ArrayList()
                    currentProfile?.userDataAttributes?.forEach { currentUserDataAttribute ->
                        result.data.forEach { attribute ->
                            if (attribute.name == currentUserDataAttribute.name) {
                                attribute.value = currentUserDataAttribute.value
                                currentCustomAttributeList.add(attribute)
                            }
                        }
                    }

                    ProfileResult.CustomAttributes(currentCustomAttributeList)
                }
            }.apply {
                resultLiveData.value = this
            }
        }
    }

    // requestCode 111 is the avatar picker, 222 the cover picker;
    // option 0 resets the state to idle, option 1 uploads the file
    fun handleFileResult(option: Int, requestCode: Int, file: File) {
        when (requestCode) {
            111 -> {
                when (option) {
                    0 -> resultLiveData.value = ProfileResult.Idle
                    1 -> {
                        updateAvatar(file.name, file, "image/*")
                    }
                }
            }
            222 -> {
                when (option) {
                    0 -> resultLiveData.value = ProfileResult.Idle
                    1 -> {
                        updateCover(file.name, file, "image/*")
                    }
                }
            }
        }
    }

    /**
     * An empty attribute list does nothing and posts nothing. Otherwise the caller's list is
     * changed in place and the same list object is posted.
     */
    fun buildAttributeFields(attributes: ArrayList<CustomAttribute>, currentList: ArrayList<FormItem>) {
        if (!attributes.isNullOrEmpty()) {
            // Clears the rows from earlier calls, keeping header, name and email rows, so calling
            // this again does not duplicate attribute rows.
            currentList.removeAll(visibleItemPredicate)
            attributes.forEach {
                when (it.type) {
                    AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEXT -> {
                        currentList.add(it.toTextItem())
                    }
                    AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEXT_AREA -> {
                        currentList.add(it.toTextAreaItem())
                    }
                    AttributeType.CUSTOM_ATTRIBUTE_TYPE_URL -> {
                        currentList.add(it.toUrlItem())
                    }
                    AttributeType.CUSTOM_ATTRIBUTE_TYPE_DATE_PICKER -> {
                        currentList.add(it.toDatePickerItem())
                    }
                    AttributeType.CUSTOM_ATTRIBUTE_TYPE_DATE_TIME_PICKER -> {
                        currentList.add(it.toDateTimePickerItem())
                    }
                    AttributeType.CUSTOM_ATTRIBUTE_TYPE_INTEGER -> {
                        currentList.add(it.toIntegerItem())
                    }
                    AttributeType.CUSTOM_ATTRIBUTE_TYPE_FLOAT -> {
                        currentList.add(it.toFloatItem())
                    }
                    AttributeType.CUSTOM_ATTRIBUTE_TYPE_BOOLEAN -> {
                        currentList.add(it.toBooleanItem())
                    }
                    AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEL -> {
                        currentList.add(it.toTelItem())
                    }
                    // A null type gets the same row as UNKNOWN, so every attribute yields exactly
                    // one row.
                    AttributeType.UNKNOWN, null -> {
                        currentList.add(it.toUnknownItem())
                    }
                }
            }
            resultLiveData.value = ProfileResult.UpdateEditProfileAdapter(currentList)
        }
    }

    /**
     * Copies the message of each violation onto the matching attribute row and posts all rows of
     * currentList again in their order, with the copies swapped in.
     */
    fun applyValidationErrors(
        result: ExecutionResult.ApiError,
        currentList: ArrayList<FormItem>
    ) {
        val mutableList = ArrayList<FormItem>()

        // Receives the final rows; inside the violation loop a list of the same name shadows it
        // and holds only the attribute rows.
        val mutableListWithMappedViolations = ArrayList<FormItem>()
        result.error?.run {
            violations?.forEach { violation ->
                val mutableListWithMappedViolations = ArrayList<FormItem>()
                currentList.forEach { it ->
                    if (it is AttributeField) {
                        mutableListWithMappedViolations.add(it)
                    }
                }

                // The index counts AttributeField rows only: for "userDataAttributes[2].value" it
                // picks the third attribute row, skipping header and name rows. A missing path or
                // index, or one out of range, returns from the whole method, so nothing is posted.
                violation.propertyPath?.let {
                    it.toFormIndex()?.let { currentIndex ->
                        if (currentIndex !in 0 until mutableListWithMappedViolations.size) return
                        (mutableListWithMappedViolations[currentIndex] as? AttributeField)?.run {
                            // The copy keeps the row's required flag, name, value and errorResId
                            // and adds the violation message.
                            mutableList.add(replicate(isRequired, name, value, violation.message, errorResId))
                        }
                    } ?: return
                } ?: return
            }
        }

        // Rows are matched to copies by attribute name; when two violations name the same row,
        // find returns the first copy.
        currentList.forEach { formItem ->
            (formItem as? AttributeField)?.run {
                mutableList.find { attributeItem ->
                    name == (attributeItem as AttributeField).name
                }?.let {
                    mutableListWithMappedViolations.add(it)
                } ?: mutableListWithMappedViolations.add(formItem)
            } ?: mutableListWithMappedViolations.add(formItem)
        }

        resultLiveData.value = ProfileResult.InvalidData(mutableListWithMappedViolations)
    }
}

/**
 * Returns true for every row other than the header, first name, last name and email rows, which
 * are the rows buildAttributeFields removes.
 */
private object visibleItemPredicate : (FormItem) -> Boolean {
    override fun invoke(predicateItem: FormItem): Boolean {
        return predicateItem !is FormItem.Header && predicateItem !is FormItem.FirstName && predicateItem !is FormItem.LastName && predicateItem !is FormItem.Email
    }
}

/**
 * The index of the attribute a violation points at, from the first "[n]" of its property path,
 * such as 2 for "userDataAttributes[2].value"; null when the path holds none.
 */
private fun String.toFormIndex(): Int? =
    Regex("""\[(\d+)]""").find(this)?.groupValues?.get(1)?.toIntOrNull()
