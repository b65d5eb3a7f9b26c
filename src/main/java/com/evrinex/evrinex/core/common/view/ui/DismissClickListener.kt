/*
 * On a click, notifies the dialog's media callback, if one is set, and then dismisses the dialog.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.view.View

internal class DismissClickListener(private val actionDialog: ActionDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        ActionDialog.mediaCallbackOf(actionDialog)?.onDone()
        actionDialog.dismiss()
    }
}
