/*
 * Pairs a list of contact types with a list of labels, and unlike the other models it is not
 * Parcelable.
 */
package com.evrinex.core.torvefen.model

data class ContactCreateParams(
    val types: List<ContactType>,
    val labels: List<ContactLabel>,
)
