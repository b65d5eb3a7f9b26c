/*
 * Drives the sign-up screen by publishing SignUpState values through one LiveData. start loads the
 * field config, may append a consent field, and emits ConfigFetched. signUp first checks the items
 * locally and stops if any are invalid. Otherwise it builds a request body, sends it, and on
 * success registers the device before emitting SignUpCompleted. On an API error it maps server
 * violations back onto the fields, then emits Error. Every emission comes from viewModelScope
 * coroutines, which run on the main dispatcher.
 */
package app.dortador.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.signup.state.SignUpState
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.device.interactor.RegisterDevice
import com.evrinex.core.device.model.DeviceData
import com.evrinex.core.firebase.intercator.GetDeviceToken
import com.evrinex.core.signup.iteractor.SignUpInteractors
import com.evrinex.core.signup.model.SignUpBody
import com.evrinex.core.signup.model.SignUpConfig
import com.evrinex.core.signup.model.SignUpField.FieldId
import com.evrinex.core.signup.model.SignUpItem
import com.evrinex.core.signup.model.Validatable
import com.evrinex.core.signup.model.invalid
import com.evrinex.core.user.model.User
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R
import kotlinx.coroutines.launch

class SignUpViewModel(
    private val interactors: SignUpInteractors,
    private val translationManager: TranslationsManager,
    private val configurationManager: ConfigurationsManager,
    private val getDeviceToken: GetDeviceToken,
    private val registerDevice: RegisterDevice
): ViewModel() {

    /**
     * One sign-up attempt can set this more than once, for example InvalidData followed by Error
     * after an API error. Observers should treat each value as the next screen state.
     */
    val state = MutableLiveData<SignUpState>()

    /**
     * Returns true when something is invalid, and in that case emits InvalidData with the marked
     * items. It first flags each Validatable item whose invalid() check fails, then checks that
     * the two passwords match.
     */
    private fun validateItems(itemsList: List<SignUpItem>): Boolean {
        var isInvalid = false
        val checkedItems = itemsList.map { item ->
            when(item) {
                is Validatable -> {
                    if (item.invalid()) {
                        isInvalid = true
                        // The replacement item carries the required-field string resource; the
                        // item's other values are passed on unchanged.
                        item.replicate(item.isRequired, item.name, item.value, item.error, R.string.error_field_is_required)
                    } else {
                        item
                    }
                }
                else -> item
            }
        }
        val firstPassword = itemsList.firstOrNull { it.id == FieldId.PASSWORD_FIRST.name.lowercase() } as? Validatable
        val secondPassword = itemsList.firstOrNull { it.id == FieldId.PASSWORD_SECOND.name.lowercase() } as? Validatable
        // If both password items are absent, null == null counts as matching. If only one is
        // present, its value is compared with null.
        val isMatching = firstPassword?.value == secondPassword?.value
        val validatedItems = if (!isMatching) {
            isInvalid = true
            // The mismatch resource is applied on top of checkedItems, so it goes on the first
            // password item after the required check has already run.
            checkedItems.map { item ->
                when(item) {
                    is Validatable -> {
                        if (item.id == FieldId.PASSWORD_FIRST.name.lowercase()) {
                            item.replicate(item.isRequired, item.name, item.value, item.error, R.string.violation_passwords_must_match)
                        } else {
                            item
                        }
                    }
                    else -> item
                }
            }
        } else {
            checkedItems
        }

        // When the data is valid, state is left alone so signUp can decide the next state.
        if (isInvalid) {
            state.value = SignUpState.InvalidData(validatedItems)
        }
        return isInvalid
    }

    /**
     * For each Validatable item, finds the first violation whose path maps to the item's name and
     * rebuilds the item with that message. It then rebuilds the list in its original order,
     * keeping non-Validatable items and items without a violation as they were.
     */
    private fun applyViolations(items: List<SignUpItem>, apiError: ExecutionResult.ApiError) {
        val violations = apiError.error?.violations
        val validatedItems = arrayListOf<SignUpItem>()

        val replicatedItems = items.mapNotNull { item ->
            if (item !is Validatable) return@mapNotNull null
            violations?.find { it.propertyPath?.fieldIdFromPath() == item.name}?.let {
                item.replicate(item.isRequired, item.name, item.value, it.message, null)
            }
        }
        items.forEach { item ->
            if (item !is Validatable) {
                validatedItems.add(item)
                return@forEach
            }
            // Lookup is by name, so if two items share a name, both receive the first replicated
            // match.
            validatedItems.add(replicatedItems.find { (it as Validatable).name == item.name }?: item)
        }

        state.value = SignUpState.InvalidData(validatedItems)
    }

    fun signUp(itemsList: List<SignUpItem>) = viewModelScope.launch {
        // InvalidData has already been emitted by validateItems.
        if (validateItems(itemsList)) return@launch

        // Idle is set before the request, clearing any earlier InvalidData or Error.
        state.value = SignUpState.Idle

        val defaultError = "Oops, something went wrong"
        val body = arrayListOf<SignUpBody>()
        val communities = SignUpBody(FieldId.COMMUNITIES.name.lowercase())
        val communitiesFields = arrayListOf<SignUpBody>()
        val customAttributes = SignUpBody(FieldId.CUSTOM_ATTRIBUTES.name.lowercase())
        val customAttributesFields = arrayListOf<SignUpBody>()
        val emailConsentAgreed = itemsList.firstOrNull { it.id == FieldId.CONSENT.name }
            as? SignUpItem.Consent

        // Items with a null value are left out. Community and custom-attribute items are keyed by
        // name and grouped under a nested body; all other items are keyed by id. For example,
        // community items named "a" and "b" become one "communities" body with fields [a, b].
        itemsList.forEach { item ->
            if (item !is Validatable) return@forEach
            val value = item.value ?: return@forEach
            when(item.id) {
                FieldId.COMMUNITIES.name.lowercase() -> {
                    communitiesFields.add(SignUpBody(item.name, value))
                }
                FieldId.CUSTOM_ATTRIBUTES.name.lowercase() -> {
                    customAttributesFields.add(SignUpBody(item.name, value))
                }
                else -> {
                    body.add(SignUpBody(item.id, value))
                }
            }
        }

        // A group is added after the flat fields, and only when it has at least one entry, so
        // empty groups never reach the request.
        communitiesFields.takeIf { it.isNotEmpty() }?.let {
            communities.fields = it
            body.add(communities)
        }
        customAttributesFields.takeIf { it.isNotEmpty() }?.let {
            customAttributes.fields = it
            body.add(customAttributes)
        }
        // The consent item is sent only as its checked flag, under its own key.
        emailConsentAgreed?.let {
            body.add(SignUpBody("is_email_consent_agreed", it.isChecked))
        }

        when(val result = interactors.signUp(translationManager.getLocale(), body)) {
            is ExecutionResult.Success -> {
                // The device token is registered before SignUpCompleted is posted, so observers
                // see completion only after both calls return.
                getDeviceToken.execute().also { deviceToken ->
                    registerDevice.execute(DeviceData("3.10.0", deviceToken))
                }
                state.value = SignUpState.SignUpCompleted(result.data as User)
            }
            is ExecutionResult.ApiError -> {
                // Posts InvalidData with the violation messages, and then Error right away.
                applyViolations(itemsList, result)
                state.value = SignUpState.Error(result.modifiedResponse ?: defaultError)
            }
            is ExecutionResult.NetworkError -> {
                state.value = SignUpState.Error(result.errorMessage ?: defaultError)
            }
            else -> {}
        }
    }

    /**
     * Loads the sign-up config for the current locale and emits ConfigFetched, or Error if the
     * load fails.
     */
    fun start() = viewModelScope.launch {

        when(val result = interactors.getSignUpConfig(translationManager.getLocale())) {
            is ExecutionResult.Success -> {
                val coverUrl = configurationManager.configuration?.config?.parameters?.signUpCover?.value
                // If the configuration or the flag is missing, this counts as disabled, and no
                // consent field is added.
                val emailConsentEnabled = configurationManager.configuration?.config?.parameters
                    ?.emailConsentEnabled?.value ?: false
                // The consent field goes after all configured fields, so it ends up last in the
                // list passed to itemsCreator.
                val fields = (result.data as SignUpConfig).fields.toMutableList().apply {
                    if (emailConsentEnabled) add(interactors.itemsCreator.createConsentField())
                }
                state.value = SignUpState.ConfigFetched(interactors.itemsCreator(fields, coverUrl))
            }
            is ExecutionResult.ApiError -> {
                state.value = SignUpState.Error(result.modifiedResponse ?: "Oops, something went wrong")
            }
            is ExecutionResult.NetworkError -> {
                state.value = SignUpState.Error(result.errorMessage ?: "Oops, something went wrong")
            }
            else -> {}
        }
    }

}
