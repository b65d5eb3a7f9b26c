/*
 * Toolbar screen that asks the PlaceholderViewState view model to read the intent extras and lists
 * the units of the UserTask it emits through TaskUnitAdapter. The observer is registered before
 * readArguments is called. Each emitted task replaces the whole list. The only state kept here is
 * the current items list, which header taps rebuild and submit again.
 */
package com.evrinex.evrinex.core.task.refactor.view.ui.details

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.taskunit.TaskUnitEvent
import app.taskunit.TaskUnitItem
import app.taskunit.toTaskUnitItem
import app.ui.binding.PreviousCompletionsBinding
import app.unit.adapter.TaskUnitAdapter
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import task.viewmodel.PlaceholderViewState

/**
 * The earlier results of one task unit ("task_unit_extra") of a user task ("user_task_extra"),
 * each shown read-only as its own unit card.
 */
class PreviousCompletionsActivity : BaseToolbarActivity() {

    private lateinit var binding: PreviousCompletionsBinding
    private val viewModel: PlaceholderViewState by viewModel()
    private val unitsAdapter by lazy { TaskUnitAdapter(::onUnitEvent) }
    /**
     * The list last given to the adapter. It is kept so that header taps can find the tapped item
     * by identity and rebuild the list.
     */
    private var items = listOf<TaskUnitItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PreviousCompletionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding.toolbarWithTitle) {
            toolbar.setBackgroundColor(Color.WHITE)
            setupToolbar(toolbar, false)
            titleText.setTranslatedText(R.string.title_navigation_tasks, -1)
            searchIcon.visibility = View.GONE
        }
        binding.rvUnits.adapter = unitsAdapter
        // The shimmer runs until the first task arrives in showUnits.
        binding.shimmerViewContainer.startShimmer()
        viewModel.getTaskLiveData().observe(this, ::showUnits)
        viewModel.readArguments(intent?.extras)
    }

    private fun showUnits(userTask: UserTask) {
        binding.shimmerViewContainer.stopShimmer()
        binding.shimmerViewContainer.visibility = View.GONE
        // Each emission maps every unit again, so fold states set by earlier taps are replaced by
        // the freshly mapped items.
        items = userTask.units.map { it.toTaskUnitItem(true) }
        unitsAdapter.submitList(items)
    }

    /**
     * The results are read-only: a tap on a card's header only folds or unfolds it.
     */
    private fun onUnitEvent(event: TaskUnitEvent) {
        if (event is TaskUnitEvent.OnHeaderClick) {
            // Matches by reference, so only the exact item object the adapter reported is toggled.
            // copy makes a new object, so submitList sees a change. For example, with [a, b] a tap
            // on b gives [a, b.copy(isCollapsed = !b.isCollapsed)]. Other event types are ignored.
            items = items.map {
                if (it === event.taskUnitItem) it.copy(isCollapsed = !it.isCollapsed) else it
            }
            unitsAdapter.submitList(items)
        }
    }
}
