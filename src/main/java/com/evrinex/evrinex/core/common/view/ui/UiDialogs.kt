/*
 * Shows two kinds of dialog: an image pager fragment opened at a given position in a list of image
 * strings, and an alert that can send the user to this app's system settings page.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.FragmentManager

fun showImagePager(
    fragmentManager: FragmentManager?,
    position: Int,
    images: ArrayList<String>,
    listener: ((Int) -> Unit)?
) {
    // When the fragment manager is null, nothing is shown and the listener is never attached.
    fragmentManager?.let {
        val args = Bundle().apply {
            putInt("image_position_extra", position)
            putStringArrayList("image_list_extra", images)
        }
        ImagePagerFragment().apply {
            arguments = args
            setPageChangeListener(listener)
        }.show(it, "fragment_image_pager")
    }
}

fun showPermissionDialog(
    context: Context,
    alertText: String,
    positiveLabel: String,
    negativeLabel: String
) {
    val builder = AlertDialog.Builder(context)
    builder.setMessage(alertText)
        .setPositiveButton(positiveLabel) { _, _ ->
            val intent = Intent()
            intent.run {
                // The positive button opens the system app-details screen for this package, where
                // the user can change the app's permissions by hand.
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", context.packageName, null)
            }
            context.startActivity(intent)
        }
        .setNegativeButton(negativeLabel) { dialog, _ ->
            dialog.dismiss()
        }

    builder.create().also(AlertDialog::show)
}
