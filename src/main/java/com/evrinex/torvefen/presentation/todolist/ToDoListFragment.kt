package com.evrinex.torvefen.presentation.todolist

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding.ToDoListBinding
import app.resources.ColorRes
import app.resources.StringIds
import app.todo.ThemeState
import app.todo.TodoFilter
import app.todo.TodoListState
import app.todo.sort.TodoSortDialog
import app.todolist.TodoListViewModel
import app.ui2.resolveColor
import app.ui2.setShimmerActive
import app.ui2.showToast
import com.evrinex.core.analytics.interactor.ScreenViewAnalytics
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.core.oppmantodo.model.TodoSortOrder
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.analytics.model.toAnalyticsParamValue
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import com.evrinex.torvefen.presentation.todolist.model.TodoUIModel
import com.yanbal.android.maya.pe.R
import filterselector.FilterSheet
import todolist.ui.TodoListAdapter

/**
 * The user's open to-dos, sortable and filtered by action theme. A new to-do pushed while the
 * list is shown (ACTION_UPDATE_TODOS) reloads it.
 */
class ToDoListFragment : Fragment() {

    private lateinit var binding: ToDoListBinding

    /**
     * Internal rather than private, so code elsewhere in this module can reach it.
     */
    internal val viewModel: TodoListViewModel by lazy(
        TodoListViewModelProvider(this, null, FragmentProvider(this), null, null)
    )
    private val configurationsManager: ConfigurationsManager by lazy(ConfigurationsManagerProvider(this, null, null))
    private val translationsManager: TranslationsManager by lazy(TranslationsManagerProvider(this, null, null))
    private val screenViewAnalytics: ScreenViewAnalytics by lazy(ScreenViewAnalyticsProvider(this, null, null))

    /**
     * Read once, on first use, so a configuration loaded later does not reach this fragment.
     */
    private val parameters by lazy { configurationsManager.configuration?.config?.parameters }
    private val adapter by lazy {
        TodoListAdapter(parameters, TodoItemDetailsHandler(this), LoadMoreTodosCallback(this))
    }

    /**
     * Kept here to label the chip and to preselect the dialog. The view model receives each new
     * order through sortTodos.
     */
    private var sortOrder = TodoSortOrder.EXPIRING_FIRST
    /**
     * Empty until the first InitialState arrives, and the filter sheet offers exactly this list.
     */
    private var themes: List<TodoFilter> = emptyList()

