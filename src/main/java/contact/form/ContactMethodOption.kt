/*
 * Lists ways to reach or share with a contact. Each option has a string key, a label, an optional
 * icon and, for some, the Android package name of the app that handles it. fromType maps a stored
 * key back to its option.
 */
package contact.form

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resources.DrawableResources
import app.resources.StringIds

enum class ContactMethodOption(
    val type: String,
    @StringRes val stringRes: Int,
    @DrawableRes val drawableRes: Int? = null,
    val packageName: String? = null
) {
    // Contacts methods
    EMAIL("email", StringIds.label_method_email, DrawableResources.ic_method_email_40dp),
    /**
     * The "phone" key carries the SMS label, and CALL is the separate voice option.
     */
    PHONE("phone", StringIds.label_sms, DrawableResources.ic_method_sms_40dp),
    CALL("call", StringIds.label_call, DrawableResources.ic_method_call_40dp),
    INSTAGRAM("instagram", StringIds.label_instagram, DrawableResources.ic_instagram, "com.instagram.android"),
    WHATS_APP("whats_app", StringIds.label_whats_app, DrawableResources.ic_whatsapp, "com.whatsapp"),
    LINKEDIN("linkedin", StringIds.label_linkedin, DrawableResources.ic_linkedin, "com.linkedin.android"),
    /**
     * The key is "facebook", but the label, icon and package are Messenger's.
     */
    FACEBOOK("facebook",StringIds.label_messenger, DrawableResources.ic_messenger,"com.facebook.orca"),
    FROM_DIGITAL_LIBRARY("from_digital_library", StringIds.label_send_file_from_dl, DrawableResources.ic_method_dl_40dp),
    SALE_SCRIPT( "sale_script", StringIds.label_send_sales_script, DrawableResources.ic_method_script_40dp),

    /**
     * These are message actions with 32dp icons, where the entries above use 40dp method icons or
     * app logos.
     */
    COPY("copy", StringIds.label_copy_message, DrawableResources.ic_copy_32dp),
    DEFAULT_SHARING( "default_sharing", StringIds.label_share_via, DrawableResources.ic_share_32dp),
    INTERNAL_CHAT("internal_chat", StringIds.button_send_message, DrawableResources.ic_outline_email_32);

    companion object ContactMethodLookup {
        /**
         * Compares keys ignoring case and returns the first match in declaration order, or null
         * for an unknown key; "EMAIL" gives EMAIL.
         */
        infix fun fromType(value: String) = values().firstOrNull { it.type.equals(value, ignoreCase = true) }
    }
}
