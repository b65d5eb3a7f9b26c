/*
 * Maps an ActivityEvent into the EventUI row for contact details. It picks a title, media type and
 * preview URL from the attached sales script or library item, and parses the timestamps. A missing
 * nested object leaves its fields null.
 */
package app.activity

import app.ui2.parseDate
import app.ui2.resolveUrl
import com.evrinex.core.torvefen.model.ActivityEvent
import com.evrinex.torvefen.presentation.contactdetails.model.EventUI
import contact.form.ContactMethodOption
import galvozo.FileMediaType

fun ActivityEvent.toEventUi(
    baseUrl: String,
    currentUserAvatar: String?,
    ): EventUI {
        val url = dlItem?.file?.url
        // The media type comes from the file URL's path and also decides below whether that URL
        // can serve as the preview.
        val mediaType = FileMediaType.fromPath(url)
        val fileUrl = dlItem?.file?.url
        // Image files are shown directly; anything else falls back to the cover image
        val originalUrl = if (fileUrl != null && mediaType == FileMediaType.IMAGE) fileUrl else dlItem?.coverImage

        return EventUI(
            id,
            ActivityType.fromValue(type),
            message,
            salesScript?.name ?: dlItem?.name,
            communicationMethodType?.let { ContactMethodOption.fromType(it) },
            mediaType,
            originalUrl?.resolveUrl(baseUrl),
            salesScript?.id,
            dlItem?.id,
            createdAt?.parseDate("yyyy-MM-dd'T'HH:mm:ssZ"),
            updatedAt?.parseDate("yyyy-MM-dd'T'HH:mm:ssZ"),
            contact?.avatar,
            contact?.firstName,
            contact?.lastName,
            currentUserAvatar
        )
    }
