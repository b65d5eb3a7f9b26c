/*
 * Second step of creating a discussion: it collects a title and body, shows the next button only
 * while both hold non-blank text, and sends the trimmed text to the view model. The activity
 * observes the view model's result. On success it opens the new discussion's details and finishes
 * itself. On error it shows the message. Back navigation rebuilds step one with the selected
 * community ids from the view model, so the user can go back and forth between steps.
 */
package com.evrinex.evrinex.core.discussion.view.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R
import app.ui.binding.CreateDiscussionStep2Binding
import app.ui.observeActivity
import app.ui.setOnSafeClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Resource
import app.discussion.details.CreateDiscussionStep2ViewModel

class CreateDiscussionStep2Activity : BaseToolbarActivity() {

    private lateinit var binding: CreateDiscussionStep2Binding

    private val viewModel: CreateDiscussionStep2ViewModel by viewModel()
    @get:JvmName("lazyTitleColor")
    private val titleColor: Int by lazy { ContextCompat.getColor(this, R.color.n900) }

    init {
        // Back returns to the first step, passing the selected community along
        onBackPressedDispatcher.addCallback(this) {
            val intent = Intent(this@CreateDiscussionStep2Activity, CreateDiscussionStep1Activity::class.java).apply {
                // Forwarding the result request lets step one reply to whoever started this step,
                // since this activity finishes right after.
                addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                putExtra("selected_community_extra_id", viewModel.selectedCommunityIds)
            }
            startActivity(intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateDiscussionStep2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeState()
        // Views and observers are ready before the extras are restored, so state set during
        // restore is rendered through handleResult.
        viewModel.restoreState(intent?.extras)
    }

    @Suppress("DEPRECATION")
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the keyboard whenever the window loses focus, for example when a dialog or another
        // activity covers it.
        if (!hasFocus) hideKeyboard()
    }

    private fun setupViews() {
        setupToolbar()
        binding.title.setTranslatedHint(R.string.label_enter_discussion_title, -1)
        binding.title.doAfterTextChanged { updateNextButton() }
        binding.content.setTranslatedHint(R.string.label_enter_discussion_content, -1)
        binding.content.doAfterTextChanged { updateNextButton() }
        // Text is trimmed before saving; updateNextButton keeps the button hidden while either
        // field is blank.
        binding.nextButton.setOnSafeClickListener {
            viewModel.saveDiscussion(
                binding.title.text.toString().trim(),
                binding.content.text.toString().trim()
            )
        }
    }

    private fun setupToolbar() {
        setupToolbar(binding.toolbar, false)
        binding.toolbar.setBackgroundColor(Color.WHITE)
        binding.navigationTitle.setTextColor(titleColor)
        binding.navigationTitle.setTranslatedText(R.string.title_navigation_discussions, -1)
    }

    private fun observeState() {
        viewModel.result.observeActivity(this) { result -> handleResult(result) }
    }

    private fun handleResult(result: Resource<Discussion>) {
        // Only completion and error are acted on; any other state, such as loading, changes
        // nothing on screen.
        when (result) {
            is Resource.Completed -> openDiscussion(result.data)
            is Resource.Error -> showError(result.message)
            else -> Unit
        }
    }

    private fun openDiscussion(discussion: Discussion) {
        val intent = Intent(this, DiscussionDetailsActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            putExtra("discussion_id_extra", discussion.id)
        }
        startActivity(intent)
        finish()
    }

    private fun updateNextButton() {
        // A title of only spaces counts as blank, so hasTitle is false and the button stays
        // hidden.
        val hasTitle = !binding.title.text?.toString().isNullOrBlank()
        val hasContent = !binding.content.text?.toString().isNullOrBlank()
        binding.nextButton.isVisible = hasTitle && hasContent
    }
}
