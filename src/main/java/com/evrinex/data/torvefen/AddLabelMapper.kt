/*
 * Maps an added label entity to a ContactLabel, appends it to the repository's label cache and
 * returns it.
 */
package com.evrinex.data.torvefen

import com.evrinex.core.torvefen.model.ContactLabel
import com.evrinex.data.torvefen.entity.ContactLabelEntity

internal class AddLabelMapper(
    private val repository: OpportunityManagerRepositoryImpl
) : Function1<ContactLabelEntity, ContactLabel> {
    override fun invoke(it: ContactLabelEntity): ContactLabel {
        val contactLabel = it.toContactLabelModel()
        // A null cache stays null, so the label is added only to a list that already exists.
        repository.cachedLabels = repository.cachedLabels?.plus(contactLabel)
        return contactLabel
    }
}
