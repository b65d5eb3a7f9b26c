/*
 * Shows the contact bottom sheet in edit mode for an existing contact, reusing the base create
 * sheet. onCreate passes the fragment arguments to the view model, and loadData is left empty.
 * onViewCreated starts observing contactAction and adds a delete button. The observer binds
 * details, toasts errors, and closes the sheet on Edited or Removed. Callers register save and
 * cancel callbacks through chained setters, and each callback is invoked at most once before the
 * sheet dismisses.
 */
package app.contacts.edit

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.HorizontalScrollView
import app.contacts.action.ContactAction
import app.dialog.ConfirmDeleteBottomSheet
import app.resources.StringIds
import app.ui2.formatDate
import app.ui2.loadThumbnail
import app.ui2.setTextAndMoveCursor
import app.ui2.showToast
import com.google.android.material.chip.ChipGroup
import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import com.evrinex.torvefen.presentation.contacts.model.ContactTypeUIModel
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import contact.form.PreferredLanguageUI
import torvefen.addcontact.CreateContactBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactEditFragment : CreateContactBottomSheet() {

  override val viewModel: EditContactViewModel by viewModel()

  /**
   * Set by the caller before showing the sheet, and cleared after its first call in
   * finishWithContact.
   */
  private var saveCallback: ((ContactUIModel) -> Unit)? = null
  private var cancelCallback: (() -> Unit)? = null

  private var languages: List<PreferredLanguageUI>? = null
  private var contactTypes: List<ContactTypeUIModel>? = null

  override fun setupTitle() {
    binding.title.text =
      translationsManager.getTranslatedValue(StringIds.title_edit_contact)
  }

  override fun showLanguages(languages: List<PreferredLanguageUI>) {
    // The equality check skips re-rendering and re-scrolling when the same list is delivered
    // again, so a chip already picked by the user is not reset.
    if (this.languages != languages) {
      this.languages = languages
      super.showLanguages(languages)
      scrollToCheckedChip(binding.cgLanguage, binding.svLanguageContainer)
    }
  }

  override fun showContactTypes(types: List<ContactTypeUIModel>) {
    if (this.contactTypes != types) {
      this.contactTypes = types
      super.showContactTypes(types)
      scrollToCheckedChip(binding.cgContactType, binding.svTypeContainer)
    }
  }

  /**
   * Returns the fragment via apply so setters can be chained, for example setSaveCallback {
   * }.setCancelCallback { }.
   */
  fun setSaveCallback(callback: (ContactUIModel) -> Unit) = apply {
    this.saveCallback = callback
  }

  fun setCancelCallback(callback: () -> Unit) = apply {
    this.cancelCallback = callback
  }

  /**
   * Ignores the screen name passed in and always logs the edit-contact screen.
   */
  override fun logScreenView(screenName: InteractionParamValue) {
    super.logScreenView(InteractionParamValue.SCREEN_NAME_EDIT_CONTACT)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Arguments are read once here, before the view exists; the details reach the UI later through
    // contactAction.
    viewModel.loadFromArguments(arguments)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observeViewModel()
    setupDeleteContact()
  }

  override fun loadData() {
    // Do nothing
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Nulling the callback after invoking it keeps a repeated Edited emission from firing it twice.
   */
  private fun finishWithContact(model: ContactUIModel) {
    saveCallback?.invoke(model)
    saveCallback = null
    dismiss()
  }

  private fun finishWithCancel() {
    cancelCallback?.invoke()
    cancelCallback = null
    dismiss()
  }

  /**
   * The scroll is posted so it runs after layout, when the chip's x and top are set. With no
   * checked chip, findViewById finds nothing and no scroll happens.
   */
  private fun scrollToCheckedChip(group: ChipGroup, view: HorizontalScrollView) {
    group.findViewById<View?>(group.checkedChipId)?.let { selectedChip ->
      group.post { view.scrollTo(selectedChip.x.toInt(), selectedChip.top) }
    }
  }

  private fun bindContact(model: ContactUIModel) {
    contactId = model.birthday?.time

    binding.apply {
      ivAvatar.loadThumbnail(model.avatar ?: defaultAvatar, imageLoader)

      etFirstName.setTextAndMoveCursor(model.firstName)
      etLastName.setTextAndMoveCursor(model.lastName)
      etAddress.setTextAndMoveCursor(model.address)
      etDescription.setTextAndMoveCursor(model.description)
      // Formats in UTC with the fragment's locale, as an abbreviated month, day and year; a null
      // birthday sets null text.
      birthday.setText(model.birthday?.formatDate("MMM d, yyyy", locale, toUTC = true))
    }
  }

  private fun setupDeleteContact() {
    // Posted to the view's queue so it runs after the base sheet's own view setup; if the view is
    // already gone, nothing is scheduled.
    view?.post {
      binding.flDeleteUser.visibility = VISIBLE

      binding.deleteUser.apply {
        setTextColor(errorColor)
        text =
          translationsManager.getTranslatedValue(StringIds.button_delete_contact)
        setOnClickListenerDebounced {
          showDeleteDialog()
        }
      }
    }
  }

  private fun showDeleteDialog() {
    ConfirmDeleteBottomSheet().apply {
      // removeContact is started from the confirm sheet's dismiss callback; its outcome comes back
      // as Removed in observeViewModel, which then closes this sheet through finishWithCancel.
      setDismissCallback { viewModel.removeContact() }
    }.show(childFragmentManager, ConfirmDeleteBottomSheet::class.java.simpleName)
  }

  private fun observeViewModel() {
    viewModel.contactAction.observe(viewLifecycleOwner) { action ->
      binding.apply {
        // The progress overlay is visible only while the action is Idle and hidden for every other
        // state.
        flProgress.visibility = if (action is ContactAction.Idle) VISIBLE else GONE
      }

      when (action) {
        is ContactAction.Details -> bindContact(action.contactUIModel)
        is ContactAction.Error -> context?.showToast(action.message)
        is ContactAction.Edited -> finishWithContact(action.contactUIModel)
        is ContactAction.Removed -> finishWithCancel()
        else -> {}
      }
    }
  }
}
