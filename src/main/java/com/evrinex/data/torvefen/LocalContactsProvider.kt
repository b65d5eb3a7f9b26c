/*
 * Reads the device contacts data table in a single query and folds its rows into one LocalContact
 * per CONTACT_ID. getContactsFromDB drives the scan and dispatches each row by MIME type to a
 * handler that mutates the shared contact held in the map. Rows arrive in no fixed order, so the
 * name and phone handlers both rebuild uniqueId, an MD5 of the current user's id, the full name
 * and the last four phone digits. A final filter keeps only named contacts that have some way to
 * be reached.
 */
package com.evrinex.data.torvefen

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import com.evrinex.core.torvefen.model.LocalContact
import com.evrinex.core.torvefen.model.UrlType
import com.evrinex.data.profile.refactor.CurrentProfileManager
import java.math.BigInteger
import java.security.MessageDigest

private const val LINKEDIN_LINK = "linkedin.com/in/"
private const val FACEBOOK_LINK = "facebook.com/"
private const val INSTAGRAM_LINK = "instagram.com/"
private const val MESSENGER_LINK = "m.me/"
private const val CUSTOM_MIME_TYPE = "vnd.android.cursor.item/vnd.com.evrinex.contact_id"
private const val WHATS_APP_MIME_TYPE = "vnd.android.cursor.item/vnd.com.whatsapp.profile"

private const val PHONE_MIN_LENGTH = 9
private const val PHONE_MAX_LENGTH = 15

