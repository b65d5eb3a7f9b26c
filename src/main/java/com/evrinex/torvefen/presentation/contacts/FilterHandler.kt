/*
 * Applies the chosen label ids as filters on the fragment's view model.
 */
package com.evrinex.torvefen.presentation.contacts

internal class FilterHandler(private val fragment: ContactsFragment) :
    (List<String>) -> Unit {
    override fun invoke(labelIds: List<String>) = fragment.viewModel.applyLabelFilters(labelIds)
}
