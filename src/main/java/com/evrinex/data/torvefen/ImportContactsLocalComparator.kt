/*
 * Orders local contacts by fullName in natural ascending order, using compareValues on the two
 * names.
 */
package com.evrinex.data.torvefen

import com.evrinex.core.torvefen.model.LocalContact
import java.util.Comparator

class ImportContactsLocalComparator<T> : Comparator<LocalContact> {
    override fun compare(o1: LocalContact, o2: LocalContact): Int {
        return compareValues(o1.fullName, o2.fullName)
    }
}
