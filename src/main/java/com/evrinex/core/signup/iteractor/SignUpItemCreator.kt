/*
 * Turns a list of sign-up fields into the ordered item list of the sign-up screen: a cover, a
 * heading, one item per field, then a footer. Each field is mapped by its type through the model's
 * conversion extensions. Each framing item gets a fresh random UUID. createConsentField builds a
 * standalone consent field that goes through the same mapping.
 */
package com.evrinex.core.signup.iteractor

import com.evrinex.core.signup.model.SignUpField
import com.evrinex.core.signup.model.SignUpItem
import com.evrinex.core.signup.model.toBoolean
import com.evrinex.core.signup.model.toConsent
import com.evrinex.core.signup.model.toDatePicker
import com.evrinex.core.signup.model.toDateTimePicker
import com.evrinex.core.signup.model.toDropdown
import com.evrinex.core.signup.model.toEmail
import com.evrinex.core.signup.model.toFloat
import com.evrinex.core.signup.model.toHidden
import com.evrinex.core.signup.model.toInteger
import com.evrinex.core.signup.model.toPassword
import com.evrinex.core.signup.model.toPhone
import com.evrinex.core.signup.model.toRulesAgreed
import com.evrinex.core.signup.model.toText
import com.evrinex.core.signup.model.toTextArea
import com.evrinex.core.signup.model.toUnknown
import com.evrinex.core.signup.model.toUrl
import java.util.UUID

class SignUpItemCreator {
    operator fun invoke(
        itemsList: List<SignUpField>,
        coverUrl: String?,
    ): List<SignUpItem> = ArrayList<SignUpItem>().apply {
        // The order is fixed, so the output always has itemsList.size + 3 entries, and an empty
        // list yields only Cover, Heading and Footer. UUIDs are regenerated on every call, so
        // identical input gives different ids each time.
        add(SignUpItem.Cover(uuid = UUID.randomUUID().toString(), coverUrl = coverUrl))
        add(SignUpItem.Heading(uuid = UUID.randomUUID().toString()))
        addAll(
            itemsList.map { field ->
                when (field.type) {
                    SignUpField.Type.TEXT -> field.toText()
                    SignUpField.Type.TEXT_AREA -> field.toTextArea()
                    SignUpField.Type.PASSWORD -> field.toPassword()
                    SignUpField.Type.EMAIL -> field.toEmail()
                    SignUpField.Type.DROPDOWN -> field.toDropdown()
                    SignUpField.Type.FLOAT -> field.toFloat()
                    SignUpField.Type.INTEGER -> field.toInteger()
                    SignUpField.Type.URL -> field.toUrl()
                    SignUpField.Type.PHONE_NUMBER -> field.toPhone()
                    SignUpField.Type.DATE_PICKER -> field.toDatePicker()
                    SignUpField.Type.DATE_TIME_PICKER -> field.toDateTimePicker()
                    SignUpField.Type.BOOLEAN -> field.toBoolean()
                    SignUpField.Type.RULES -> field.toRulesAgreed()
                    SignUpField.Type.CONSENT -> field.toConsent()
                    SignUpField.Type.HIDDEN -> field.toHidden()
                    else -> field.toUnknown()
                }
            },
        )
        add(SignUpItem.Footer(uuid = UUID.randomUUID().toString()))
    }

    /**
     * Uses the CONSENT id and CONSENT type, so invoke maps this field through toConsent.
     */
    fun createConsentField(): SignUpField = SignUpField(
        SignUpField.FieldId.CONSENT,
        "",
        null,
        SignUpField.Type.CONSENT,
        false,
        false,
        null,
        null,
    )
}
