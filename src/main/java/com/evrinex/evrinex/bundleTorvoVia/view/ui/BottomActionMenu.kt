/*
 * A bar view that inflates a share control and a download control into itself and passes taps on
 * each to a callback the caller supplies. The callbacks are read only when a tap happens, so
 * callers can set or replace them at any time after construction, and either control can be hidden
 * on its own.
 */
package com.evrinex.evrinex.bundleTorvoVia.view.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.yanbal.android.maya.pe.R
import app.ui.binding.DownloadShareBarBinding
import app.ui.setClickListener

class BottomActionMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout as a child of this FrameLayout, so the bar shows
     * without a separate addView call.
     */
    private val binding = DownloadShareBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * While these stay null, taps on the matching area do nothing because of the safe-call invoke.
     */
    var onShareButtonClick: (() -> Unit)? = null
    var onDownloadButtonClick: (() -> Unit)? = null

    init {
        binding.apply {
            sharingRoot.setClickListener {
                onShareButtonClick?.invoke()
            }
            shareLabel.setTranslatedText(R.string.label_share, -1)

            downloadRoot.setClickListener {
                onDownloadButtonClick?.invoke()
            }
            downloadLabel.setTranslatedText(R.string.button_download, -1)
        }
    }

    fun hideDownloadButton() {
        // GONE, not INVISIBLE, so the download area also gives up its space in the layout.
        binding.downloadRoot.visibility = View.GONE
    }

    fun setSharingVisible(visible: Boolean) {
        binding.sharingRoot.isVisible = visible
    }
}
