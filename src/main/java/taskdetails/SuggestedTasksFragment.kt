/*
 * Builds a padded title over a vertical list in code. The adapter is not created here: it comes
 * from outside through the public adapter field, which the host's component is asked to fill in
 * onCreate. onCreateView then gives that adapter the tasks from the arguments and attaches it to
 * the list.
 */
package taskdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.task.model.UserTask
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.ui.BaseThemedActivity
import com.evrinex.evrinex.core.task.view.adapter.SuggestedTasksAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yanbal.android.maya.pe.R
import org.koin.android.ext.android.inject

/**
 * The suggested tasks of a finished task ("suggested_list"), under the title whose string resource
 * comes in "suggested_list_title". A tap opens the task.
 */
class SuggestedTasksFragment : BottomSheetDialogFragment() {

    @JvmField
    var adapter: SuggestedTasksAdapter? = null

    private val translationsManager: TranslationsManager by inject()

    /**
     * Injection happens only when the host is a BaseThemedActivity with a non-null component;
     * otherwise adapter stays null and the list gets no adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? BaseThemedActivity)?.component?.injectSuggestedTasksFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        val padding = context.resources.getDimensionPixelSize(R.dimen.default_padding)
        val title = TextView(context).apply {
            setPadding(padding, padding, padding, padding)
            // getInt gives 0 for a missing key, so 0 counts as no title and the text stays empty;
            // any other value is used as a string resource id.
            arguments?.getInt("suggested_list_title")?.takeIf { it != 0 }?.let {
                text = translationsManager.getTranslationValueByKey(it)
            }
        }
        // A missing argument, or one that is not an ArrayList, gives an empty list; the element
        // type is not checked.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val tasks = arguments?.getSerializable("suggested_list") as? ArrayList<UserTask> ?: arrayListOf()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // setItems runs before the adapter is attached; when no adapter was set, the list has
            // none and shows nothing.
            adapter = this@SuggestedTasksFragment.adapter?.apply { setItems(tasks) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(list)
        }
    }
}
