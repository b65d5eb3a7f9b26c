/*
 * Drives a share dialog for one digital library item. loadArguments must run first: it sets dlItem
 * and folderName, then publishes an Initial state saying which share options apply, and starts
 * loading recent contacts when they may be offered. The internal link is built locally from
 * baseUrl, while public links come from getShareItem and become a copy state, a share-intent state
 * or an error. Every outcome goes out through one SingleEventLiveData exposed as shareResult, and
 * each copy or successful public link request logs an analytics event tagged internal or public.
 */
package share.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.content2.IntentFactory
import app.contacts.presentation.toContactUI
import app.toolbar.SingleEventLiveData
import com.evrinex.core.analytics.interactor.DLAnalytics
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.torvefen.interactor.LoadLastRecentContacts
import com.evrinex.core.sharing.model.SharingPayload
import com.evrinex.core.sharing.usecase.GetShareItem
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.analytics.model.toAnalyticsParamValue
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import share.ShareState

class ShareViewModel(
  private val getShareItem: GetShareItem,
  private val permissionsManager: PermissionsManager,
  private val analytics: DLAnalytics,
  private val loadLastRecentContacts: LoadLastRecentContacts,
  private val baseUrl: String
) : ScopedViewModel() {

  /**
   * Single channel for every ShareState: Initial is posted, and the other states use setValue from
   * viewModelScope coroutines.
   */
  private val shareEvents = SingleEventLiveData<ShareState>()
  val shareResult: LiveData<ShareState> get() = shareEvents

  /**
   * Assigned only in loadArguments; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var dlItem: TorvoViaItem
    private set

  /**
   * Used only as the analytics folder label, replaced by "root" when null.
   */
  private var folderName: String? = null

  fun copyInternalLink() {
    logShareEvent(isInternal = true)
    shareEvents.setValue(ShareState.InternalLinkCopy(dlItemUrl))
  }

  fun requestInternalShareLink() {
    requestShareLink(copy = true)
  }

  fun requestPublicShareLink() {
    requestShareLink(copy = false)
  }

  /**
   * With baseUrl B, which is concatenated without a separator: a folder with id 3 gives B +
   * "digital-library/folder/3" even if it has a parent, a file 7 inside folder 3 gives B +
   * "digital-library/folder/3/file/7", and a file without a parentId gives B +
   * "digital-library/file/7".
   */
  private val dlItemUrl: String
    get() {
      val folderId = dlItem.parentId
      val itemId = dlItem.id

      return if (dlItem.isFolder) {
        "${baseUrl}digital-library/folder/$itemId"
      } else if (folderId != null) {
        "${baseUrl}digital-library/folder/$folderId/file/$itemId"
      } else {
        "${baseUrl}digital-library/file/$itemId"
      }
    }

  /**
   * Both copy modes request the same server URL, and a null URL becomes "". Analytics is logged as
   * a public share only on Success.
   */
  private fun requestShareLink(copy: Boolean) {
    viewModelScope.launch {
      val payload = SharingPayload(
        "content_sharing.digital_library",
        dlItem.id
      )

      val state = when (val result = getShareItem(payload)) {
        is ExecutionResult.Success -> {
          logShareEvent(isInternal = false)
          val url = result.data.url.orEmpty()
          if (copy) {
            ShareState.PublicLinkCopy(url)
          } else {
            ShareState.PublicLinkShare(IntentFactory.createShareIntent(url))
          }
        }
        is ExecutionResult.ApiError -> ShareState.Error(result.modifiedResponse)
        is ExecutionResult.NetworkError -> ShareState.Error(result.errorMessage)
      }

      shareEvents.setValue(state)
    }
  }

  private fun updateShareOptions() {
    val canShareInternal = permissionsManager.canCopyInternalLinkDLItem()
    // Internal copying depends on a user permission, while public sharing depends on a flag of the
    // item itself.
    val canSharePublic = dlItem.isShareable
    // Contacts are offered only when public sharing is allowed, the item has a salesScript and the
    // user can use TorveFen.
    val shouldLoadContacts = canSharePublic &&
      dlItem.salesScript != null &&
      permissionsManager.canUseTorveFen

    shareEvents.postValue(
      ShareState.Initial(
        canCopyPublicLink = canSharePublic,
        canCopyInternalLink = canShareInternal,
        canSendToContact = shouldLoadContacts
      )
    )

    // Contacts are requested only after Initial has been posted.
    if (shouldLoadContacts) {
      loadShareContacts()
    }
  }

  /**
   * An empty contact list is reported as Idle rather than as an empty ContactsLoaded state.
   * Failures use ContactsLoadError, so they stay separate from share-link errors.
   */
  private fun loadShareContacts() {
    viewModelScope.launch {
      val state = when (val result = loadLastRecentContacts()) {
        is ExecutionResult.Success -> {
          if (result.data.isEmpty()) {
            ShareState.Idle
          } else {
            ShareState.ContactsLoaded(result.data.map { it.toContactUI() })
          }
        }
        is ExecutionResult.ApiError -> ShareState.ContactsLoadError(result.modifiedResponse)
        is ExecutionResult.NetworkError -> ShareState.ContactsLoadError(result.errorMessage)
      }

      shareEvents.setValue(state)
    }
  }

  /**
   * Null arguments or a missing or non-TorvoViaItem value throws UnsupportedOperationException. A
   * blank folder name is stored as null.
   */
  fun loadArguments(arguments: Bundle?) {
    dlItem = arguments
      ?.let {
        // The typed getParcelable overload exists from API 33 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          it.getParcelable("dl_item_name_extra", TorvoViaItem::class.java)
        } else {
          @Suppress("DEPRECATION")
          it.getParcelable<Parcelable>("dl_item_name_extra") as? TorvoViaItem
        }
      }
      ?: throw UnsupportedOperationException("Should pass dl item")
    // arguments is known to be non-null here, because the null case already threw above.
    folderName = arguments.getString("folder_name_extra")
      ?.takeUnless { it.isBlank() }
    // Must come after dlItem is assigned, because updateShareOptions reads it.
    updateShareOptions()
  }

  private fun logShareEvent(isInternal: Boolean) {
    viewModelScope.launch {
      // Once this block has started, NonCancellable lets it finish even if viewModelScope is
      // cancelled, for example when the dialog closes right after a copy.
      withContext(NonCancellable) {
        val folder = folderName ?: "root"
        // Label example: a file item whose file has fileName "a.pdf" and id 9 gives "a.pdf (9)".
        // Folders, and items without a file, use "name (id)".
        val itemName = if (dlItem.isFolder) {
          "${dlItem.name} (${dlItem.id})"
        } else if (dlItem.file != null) {
          "${dlItem.file?.fileName} (${dlItem.file?.id})"
        } else {
          "${dlItem.name} (${dlItem.id})"
        }

        val props = bundleOf(
          InteractionParam.EVENT_LABEL.toAnalyticsParam() to itemName,
          InteractionParam.EVENT_CATEGORY.toAnalyticsParam() to InteractionParamValue.MOBILE.toAnalyticsParamValue(),
          InteractionParam.FOLDER_NAME.toAnalyticsParam() to folder
        )

        if (isInternal) {
          analytics.logDLItemInternalShare(props)
        } else {
          analytics.logDLItemPublicShare(props)
        }
      }
    }
  }

}
