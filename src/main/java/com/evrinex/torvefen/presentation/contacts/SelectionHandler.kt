/*
 * Applies the chosen type ids as filters on the fragment's view model.
 */
package com.evrinex.torvefen.presentation.contacts

internal class SelectionHandler(private val fragment: ContactsFragment) :
    (List<String>) -> Unit {
    override fun invoke(typeIds: List<String>) = fragment.viewModel.applyTypeFilters(typeIds)
}
