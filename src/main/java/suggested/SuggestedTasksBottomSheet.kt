/*
 * Builds its view in code, with no layout file: a padded title above a vertical list. The task
 * list comes from the arguments and goes to a TaskAdapter whose taps open the task details screen
 * with the task id and the suggested marker, after which the sheet closes.
 */
package suggested

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.unit.adapter.TaskAdapter
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.task.refactor.view.ui.details.UserTaskDetailsActivity
import com.evrinex.evrinex.core.task.view.adapter.SuggestedTasksAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yanbal.android.maya.pe.R
import org.koin.android.ext.android.inject

/**
 * Lists the suggested tasks passed in "suggested_list"; a tap opens that task as a suggested one.
 */
class SuggestedTasksBottomSheet : BottomSheetDialogFragment() {

    private val translationsManager: TranslationsManager by inject()

    /**
     * Lazy, so the adapter is made on first use in onCreateView and kept for the fragment's life;
     * its tap handler is openTask.
     */
    private val adapter by lazy { TaskAdapter(::openTask) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        // A single dimension pads all four sides of the title.
        val padding = context.resources.getDimensionPixelSize(R.dimen.default_padding)
        val title = TextView(context).apply {
            setPadding(padding, padding, padding, padding)
            text = translationsManager.getTranslationValueByKey(R.string.msg_check_out_more_tasks)
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SuggestedTasksBottomSheet.adapter
        }
        // getSerializable returns a plain Serializable, so the cast is unchecked: a missing value
        // or one that is not a List becomes an empty list, while the element type is not checked
        // at all. The single-argument getSerializable is deprecated from API 33, hence the
        // DEPRECATION suppression.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        adapter.submitList(arguments?.getSerializable("suggested_list") as? List<UserTask> ?: emptyList())
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(list)
        }
    }

    private fun openTask(userTask: UserTask) {
        // SUGGESTED_TASK_EXTRA serves as both the key and the value of the extra that marks the
        // task as opened from the suggestions.
        startActivity(
            Intent(requireContext(), UserTaskDetailsActivity::class.java)
                .putExtra("user_task_extra_id", userTask.id)
                .putExtra(SuggestedTasksAdapter.SUGGESTED_TASK_EXTRA, SuggestedTasksAdapter.SUGGESTED_TASK_EXTRA)
        )
        // Closing after starting the activity means returning lands on the screen beneath, not on
        // this sheet.
        dismiss()
    }
}
