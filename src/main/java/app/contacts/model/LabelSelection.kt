package app.contacts.model

import com.evrinex.core.torvefen.model.ContactLabel

/**
 * One label offered for selection, with whether it is currently chosen.
 */
data class LabelSelection(
    val contactLabel: ContactLabel,
    var isSelected: Boolean = false
)
