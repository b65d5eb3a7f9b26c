/*
 * Converts a loaded contact entity to the core Contact model through toContactModel, keeping no
 * state.
 */
package com.evrinex.data.torvefen

import com.evrinex.core.torvefen.model.Contact
import com.evrinex.data.torvefen.entity.ContactEntity

internal object LoadContactMapper : Function1<ContactEntity, Contact> {
    override fun invoke(it: ContactEntity): Contact {
        return it.toContactModel()
    }
}
