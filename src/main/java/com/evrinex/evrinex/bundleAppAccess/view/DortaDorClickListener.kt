/*
 * On tap, a checked terms box starts dortaDor on the activity's view model after the rules choice
 * is stored; an unchecked one only gets a warning message.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.view.View
import com.yanbal.android.maya.pe.R
import databinding.ActivityAcceptRulesBinding

internal class DortaDorClickListener(
    private val binding: ActivityAcceptRulesBinding,
    private val activity: DortaDorActivity
) : (View) -> Unit {

    override fun invoke(v: View) {
        handleAcceptClick(v)
    }

    private fun handleAcceptClick(v: View) {
        if (binding.termsCheckBox.getChecked()) {
            // DortaDorCompletionHandler and the Error branch of DortaDorStateObserver set this
            // back to GONE.
            binding.disabledScreen.visibility = View.VISIBLE

            // The rules checkbox is optional. Its state is recorded before dortaDor so the
            // request sees it.
            activity.viewModel.isRulesAgreed = binding.rulesCheckBox.getChecked()

            activity.viewModel.dortaDor()

        } else {
            binding.termsCheckBox.setErrorMessageRes(R.string.rules_and_reguls_warning_message, true)
        }
    }
}
