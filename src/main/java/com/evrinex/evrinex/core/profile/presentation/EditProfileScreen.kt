/*
 * Hosts a profile editing form as a list of form items in a RecyclerView, where ProfileEditAdapter
 * reports user actions as ViewEvent callbacks and the screen routes them to EditProfileViewModel,
 * the date pickers or the media selector dialog. The view model answers through resultLiveData,
 * observed in onCreate, and each ProfileResult either replaces the adapter's list, shows field
 * errors, sets the activity result or shows a message. The disabledScreen overlay is shown while a
 * save or a media pick is in progress and is hidden when any result, an error or onDone arrives.
 */
package com.evrinex.evrinex.core.profile.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.evrinex.core.common.customs.views.ActionConfirmationPopupView
import com.evrinex.evrinex.core.common.view.ui.ActionDialog
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.evrinex.evrinex.core.common.view.ui.ProfileDatePickerViewScreen
import com.evrinex.evrinex.core.common.view.ui.ProfileDateTimePickerViewScreen
import com.yanbal.android.maya.pe.R
import app.ui.binding.ProfileSettingsBinding
import app.content.FilePathResolver
import app.media.callback.MediaPickerCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.fields.ProfileEditAdapter
import app.profile.fields.ProfileHeaderViewHolder
import profile.edit.FormItem
import profile.edit.ProfileResult
import profile.edit.ViewEvent
import app.profile.EditProfileViewModel
import app.ui.ExtensionClassifier
import app.ui.observeLiveDataActivity
import app.ui.onClick

class EditProfileScreen : BaseToolbarActivity(), MediaPickerCallback {

    /**
     * Assigned in onCreate before setupButtons and setupRecyclerView, which both read it, so those
     * calls must stay after the inflate.
     */
    private lateinit var binding: ProfileSettingsBinding
    private var adapter: ProfileEditAdapter? = null

    private val viewModel: EditProfileViewModel by viewModel()
    private val fileResolver: FilePathResolver by inject()
    private var homeAsUpEnabled = true
    private val confirmationPopup by lazy { ActionConfirmationPopupView(this) }
    /**
     * Title of the field whose picker was launched last; the launcher callbacks hand it back to
     * the adapter so the returned value lands on that field, and a second launch overwrites it.
     */
    private var pendingDateKey: String = ""