class LocalContactsProvider(
    private val context: Context,
    private val currentProfileManager: CurrentProfileManager,
) {
    /**
     * Resolved once, on first use; a later profile change is not seen by this instance.
     */
    private val currentUserId: Long? by lazy {
        currentProfileManager.getCurrentUser()?.id
    }
    /**
     * Matched as case-insensitive substrings in this order, and the first hit wins.
     */
    private val acceptableUrls = arrayOf(
        INSTAGRAM_LINK,
        LINKEDIN_LINK,
        FACEBOOK_LINK,
        MESSENGER_LINK
    )

    private fun findFirstMatchingUrl(input: String): String? {
        return acceptableUrls.find { input.contains(it, ignoreCase = true) }
    }

    /**
     * For StructuredName rows, DATA2 is the given name and DATA3 the family name. Given "Ann" and
     * no family name, firstName and fullName are "Ann"; with neither, both become "". The id uses
     * phoneNumber only if a phone row was already seen.
     */
    private fun getContactName(cursor: Cursor, contact: LocalContact) {
        val firstName = cursor.getStringSafe(ContactsContract.Data.DATA2)
        val lastName = cursor.getStringSafe(ContactsContract.Data.DATA3)

        val fullName = listOfNotNull(firstName, lastName).joinToString(" ").trim()

        contact.apply {
            this.firstName = firstName ?: lastName ?: fullName
            this.lastName = lastName
            this.fullName = fullName
            this.uniqueId = buildUniqueId(currentUserId, fullName, phoneNumber)
        }
    }

    /**
     * Whitespace is stripped before validation, so "600 123 456" becomes "600123456"; an invalid
     * number becomes null.
     */
    private fun getContactPhone(cursor: Cursor, contact: LocalContact) {
        val phoneNumber = cursor
            .getStringSafe(ContactsContract.Data.DATA1)
            ?.replace("\\s".toRegex(), "")
            ?.takeIf { it.isPhoneValid() }

        // Once a valid number is stored, later phone rows are ignored, but an invalid first row
        // leaves the field null for the next row to fill.
        if (contact.phoneNumber == null) {
            contact.phoneNumber = phoneNumber
            // The id is rebuilt only when the name row came first; otherwise getContactName builds
            // it later using this phone.
            contact.fullName?.let {
                contact.uniqueId = buildUniqueId(currentUserId, it, phoneNumber)
            }
        }
    }

    private fun getContactWebsites(cursor: Cursor, localContact: LocalContact) {
        val url = cursor.getStringSafe(ContactsContract.Data.DATA1)
        // URLs on no accepted site return early, so no website list is created for them.
        val matchingLink = url?.let { findFirstMatchingUrl(it) } ?: return

        if (localContact.websites.isNullOrEmpty()) {
            localContact.websites = mutableListOf()
        }
        when (matchingLink) {
            INSTAGRAM_LINK -> localContact.websites?.add(UrlType.INSTAGRAM to url)
            LINKEDIN_LINK -> localContact.websites?.add(UrlType.LINKEDIN to url)
            FACEBOOK_LINK -> localContact.websites?.add(UrlType.FACEBOOK to url)
            // Messenger links are stored under the FACEBOOK type.
            MESSENGER_LINK -> localContact.websites?.add(UrlType.FACEBOOK to url)
        }
    }

    private fun Cursor.getStringSafe(field: String): String? {
        // Returns null when the column is absent from the cursor, rather than passing -1 to
        // getString.
        return getColumnIndex(field).takeIf { it != -1 }?.let { getString(it) }
    }

    // WhatsApp profile data holds "<phone>@<domain>"; keep only the phone part
    private fun parseWhatsAppPhone(input: String?): String? {
        // A null input falls back to 0, and a missing "@" gives -1; both lead to null, as does an
        // "@" at position 0. "123@x" yields "123".
        val atIndex = input?.indexOf("@") ?: 0
        return if (atIndex > 0) input?.substring(0, atIndex) else null
    }

    fun getContactsFromDB(): List<LocalContact> {
        // Keyed by CONTACT_ID, so all rows of one contact merge into a single object.
        val map = HashMap<Long, LocalContact>()

        val projection = arrayOf(
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.Data.MIMETYPE,
            ContactsContract.Data.RAW_CONTACT_ID,
            ContactsContract.Data.PHOTO_URI,
            ContactsContract.Data.DATA1,
            ContactsContract.Data.DATA2,
            ContactsContract.Data.DATA3,
            ContactsContract.Data.DATA4,
            ContactsContract.Data.DATA15
        )

        val selection = buildString {
            // The nine placeholders must stay in step with the nine entries of selectionArgs.
            append("${ContactsContract.Data.MIMETYPE} IN (?, ?, ?, ?, ?, ?, ?, ?, ?)")
            append(" AND ${ContactsContract.Data.DATA1} IS NOT NULL")
        }
        val selectionArgs = arrayOf(
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE,
            CUSTOM_MIME_TYPE,
            WHATS_APP_MIME_TYPE
        )

        // No sort order is requested, so handlers must not depend on which row kind comes first. A
        // null cursor yields an empty list.
        val cursor = context.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        ) ?: return emptyList()

        while (cursor.moveToNext()) {
            val mimeType = cursor.getStringSafe(ContactsContract.Data.MIMETYPE)
            // If the column is missing, every row shares the key -1 and merges into one contact.
            val contactId = cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)
                .takeIf { it != -1 }?.let { cursor.getLong(it) } ?: -1L

            val contact = map.getOrPut(contactId) {
                // The photo URI comes from whichever row of the contact is read first.
                LocalContact(contactId, imageUri = cursor.getStringSafe(ContactsContract.Data.PHOTO_URI))
            }

            when (mimeType) {
                // Rows of this type only make sure the contact exists, through getOrPut above.
                CUSTOM_MIME_TYPE -> {}

                WHATS_APP_MIME_TYPE -> {
                    // Like note and address, a later row overwrites an earlier one, whereas email
                    // keeps the first value.
                    contact.whatsAppNumber = parseWhatsAppPhone(cursor.getStringSafe(ContactsContract.Data.DATA1))
                }

                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> getContactName(cursor, contact)

                ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE -> {
                    contact.note = cursor.getStringSafe(ContactsContract.Data.DATA1)
                }

                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> getContactPhone(cursor, contact)

                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE -> {
                    contact.address = cursor.getStringSafe(ContactsContract.Data.DATA1)
                }

                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE -> {
                    if (contact.email == null) {
                        contact.email = cursor.getStringSafe(ContactsContract.Data.DATA1)
                    }
                }

                ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE -> {
                    getContactWebsites(cursor, contact)
                }

                ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE -> {
                    // For Event rows DATA2 is the event type; only birthdays are kept, with DATA1
                    // stored as the raw date string.
                    val eventType = cursor.getColumnIndex(ContactsContract.Data.DATA2)
                        .takeIf { it != -1 }?.let { cursor.getInt(it) }
                    if (eventType == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY) {
                        contact.birthDate = cursor.getStringSafe(ContactsContract.Data.DATA1)
                    }
                }
            }
        }

        cursor.close()

        // Keeps contacts that have a name and at least one of phone, email or WhatsApp number, and
        // whose name is not just one of those values. A contact named "600123456" whose phone is
        // "600123456" is dropped.
        return map.values.filter { contact ->
            val fullName = contact.fullName
            val noContactInfo =
                contact.phoneNumber.isNullOrEmpty() &&
                contact.email.isNullOrEmpty() &&
                contact.whatsAppNumber.isNullOrEmpty()
            fullName != null && !noContactInfo && fullName != contact.phoneNumber &&
            fullName != contact.email && fullName != contact.whatsAppNumber
        }
    }

    companion object {
        /**
         * For user 7, "Ann Lee" and "+48600123456", the hashed text is "7_Ann Lee 3456"; without a
         * phone it is "7_Ann Lee", and a null id is written as "null".
         */
        fun buildUniqueId(contactId: Long?, fullName: String, phoneNumber: String?): String {
            val shortPhone = phoneNumber?.takeLast(4)
            val phonePart = shortPhone?.let { " $it" } ?: ""
            return "${contactId}_$fullName$phonePart".trim().md5()
        }
    }
}

fun String.md5(): String {
    val digest = MessageDigest.getInstance("MD5")
    val bytes = digest.digest(this.toByteArray())
    val bigInt = BigInteger(1, bytes)
    // BigInteger drops leading zero nibbles, so padding restores the fixed 32-character hex form.
    return bigInt.toString(16).padStart(32, '0')
}

fun String.isPhoneValid(): Boolean {
    // One leading "+" is allowed and is not counted. "+48600123456" passes with 11 digits, while
    // "12345" (too short) and "600-123-456" (dashes) fail. An empty string passes the digit check
    // but fails the length check.
    val digitsOnly = if (this.startsWith("+")) this.substring(1) else this
    val isValid = digitsOnly.all { it.isDigit() }
    return isValid && digitsOnly.length in PHONE_MIN_LENGTH..PHONE_MAX_LENGTH
}
