/*
 * Shows an avatar full screen from the AvatarArgs in the launching intent, and lets the profile
 * owner replace it. The owner taps the button, picks and crops an image in ActionDialog, and the
 * chosen Uri arrives in onMediaPicked. There it is resolved to a file, size-checked and passed to
 * ProfileViewModel.updateAvatar while a shimmer overlay covers the screen. Observers registered in
 * onCreate hide the overlay when results arrive and put the new avatar URL into the activity
 * result under "avatar_url_extra".
 */
package com.evrinex.evrinex.core.profile.presentation

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast

import com.evrinex.core.profile.refactor.Profile
import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.evrinex.core.common.view.ui.ActionDialog
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.evrinex.evrinex.core.profile.model.AvatarArgs
import com.squareup.picasso.Picasso
import com.yanbal.android.maya.pe.R

import app.ui.binding.AvatarBinding
import app.media.callback.MediaPickerCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.ProfileViewModel
import app.resource.Resource
import app.content.FilePathResolver
import app.ui.ExtensionClassifier
import app.ui.observeEvent
import app.ui.observeLiveData
import app.ui.setShimmerVisible

class AvatarScreen : BaseToolbarActivity(), MediaPickerCallback {

    /**
     * Both injected fields and the view model are resolved lazily through Koin on first access.
     */
    private val viewModel: ProfileViewModel by viewModel()
    private val fileResolver: FilePathResolver by inject()
    private val dbCleaner: DBCleaner by inject()

    /**
     * Null until onCreate inflates it, so every access goes through a safe call.
     */
    private var binding: AvatarBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AvatarBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // From API 33 the typed getParcelableExtra is used; older versions use the untyped call
        // plus a safe cast. Either path gives null when the extra is missing.
        val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("avatar_args_extra", AvatarArgs::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("avatar_args_extra") as? AvatarArgs
        }
        binding?.run {
            binding?.toolbarTitle?.text = args?.fullName
            changePhotoFab.backgroundTintList = ColorStateList.valueOf(primaryColor)
            // With null args the comparison is false, so no click listener is attached and only
            // the owner can start a change.
            if (args?.isMyProfile == true) {
                changePhotoFab.visibility = View.VISIBLE
                changePhotoFab.setOnClickListener {
                    showMediaSelector()
                }
            }
            backArrow.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            // Mirror the back arrow for right-to-left layouts
            backArrow.scaleX = if (TranslationsUtil.isSystemRTL()) -1.0f else 1.0f
            Picasso.get().load(args?.avatarUrl).centerCrop().fit().into(avatar)
        }

        //Observers
        viewModel.getAvatarUpdateResult().observeEvent(this) {
            when (it) {
                is Resource.Error -> onError(it.message)
                is Resource.Completed -> onAvatarUploaded(it.data)
                Resource.Loading -> Unit
            }
        }

        viewModel.getProfileResult().observeLiveData(this) {
            when (it) {
                is Resource.Error -> showErrorMessage(it.message)
                is Resource.Completed -> onProfileLoaded(it.data)
                else -> {}
            }
        }
    }

    /**
     * Both this method and onProfileLoaded set a result under the same key, so the caller receives
     * whichever URL was set last.
     */
    private fun onAvatarUploaded(data: String?) {
        onDone()
        val creator = Picasso.get().load(data).centerCrop().fit()
        creator.into(binding?.avatar)

        Intent().apply {
            putExtra("avatar_url_extra", data)
        }.also {
            setResult(Activity.RESULT_OK, it)
        }
    }

    private fun onProfileLoaded(profile: Profile) {
        binding?.disabledScreen?.setShimmerVisible(false)
        Intent().apply {
            putExtra("avatar_url_extra", profile.avatar)
        }.also {
            setResult(Activity.RESULT_OK, it)
        }
    }

    /**
     * The cropping flag asks the picker to crop the image before returning it. The result comes
     * back through this activity's MediaPickerCallback implementation.
     */
    private fun showMediaSelector() {
        ActionDialog().apply {
            arguments = Bundle().apply {
                putInt("media_selector_event_type", 111)
                putBoolean("media_selector_need_to_crop", true)
            }
        }.also {
            it.show(supportFragmentManager, "media_selector_fragment")
        }
    }

    override fun onMediaPicked(eventType: Int, listUri: List<Uri>) {
        // first() throws on an empty list, so at least one Uri must be delivered.
        fileResolver.resolvePath(listUri.first()).also { file ->
            when {
                // The classification is computed twice: 1 starts the upload, 0 shows the too-large
                // error, and any other value does nothing.
                ExtensionClassifier.classifyFile(this, file, 5) == 1 -> {
                    // If the path can't be resolved to a file, nothing is uploaded and the overlay
                    // stays hidden.
                    file?.apply {
                        val fileName = name
                        viewModel.updateAvatar(
                            fileName,
                            this,
                            "image/*"
                        )
                        // The overlay stays up until onDone or onError hides it.
                        binding?.disabledScreen?.visibility = View.VISIBLE
                        binding?.disabledScreen?.startShimmer()
                    }
                }

                ExtensionClassifier.classifyFile(this, file, 5) == 0 -> {
                    ExtensionClassifier.showError(
                        this,
                        getRootLayout(),
                        5,
                        getString(R.string.error_uploaded_file_too_large)
                    )
                }
            }
        }
    }

    /**
     * This method also stops the shimmer, so a failed upload doesn't leave the screen blocked.
     */
    override fun onError(message: String?) {
        binding?.disabledScreen?.stopShimmer()
        binding?.disabledScreen?.visibility = View.GONE
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onDone() {
        binding?.disabledScreen?.stopShimmer()
        binding?.disabledScreen?.visibility = View.GONE
    }
}
