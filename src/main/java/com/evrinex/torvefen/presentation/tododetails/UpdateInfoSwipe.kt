/*
 * Shows each string it receives in the details fragment's info swipe view.
 */
package com.evrinex.torvefen.presentation.tododetails

class UpdateInfoSwipe(private val fragment: ToDoItemDetailsFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.binding.infoSwipe.showMessage(it)
    }
}
