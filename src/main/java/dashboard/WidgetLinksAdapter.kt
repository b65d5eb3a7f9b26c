/*
 * Shows widget link entries in a list or a grid layout, choosing one of ten row types from the
 * layout mode fixed at construction and from each item's kind. getItemViewType maps an item to an
 * ItemType ordinal. onCreateViewHolder turns that ordinal back into a layout and a holder, and
 * onBindViewHolder casts the item to the subtype that holder expects, so all three must stay in
 * step. Document-library rows get the deep link handler, base URL and cover loader directly. URL
 * rows get a callback into openLink, which adds the token and decides where the link opens.
 */
package dashboard

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.torvovia.view.CoverImageLoader
import app.ui.BaseUrlProvider
import app.ui.DeepLinkHandler
import app.ui.ViewUtils
import com.evrinex.core.navigation.model.OpenIn
import com.evrinex.core.widget.model.WidgetLinksItemList
import com.evrinex.data.user.manager.UserDataManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import widget.links.DlFileCoverViewHolder
import widget.links.DlFileIconViewHolder
import widget.links.DlFileThumbViewHolder
import widget.links.DlFileUrlViewHolder
import widget.links.DlFolderCoverViewHolder
import widget.links.DlFolderViewHolder
import widget.links.UrlAttributeIconViewHolder
import widget.links.UrlAttributeViewHolder
import widget.links.UrlIconViewHolder
import widget.links.UrlViewHolder