    private val updatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Calls loadTodos with false on every broadcast. The intent's contents are not read.
            viewModel.loadTodos(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_to_do_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ToDoListBinding.bind(view)
        setupToolbar()
        binding.rvToDo.adapter = adapter
        binding.todoEmpty.title.text = translationsManager.getTranslatedValue(R.string.message_to_do_no_to_dos_title)
        binding.todoEmpty.message.text = translationsManager.getTranslatedValue(R.string.message_to_do_no_to_dos_message)
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refreshTodos() }
        bindSortChip()
        // Starts with the all-themes label because nothing is selected yet.
        bindThemesChip(emptyList())
        binding.chipSortBy.setOnClickListenerDebounced { openSortDialog() }
        binding.chipThemes.setOnClickListenerDebounced { openThemesFilter() }
        viewModel.todoState.observe(viewLifecycleOwner, ScriptStateHandler(this))
        viewModel.filterState.observe(viewLifecycleOwner, ThemesStateHandler(this))
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter("ACTION_UPDATE_TODOS")
        // On API 33 and later the flagged overload is used. RECEIVER_NOT_EXPORTED keeps other apps
        // from delivering to this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(updatesReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireContext().registerReceiver(updatesReceiver, filter)
        }
    }

    override fun onResume() {
        super.onResume()
        // Also picks up items completed or declined in the details screen.
        viewModel.refreshTodos()
        screenViewAnalytics.logScreenView(
            bundleOf(
                "screen_name" to InteractionParamValue.SCREEN_NAME_TODO_LIST.toAnalyticsParamValue(),
                "screen_class" to javaClass.simpleName,
                InteractionParam.SECTION.toAnalyticsParam() to InteractionParamValue.SECTION_TORVEFEN_TODOS.toAnalyticsParamValue()
            )
        )
    }

    override fun onStop() {
        super.onStop()
        // Paired with the registration in onStart. Unregistering a receiver that is not registered
        // throws, so the two calls must stay balanced.
        requireContext().unregisterReceiver(updatesReceiver)
    }

    private fun setupToolbar() {
        binding.toolbar.title = translationsManager.getTranslatedValue(StringIds.title_to_do)
        binding.toolbar.navigationIcon = DrawerArrowDrawable(requireContext()).apply {
            // A progress of 1 draws the drawable in its arrow shape rather than as the three-line
            // icon.
            progress = 1f
            color = parameters?.colorSecondary.resolveColor(requireContext(), ColorRes.brand_secondary)
        }
        // The navigation icon finishes the activity instead of popping the nav back stack.
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
    }

    private fun bindSortChip() {
        binding.chipSortBy.text = translationsManager.getTranslatedValue(
            when (sortOrder) {
                TodoSortOrder.NEWEST_FIRST -> R.string.label_sort_newest_first
                TodoSortOrder.OLDEST_FIRST -> R.string.label_sort_oldest_first
                TodoSortOrder.EXPIRING_FIRST -> R.string.label_sort_expire_first
            }
        )
    }

    private fun bindThemesChip(selected: List<TodoFilter>) {
        // For example, no selection shows the all-themes label, one selection shows that theme's
        // own title, and three selections give the n-themes text filled with 3.
        binding.chipThemes.text = when (selected.size) {
            0 -> translationsManager.getTranslatedValue(R.string.label_all_themes)
            1 -> selected.first().filterTitle
            else -> translationsManager.getTranslatedValue(R.string.label_n_themes, selected.size)
        }
        // The chip is checked whenever at least one theme is selected.
        binding.chipThemes.isChecked = selected.isNotEmpty()
    }

    private fun openSortDialog() {
        TodoSortDialog.newInstance(sortOrder)
            .setSortListener { order ->
                sortOrder = order
                bindSortChip()
                viewModel.sortTodos(order)
            }
            .show(childFragmentManager, TodoSortDialog::class.java.simpleName)
    }

    private fun openThemesFilter() {
        FilterSheet.newInstance(translationsManager.getTranslatedValue(R.string.label_themes))
            .setSelectables(themes)
            .setResultListener(ThemesSelectionHandler(this))
            .show(childFragmentManager, FilterSheet::class.java.simpleName)
    }

    fun handleScriptState(state: TodoListState) {
        binding.loadingTodo.root.setShimmerActive(state is TodoListState.Loading)
        // Only Refreshing shows the swipe spinner. The first load uses the shimmer instead.
        binding.swipeRefreshLayout.isRefreshing = state is TodoListState.Refreshing
        binding.todoEmpty.root.isVisible = state is TodoListState.Empty
        // The list stays visible during Refreshing, Success and Error, and is hidden while Loading
        // or Empty.
        binding.rvToDo.isVisible = state !is TodoListState.Empty && state !is TodoListState.Loading
        when (state) {
            is TodoListState.Success -> adapter.submitList(state.todoItems) {
                // The scroll runs after the new list is committed to the adapter.
                if (state.scrollToTop) binding.rvToDo.scrollToPosition(0)
            }
            is TodoListState.Error -> {
                context?.showToast(state.message)
                // An Error without items leaves the current list in place.
                state.todoItems?.let(adapter::submitList)
            }
            TodoListState.Empty -> adapter.submitList(emptyList())
            TodoListState.Loading, TodoListState.Refreshing -> Unit
        }
    }

    fun handleThemesState(state: ThemeState) {
        when (state) {
            is ThemeState.InitialState -> {
                themes = state.themes
                binding.loadingFilters.root.setShimmerActive(false)
                // The themes chip is shown only when at least one theme is available.
                binding.chipThemes.isVisible = themes.isNotEmpty()
            }
            is ThemeState.ThemesChecked -> bindThemesChip(state.themes)
        }
    }

    fun openTodoItemDetails(todo: TodoUIModel) {
        findNavController().navigate(
            R.id.action_toDoListFragment_to_toDoItemDetailsFragment,
            bundleOf("todo_item_extra" to todo)
        )
    }
}