    /**
     * A result without data or without the extra string is ignored, so cancelling the picker
     * leaves the field unchanged.
     */
    private val datePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data
                ?.getStringExtra("profile_date_picker_extras")
                ?.let { adapter?.setDatePickerDate(it, pendingDateKey) }
        }

    private val dateTimePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data
                ?.getStringExtra("profile_date_time_picker_extras")
                ?.let { adapter?.setDateTimePickerDate(it, pendingDateKey) }
        }

    private fun setupRecyclerView() {
        adapter = ProfileEditAdapter { event ->
            when (event) {
                // The Idle event only restores the back arrow in the toolbar.
                ViewEvent.Idle -> showBackArrow()
                is ViewEvent.SetToolbarEvent -> setupToolbar(event.toolbar, event.defaultArrow)
                is ViewEvent.HandleSaveEvent -> {
                    // saveProfile reports whether a save was started, and the overlay blocks input
                    // only in that case, so a rejected save leaves the form usable.
                    val started = viewModel.saveProfile(
                        event.firstName,
                        event.lastName,
                        event.isFieldsValid,
                        event.updatedAttributes
                    )
                    binding.disabledScreen.visibility = if (started) View.VISIBLE else View.GONE
                }
                is ViewEvent.MediaSelectorEvent -> showMediaSelector(event.eventTypeExtra)
                is ViewEvent.DatePickerClick -> {
                    // The key is stored before launching, because the result callback has no other
                    // way to know which field asked for the date.
                    pendingDateKey = event.title
                    val intent = Intent(this, ProfileDatePickerViewScreen::class.java)
                    datePickerLauncher.launch(intent)
                }

                is ViewEvent.DateTimePickerClick -> {
                    pendingDateKey = event.title
                    val intent = Intent(this, ProfileDateTimePickerViewScreen::class.java)
                    dateTimePickerLauncher.launch(intent)
                }
            }
        }

        binding.list.layoutManager = LinearLayoutManager(this)
        (binding.list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.list.adapter = adapter
        binding.list.isNestedScrollingEnabled = false
    }

    private fun setupButtons() {
        binding.apply {
            arrowBack.onClick { finish() }
            navigationTitle.setTranslatedText(R.string.label_profile_settings_edit_profile, -1)
            // The save button is shown only when userPermissions.canManageProfile() is true.
            saveButton.visibility =
                if (userPermissions.canManageProfile()) View.VISIBLE else View.GONE
            saveButton.onClick {
                hideKeyboard()
                // If the adapter has not been created yet, pressing save does nothing.
                adapter?.submit()
            }
        }
    }

    private fun showMediaSelector(eventType: Int) {
        // The overlay stays up while the dialog is open and is hidden again in onDone or onError.
        binding.disabledScreen.visibility = View.VISIBLE
        val actionDialog = ActionDialog()

        actionDialog.arguments = Bundle().apply {
            putInt("media_selector_event_type", eventType)
            putBoolean("media_selector_need_to_crop", true)
        }

        actionDialog.show(supportFragmentManager, "media_selector_fragment")
    }

    private fun refreshProfileItems(profile: Profile) {
        // The current list is copied into a new ArrayList so entries can be replaced without
        // touching the adapter's own list; with no adapter the copy is empty.
        val items = adapter?.currentList?.toCollection(ArrayList()) ?: arrayListOf()
        items.forEachIndexed { index, value ->
            if (value is FormItem.Header) {
                items[index] = value.copy(profile = profile)
            }
            if (value is FormItem.FirstName) {
                items[index] = value.copy(profile = profile)
            }
            if (value is FormItem.LastName) {
                items[index] = value.copy(profile = profile)
            }
            if (value is FormItem.Email) {
                items[index] = value.copy(profile = profile)
            }
        }

        // A new list instance is submitted, so the adapter sees the copied items as changes.
        adapter?.submitList(items)
    }

    override fun onDone() {
        binding.disabledScreen.visibility = View.GONE
    }

    override fun onMediaPicked(eventType: Int, listUri: List<Uri>) {
        // Only the first URI is used; an empty list or a path that cannot be resolved ends the
        // call with no change.
        val actionResult = listUri.firstOrNull() ?: return
        val path = fileResolver.resolvePath(actionResult) ?: return
        // 111 selects the avatar image, 222 the cover image
        if (eventType == 111) {
            adapter?.setHeaderImage(actionResult, ProfileHeaderViewHolder.ImageType.AVATAR)
        }
        if (eventType == 222) {
            adapter?.setHeaderImage(actionResult, ProfileHeaderViewHolder.ImageType.COVER)
        }

        // The header preview is set before this size check, so a file the view model later rejects
        // is already shown until onError clears it.
        val actionType = ExtensionClassifier.checkFileSize(this, path, 5)
        viewModel.handleFileResult(actionType, eventType, path)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupButtons()
        setupRecyclerView()
        viewModel.fetchMyProfile()
        // Every result first hides the overlay, so a pending save or media pick always unblocks
        // the screen.
        observeLiveDataActivity(viewModel.resultLiveData, this) { result ->
            binding.disabledScreen.visibility = View.GONE
            when (result) {
                is ProfileResult.Idle -> {
                    // The Idle result shows the file-size error with the same limit of 5 that
                    // onMediaPicked passes to checkFileSize.
                    ExtensionClassifier.showFileSizeError(
                        this,
                        getContentContainer(),
                        5,
                        getString(R.string.error_uploaded_file_too_large)
                    )
                }

                is ProfileResult.Error -> onError(result.message)
                is ProfileResult.OpenAvatarScreen -> {
                    // Only the activity result is set here; the screen stays open.
                    setResult(result.resultCode, viewModel.resultIntent)
                }

                is ProfileResult.ProfileDataReceivedMessage -> {
                    // The result is set before the popup, so leaving through it returns
                    // RESULT_CODE_EDIT_PROFILE with the view model's intent.
                    setResult(FragmentProfile.RESULT_CODE_EDIT_PROFILE, viewModel.resultIntent)
                    // The profile in this result may be null, in which case the form items are
                    // left unchanged.
                    result.profile?.let(::refreshProfileItems)
                    confirmationPopup.showAction(
                        binding.root,
                        R.drawable.ic_done_white_24dp,
                        handleOnBackPressed,
                        result.message
                    )
                }

                is ProfileResult.CustomAttributes -> {
                    // An empty attribute list is ignored, so no custom fields are built.
                    if (result.attributes.isNotEmpty()) {
                        binding.disabledScreen.visibility = View.GONE
                        val customFieldsList = result.attributes.toCollection(ArrayList())
                        val currentItems = adapter?.currentList?.toCollection(ArrayList()) ?: arrayListOf()
                        // The view model receives both the custom attributes and a copy of the
                        // current items to build the custom fields from them.
                        viewModel.buildAttributeFields(customFieldsList, currentItems)
                    }
                }

                is ProfileResult.GetMyProfile -> refreshProfileItems(result.profile)
                is ProfileResult.UpdateEditProfileAdapter -> adapter?.submitList(result.currentList)
                is ProfileResult.InvalidData -> adapter?.showErrors(result.items)
                is ProfileResult.ViolationsError -> {
                    // The violation errors go to the view model together with a copy of the
                    // current items.
                    val items = adapter?.currentList?.toCollection(ArrayList()) ?: arrayListOf()
                    viewModel.applyValidationErrors(result.error, items)
                }
                // The communities are only kept by the view model; this screen shows none.
                is ProfileResult.UsersCommunities -> Unit
            }
        }
    }

    /**
     * Clears the header image preview so a failed upload no longer shows, and shows the message in
     * a long toast.
     */
    override fun onError(message: String?) {
        binding.disabledScreen.visibility = View.GONE
        adapter?.clearHeaderImage()
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The keyboard is hidden whenever the window loses focus, such as when a picker screen or
        // dialog takes over.
        if (!hasFocus) hideKeyboard()
    }
    override fun isHomeAsUpEnabled() = homeAsUpEnabled

}
