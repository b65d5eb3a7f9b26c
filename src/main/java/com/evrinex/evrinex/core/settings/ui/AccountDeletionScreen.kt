/*
 * Runs the account deletion screen, where the delete button opens a confirmation dialog and
 * confirming it calls viewModel.delete(). The screen observes the view model's result: Completed
 * closes it with RESULT_OK, Error shows a toast, and Loading does nothing. onCreate inflates the
 * binding before setupButtons and observeState, because both read it.
 */
package com.evrinex.evrinex.core.settings.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R
import databinding.AccountDeletionBinding
import dialog.ConfirmationDialog
import app.ui.observeActivity
import app.ui.setOnClickAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Resource
import app.account.AccountDeletionViewModel

class AccountDeletionScreen : BaseToolbarActivity() {

    private val viewModel: AccountDeletionViewModel by viewModel()

    private lateinit var binding: AccountDeletionBinding

    private fun showConfirmationDialog() {
        // Deletion runs only from the dialog's confirm callback, so tapping the button alone never
        // calls the view model.
        ConfirmationDialog().setOnConfirm {
            viewModel.delete()
        }.show(supportFragmentManager, ConfirmationDialog::class.simpleName)
    }

    private fun setupButtons() {
        binding.arrowBack.setOnClickAction { onBackPressedDispatcher.onBackPressed() }

        with(binding.title) {
            // The -1 second argument is passed the same way to every setTranslatedText call in
            // these screens.
            setTranslatedText(R.string.label_account_deletion, -1)
        }

        with(binding.btnDelete) {
            backgroundTintList = ColorStateList.valueOf(errorColor)
            setTextColor(Color.WHITE)
            setTranslatedText(R.string.button_request_account_deletion, -1)
        }

        with(binding.description) {
            setTranslatedText(R.string.description_account_deletion, -1)
        }

        binding.btnDelete.setOnClickAction { showConfirmationDialog() }
    }

    private fun observeState() {
        viewModel.getResult().observeActivity(this) {
            when (it) {
                is Resource.Completed -> {
                    // RESULT_OK goes back to the activity that started this one for a result,
                    // before finish closes it.
                    setResult(RESULT_OK)
                    finish()
                }

                is Resource.Error -> {
                    showToast(it.message)
                }

                is Resource.Loading -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before setupButtons or observeState
        // read any view.
        binding = AccountDeletionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupButtons()
        observeState()
    }
}