class WidgetLinksAdapter(
    private val linksView: LinksViewType,
    private val resources: CoverImageLoader,
    private val activity: FragmentActivity
) : ListAdapter<WidgetLinksItemList, RecyclerView.ViewHolder>(WidgetLinksItemListDiffCallback()),
    KoinComponent {
    /**
     * Both are resolved lazily from Koin on first use, and the same DeepLinkHandler instance
     * serves openLink and every DL holder.
     */
    private val userDataManager: UserDataManager by inject()
    private val repositoryManager: DeepLinkHandler by inject()
    /**
     * Read once when the adapter is built, from the application context rather than the activity,
     * and then passed to every DL holder.
     */
    private val appName: String = BaseUrlProvider().getBaseUrl(activity.applicationContext)

    // Lets the link handler consume the URL first; otherwise opens it in the app or the browser,
    // optionally with the current user's access token appended as a query parameter.
    private fun openLink(
        url: String,
        openIn: OpenIn,
        attachUserToken: Boolean
    ) {
        // A true result means the handler has taken the URL, so no token is added and nothing else
        // is opened.
        if (repositoryManager.handleUrl(url)) return
        // Read on every call, so the token belongs to whoever is signed in at the moment the link
        // is tapped.
        val accessToken = userDataManager.currentUser?.accessToken
        // Drops one leading slash: "/news?id=3" becomes "news?id=3".
        val relativeUrl = if (url.startsWith("/")) {
            url.substring(1)
        } else {
            url
        }
        val urlWithToken: String = if (attachUserToken) {
            // The separator depends on whether a query already exists: "news?id=3" gives
            // "news?id=3&access_token=T", while "news" gives "news?access_token=T".
            val contains = relativeUrl.contains("?")
            if (contains) "$relativeUrl&access_token=$accessToken" else "$relativeUrl?access_token=$accessToken"
        } else {
            relativeUrl
        }
        // Only APP and BROWSER open anything; any other OpenIn value leaves the tap without
        // effect.
        when (openIn) {
            OpenIn.APP ->
                ViewUtils.openInWebView(urlWithToken, activity)

            OpenIn.BROWSER ->
                Intent(Intent.ACTION_VIEW, Uri.parse(urlWithToken)).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    // When no app can handle the URL, startActivity throws
                    // ActivityNotFoundException; the exception is caught and its message is shown
                    // as a short toast instead of crashing.
                    try {
                        activity.startActivity(this)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(activity, e.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                }

            else -> Unit
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // This reverses the ordinal returned by getItemViewType; a number outside the enum's range
        // would throw here.
        val itemType = ItemType.values()[viewType]
        return when (itemType) {
            // Each branch pairs one layout with one holder. DL holders receive the handler, base
            // URL and loader, so they load and navigate on their own rather than through openLink.
            ItemType.ITEM_TYPE_DL_FOLDER_LIST -> {
                val view = layoutInflater.inflate(
                    com.yanbal.android.maya.pe.R.layout.item_link_widget_dl_folder_list,
                    parent,
                    false
                )
                DlFolderCoverViewHolder(view, repositoryManager, appName, resources)
            }

            ItemType.ITEM_TYPE_DL_FILE_LIST -> {
                val view = layoutInflater.inflate(com.yanbal.android.maya.pe.R.layout.item_link_widget_dl_file_list, parent, false)
                DlFileIconViewHolder(view, repositoryManager, appName, resources)

            }

            ItemType.ITEM_TYPE_DL_DOC_LIST -> {
                val view = layoutInflater.inflate(com.yanbal.android.maya.pe.R.layout.item_link_widget_dl_doc_list, parent, false)

                DlFileThumbViewHolder(view, repositoryManager, appName, resources)
            }

            ItemType.ITEM_TYPE_URL_LIST -> {
                val view = layoutInflater.inflate(com.yanbal.android.maya.pe.R.layout.item_link_widget_url_list, parent, false)
                // URL holders get no handler of their own; their taps reach openLink through this
                // lambda, with the holder supplying the url, the target and the token flag.
                UrlIconViewHolder(view) { url: String, openIn: OpenIn, attachUserToken: Boolean ->
                    openLink(url, openIn, attachUserToken)
                }
            }

            ItemType.ITEM_TYPE_URL_CUSTOM_ATTRIBUTE_LIST -> {
                val view = layoutInflater.inflate(com.yanbal.android.maya.pe.R.layout.item_link_widget_url_attribute_list, parent, false)
                UrlAttributeIconViewHolder(view) { url: String, openIn: OpenIn, attachUserToken: Boolean ->
                    openLink(url, openIn, attachUserToken)
                }
            }

            ItemType.ITEM_TYPE_DL_FOLDER_GRID -> {
                val view = layoutInflater.inflate(com.yanbal.android.maya.pe.R.layout.item_link_widget_dl_folder_grid, parent, false)

                DlFolderViewHolder(view, repositoryManager, appName, resources)
            }

            ItemType.ITEM_TYPE_DL_FILE_GRID -> {
                val view = layoutInflater.inflate(com.yanbal.android.maya.pe.R.layout.item_link_widget_dl_file_grid, parent, false)

                DlFileUrlViewHolder(view, repositoryManager, appName, resources)
            }

            ItemType.ITEM_TYPE_DL_DOC_GRID -> {
                val view = layoutInflater.inflate(com.yanbal.android.maya.pe.R.layout.item_link_widget_dl_doc_grid, parent, false)

                DlFileCoverViewHolder(view, repositoryManager, appName, resources)
            }

            ItemType.ITEM_TYPE_URL_GRID -> {
                val view = layoutInflater.inflate(com.yanbal.android.maya.pe.R.layout.item_link_widget_dl_url_grid, parent, false)

                UrlViewHolder(view) { url: String, openIn: OpenIn, attachUserToken: Boolean ->
                    openLink(url, openIn, attachUserToken)
                }
            }

            ItemType.ITEM_TYPE_URL_CUSTOM_ATTRIBUTE_GRID -> {
                val view = layoutInflater.inflate(com.yanbal.android.maya.pe.R.layout.item_link_widget_dl_url_attribute_grid, parent, false)

                UrlAttributeViewHolder(view) { url: String, openIn: OpenIn, attachUserToken: Boolean ->
                    openLink(url, openIn, attachUserToken)
                }
            }
        }
    }

    /**
     * The layout mode never changes for the adapter's life, so an item always maps to the list or
     * grid version of its kind. For a DL item the flags are tested in the order folder, file, doc,
     * so an item with more than one flag set takes the first match.
     */
    override fun getItemViewType(position: Int): Int {
        return when (linksView) {
            LinksViewType.GRID_VIEW -> {
                when (val item = getItem(position)) {
                    is WidgetLinksItemList.WidgetLinksItemDL ->
                        if (item.dlItem.isFolder) {
                            ItemType.ITEM_TYPE_DL_FOLDER_GRID.ordinal
                        } else if (item.dlItem.isFile) {
                            ItemType.ITEM_TYPE_DL_FILE_GRID.ordinal
                        } else if (item.dlItem.isRallydoc) {
                            ItemType.ITEM_TYPE_DL_DOC_GRID.ordinal
                        } else {
                            // RecyclerView.Adapter's default returns 0, the ordinal of
                            // ITEM_TYPE_DL_FOLDER_LIST, so a DL item with none of the three flags
                            // set gets the folder list holder even in grid mode.
                            super.getItemViewType(position)
                        }

                    is WidgetLinksItemList.WidgetLinksItemURLAttribute ->
                        ItemType.ITEM_TYPE_URL_CUSTOM_ATTRIBUTE_GRID.ordinal
                    is WidgetLinksItemList.WidgetLinksItemURL ->
                        ItemType.ITEM_TYPE_URL_GRID.ordinal
                }
            }

            else -> {
                when (val item = getItem(position)) {
                    is WidgetLinksItemList.WidgetLinksItemDL ->
                        if (item.dlItem.isFolder) {
                            ItemType.ITEM_TYPE_DL_FOLDER_LIST.ordinal
                        } else if (item.dlItem.isFile) {
                            ItemType.ITEM_TYPE_DL_FILE_LIST.ordinal
                        } else if (item.dlItem.isRallydoc) {
                            ItemType.ITEM_TYPE_DL_DOC_LIST.ordinal
                        } else {
                            super.getItemViewType(position)
                        }

                    is WidgetLinksItemList.WidgetLinksItemURLAttribute ->
                        ItemType.ITEM_TYPE_URL_CUSTOM_ATTRIBUTE_LIST.ordinal
                    is WidgetLinksItemList.WidgetLinksItemURL ->
                        ItemType.ITEM_TYPE_URL_LIST.ordinal
                }
            }
        }
    }

    /**
     * No branch checks the item's type first; each cast succeeds only because getItemViewType
     * created this holder for this subtype. All ten holder classes made by onCreateViewHolder have
     * a branch here.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val itemList = getItem(position)

        when (holder) {
            is DlFolderCoverViewHolder -> {
                holder.bindItem(itemList as WidgetLinksItemList.WidgetLinksItemDL)
            }

            is DlFileIconViewHolder -> {
                holder.bindItem(itemList as WidgetLinksItemList.WidgetLinksItemDL)
            }

            is DlFileThumbViewHolder -> {
                holder.bindItem(itemList as WidgetLinksItemList.WidgetLinksItemDL)
            }

            is UrlIconViewHolder -> {
                holder.bindItem(itemList as WidgetLinksItemList.WidgetLinksItemURL)
            }

            is UrlAttributeIconViewHolder -> {
                holder.bindItem(itemList as WidgetLinksItemList.WidgetLinksItemURLAttribute)
            }

            is DlFolderViewHolder -> {
                holder.bindItem(itemList as WidgetLinksItemList.WidgetLinksItemDL)
            }

            is DlFileUrlViewHolder -> {
                holder.bindItem(itemList as WidgetLinksItemList.WidgetLinksItemDL)
            }

            is DlFileCoverViewHolder -> {
                holder.bindItem(itemList as WidgetLinksItemList.WidgetLinksItemDL)
            }

            is UrlViewHolder -> {
                holder.bindItem(itemList as WidgetLinksItemList.WidgetLinksItemURL)
            }

            is UrlAttributeViewHolder -> {
                holder.bindItem(itemList as WidgetLinksItemList.WidgetLinksItemURLAttribute)
            }
        }
    }

    /**
     * The ordinals, 0 to 9, are the view type integers. Renaming an entry is harmless, but
     * inserting or reordering entries changes the number each type gets, including the 0 that the
     * default view type falls back to.
     */
    private enum class ItemType {
        ITEM_TYPE_DL_FOLDER_LIST,
        ITEM_TYPE_DL_FILE_LIST,
        ITEM_TYPE_DL_DOC_LIST,
        ITEM_TYPE_URL_LIST,
        ITEM_TYPE_URL_CUSTOM_ATTRIBUTE_LIST,
        ITEM_TYPE_DL_FOLDER_GRID,
        ITEM_TYPE_DL_FILE_GRID,
        ITEM_TYPE_DL_DOC_GRID,
        ITEM_TYPE_URL_GRID,
        ITEM_TYPE_URL_CUSTOM_ATTRIBUTE_GRID
    }
}
