/*
 * Shows a list of languages and saves the one the user checks. onCreate sets up the RecyclerView
 * with LanguageAdapter and registers both observers before it calls loadLanguages().
 * languagesState fills the adapter. The save button sends the checked item's code to
 * changeLanguage. When profileState completes, the list reloads through loadLanguages(true) and a
 * popup with the translated "saved" label appears over the root view.
 */
package com.evrinex.evrinex.core.settings.ui

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.identity.social.LanguageAdapter
import com.evrinex.evrinex.core.common.customs.views.ActionConfirmationPopupView
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R
import databinding.LanguageSelectorBinding
import app.ui.addDivider
import app.ui.dpToPx
import app.ui.observeActivity
import app.ui.setOnClickAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Resource
import app.account.LanguagesViewModel

class LanguageSelectorScreen : BaseToolbarActivity() {

    private lateinit var binding: LanguageSelectorBinding

    /**
     * Created lazily, so the popup is built only when the first successful save needs it.
     */
    private val confirmationPopup by lazy {
        ActionConfirmationPopupView(this@LanguageSelectorScreen)
    }

    private val viewModel by viewModel<LanguagesViewModel>()

    /**
     * This one adapter instance backs the recycler and is also read by the save button for the
     * checked item.
     */
    private val languagesAdapter = LanguageAdapter()

    /**
     * getColor needs a context with resources, which is available by the time this lazy value is
     * first read in onCreate.
     */
    private val overlayColor by lazy { ContextCompat.getColor(this, R.color.black_opacity_8) }

    private fun observeViewModel() {
        viewModel.languagesState.observeActivity(this) {
            when (it) {
                is Resource.Completed -> {
                    languagesAdapter.submitList(it.data)
                    with(binding) {
                        // The title is set again on every completed language load, after being set
                        // once in onCreate.
                        title.setTranslatedText(R.string.label_language, -1)
                    }
                }

                is Resource.Error -> {
                    showToast(it.message)
                }

                is Resource.Loading -> {

                }
            }
        }
        viewModel.profileState.observeActivity(this) {
            when (it) {
                is Resource.Completed -> {
                    // Unlike the first load in onCreate, which uses the default argument, the
                    // reload after a save passes true.
                    viewModel.loadLanguages(true)
                    confirmationPopup.showAction(
                        parentViewGroup = binding.root,
                        actionIcon = R.drawable.ic_done_white_24dp,
                        actionIconBackgroundColor = successColor,
                        actionLabel = translationsManager.getTranslationValueByKey(R.string.label_saved)
                    )
                }

                is Resource.Error -> {
                    showToast(it.message)
                }

                is Resource.Loading -> {

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LanguageSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            title.setTranslatedText(R.string.label_language, -1)
            saveButton.setOnClickListener {
                // The first checked item wins. If nothing is checked, lang is null and the code
                // falls back to "en". For example, if only an item with langCode "es" is checked,
                // "es" is sent.
                val lang = languagesAdapter.currentList.find { it.isChecked }
                val selectedLang = lang?.langCode ?: "en"
                viewModel.changeLanguage(selectedLang)
            }
            arrowBack.setOnClickAction { finish() }
            with(recycler) {
                layoutManager = LinearLayoutManager(this@LanguageSelectorScreen)
                // With no item animator, list changes from submitList show up without change
                // animations.
                itemAnimator = null
                adapter = languagesAdapter
                // The dpToPx(64) value is passed to addDivider together with the overlay color.
                addDivider(dpToPx(64), dividerColor = overlayColor)
            }
        }
        // Both observers are attached before the first loadLanguages call below.
        observeViewModel()
        viewModel.loadLanguages()
    }
}
