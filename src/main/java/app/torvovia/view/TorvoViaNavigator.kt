/*
 * Starts the activity given as destination with an explicit Intent, choosing that screen's extras
 * by comparing the class, then adding the parent folder id and name to every Intent. The file and
 * folder screens get the item id as a string, and the folder screen also gets its name. Each
 * matched screen is started with FLAG_ACTIVITY_NEW_TASK, which Android requires when context is
 * not an Activity. Any other class gets only the parent extras and no flag.
 */
package app.torvovia.view

import android.content.Context
import android.content.Intent
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFileScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFolderScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewIRallydocScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewPDFFileScreen

class TorvoViaNavigator(
    private val context: Context,
    private val parentId: String?,
    private val parentName: String?
) {

    fun openDestination(dlItem: TorvoViaItem, destination: Class<*>) {
        val intent = Intent(context, destination)

        // Special cases for specific destinations
        when (destination) {
            ViewPDFFileScreen::class.java -> {
                intent.putExtra("dl_file_id_extra", dlItem.id.toString())
                // Assigning flags and calling addFlags give the same result here because the new
                // Intent has no flags yet.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            ViewFileScreen::class.java -> {
                intent.putExtra("dl_file_id_extra", dlItem.id.toString())
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ViewFolderScreen::class.java -> {
                intent.putExtra("dl_file_id_extra", dlItem.id.toString())
                intent.putExtra("selected_folder_TITLE", dlItem.name)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // This screen receives the whole item rather than its id, so TorvoViaItem must be
            // storable as an intent extra.
            ViewIRallydocScreen::class.java -> {
                intent.putExtra("view_item_data_extra", dlItem)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        // Add common folder navigation extras
        intent.putExtra("folder_navigation_parent_id_extra", parentId)
        // parentId and parentName may be null; the extras are still put and then hold null.
        intent.putExtra("folder_navigation_parent_name_extra", parentName)

        context.startActivity(intent)
    }
}
