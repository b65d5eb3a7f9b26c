/*
 * Binds a commissions-statements widget: a title, an optional description, a "see all" link and a
 * list of statement files. The "see all" link sends a details event through onEvent. Tapping a
 * file row calls checkPermissionAndDownload, which on API levels below Q asks for write-storage
 * permission first and calls startDownload only if it is granted. startDownload builds the file
 * URL from the injected base URL and shows a download dialog for it. bindWidget sets a new adapter
 * each time it runs, so the row clicks always refer to the current widget's files.
 */
package app.widget.holders

import dashboard.CommissionsStatementAdapter
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.ui.binding.ItemWidgetRubyCommissionsStatementsBinding
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.core.widget.model.CommissionsStatement
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.di.module.BaseUrlBridge
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.yanbal.android.maya.pe.R
import download.dialog.DownloadDialogFragment
import events.ViewEvent
import org.koin.core.component.inject
import permission.Permission
import permission.PermissionRequester
import app.ui.addDivider
import app.ui.dp
import app.ui.setClickListener

internal class CommissionsStatementsWidgetHolder(
    itemView: View,
    private val activity: FragmentActivity,
    private val permissionManager: PermissionRequester,
    private val onEvent: (ViewEvent) -> Unit
) : WidgetViewHolder(itemView) {

	private val binding = ItemWidgetRubyCommissionsStatementsBinding.bind(itemView)
	/**
	 * Resolved through Koin; baseUrl reads it lazily, so the bridge is only asked for a value on
	 * the first download.
	 */
	private val baseUrlBridge: BaseUrlBridge by inject()
	private val baseUrl: String by lazy { baseUrlBridge.baseUrl }

	private val dividerColor: Int by lazy {
		ContextCompat.getColor(itemView.context, R.color.black_opacity_8)
	}

	/**
	 * The divider is added once, when the holder is built, not on each bind, and is inset 56 dp
	 * from the start edge.
	 */
	init {
		binding.rvFiles.addDivider(
			startPadding = dp(56),
			dividerColor = dividerColor
		)
	}

	private fun checkPermissionAndDownload(statement: CommissionsStatement) {
		// The storage permission is only requested below Android 10
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			// If the permission is denied, the callback does nothing: no download starts and no
			// message is shown.
			permissionManager
				.withPermissions(Permission.WriteStoragePermission)
				.request(callback = { isAllPermissionsGranted ->
					if (isAllPermissionsGranted) {
						startDownload(statement)
					}
				})
		} else {
			startDownload(statement)
		}
	}

	private fun startDownload(statement: CommissionsStatement) {
		// No separator is inserted, so baseUrl must end with a slash; for example, base "B/" and
		// file "x.pdf" give "B/commission-statements/x.pdf".
		val fileUrl =
			baseUrl + "commission-statements/" + statement.fileName
		val rwFile = RWFile(
			fileName = statement.fileName,
			fileSize = statement.fileSize,
			url = fileUrl
		)

		// The dialog receives the file through its arguments under "download_file_extra"; the tag
		// names the dialog in the activity's fragment manager.
		DownloadDialogFragment().apply {
			arguments = bundleOf("download_file_extra" to rwFile)
		}.show(activity.supportFragmentManager, "download_file_bottom_sheet")
	}

	fun bindWidget(widget: Widget.RubyCommissionsStatementsWidget) {
		binding.run {
			tvTitle.text = widget.title
			tvWidgetDescription.text = widget.description
			// A null or blank description hides the text view, so it takes no space.
			tvWidgetDescription.visibility =
				if (widget.description.isNullOrBlank()) View.GONE
				else View.VISIBLE
			tvSeeAll.run {
				setTextColor(primaryColor)
				setTranslatedText(R.string.button_see_all, -1)
			}
			tvSeeAll.setClickListener {
				onEvent(
					ViewEvent.WidgetDetailsClick(
						actionId = R.id.action_open_fragmentCommissionsStatements,
						widget = widget
					)
				)
			}

			// The "see all" link and the file list are both hidden when there are no files, and
			// both are shown when there is at least one.
			tvSeeAll.visibility = if (widget.data.files.isNotEmpty()) View.VISIBLE else View.GONE

			rvFiles.run {
				// Each row click passes the tapped statement to checkPermissionAndDownload.
				adapter = CommissionsStatementAdapter(
					onItemClick = { file ->
						checkPermissionAndDownload(file)
					}
				).apply {
					submitList(widget.data.files)
				}
				visibility = if (widget.data.files.isEmpty()) View.GONE else View.VISIBLE
			}
		}
	}
}
