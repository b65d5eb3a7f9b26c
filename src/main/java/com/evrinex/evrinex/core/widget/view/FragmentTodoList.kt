package com.evrinex.evrinex.core.widget.view

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.binding.FragmentTodoListBinding
import app.todo.toTodoUIModel
import dashboard.TodoAdapter
import app.ui.setOnClick
import com.evrinex.core.oppmantodo.model.TodoItem
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.yanbal.android.maya.pe.R
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.common.view.ui.BaseThemedActivity
import com.evrinex.evrinex.core.common.view.ui.setupToolbar
import app.profile.InfoBottomSheetDialog
import org.koin.android.ext.android.inject

class FragmentTodoList : BaseScreenFragment(R.layout.fragment_todo_list) {
    private lateinit var binding: FragmentTodoListBinding

    private val currentProfileManager by inject<CurrentProfileManager>()

    // Profile passed in the arguments, otherwise the current user
    private val profile: Profile? by lazy {
        // From API 33 the typed getParcelable is used; older versions cast with as?, so a value of
        // another type becomes null. Either a null value or missing arguments falls through to the
        // current user.
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("profile_extra", Profile::class.java)
            } else {
                it.getParcelable<Parcelable>("profile_extra") as? Profile
            }
        } ?: currentProfileManager.getCurrentUser()
    }

    /**
     * Null when arguments are missing or hold another type. In that case the title is left as
     * inflated, the list gets null and the info icon is hidden.
     */
    private val todoWidget: Widget.TodoWidget? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("widget_extra", Widget.TodoWidget::class.java)
            } else {
                it.getParcelable<Parcelable>("widget_extra") as? Widget.TodoWidget
            }
        }
    }

    /**
     * Lazy on the fragment, so one adapter instance outlives each view; onDestroyView detaches it
     * from the RecyclerView.
     */
    private val todoAdapter by lazy { TodoAdapter(::openTodoItemDetails) }

    private fun openTodoItemDetails(item: TodoItem) {
        val actionThemeTitle = item.actionTheme

        findNavController().navigate(R.id.toDoItemDetailsFragment, bundleOf(
            "todo_item_extra" to item.toTodoUIModel(),
            "todo_action_theme_title_extra" to actionThemeTitle?.title,
            "profile_extra" to profile
        ))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFragmentResultListener("update_todo_items_key") { _, result ->
            result.getString("todo_item_id_extra").let { todoId ->
                val data = (todoWidget?.data?.items?.filter { it.id != todoId })
                // Writing the filtered list back keeps removals when setupList later resubmits the
                // widget's items for a recreated view.
                todoWidget?.data?.items = data.orEmpty()
                binding.todoEmpty.root.isVisible = data.isNullOrEmpty()
                binding.rvTodos.isGone = data.isNullOrEmpty()

                todoAdapter.submitList(data)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTodoListBinding.inflate(inflater, container, false)
        setupToolbar()
        setupList()
        setupEmptyState()

        return binding.root
    }

    override fun onDestroyView() {
        // Clears the reference the longer-lived adapter shares with this view before the view is
        // torn down.
        binding.rvTodos.adapter = null
        super.onDestroyView()
    }

    private fun showDescription() {
        InfoBottomSheetDialog().apply {
            arguments = bundleOf("description_html_extra" to todoWidget?.descriptionHtml)
        }.show(childFragmentManager, InfoBottomSheetDialog::class.java.simpleName)
    }

    private fun setupEmptyState() {
        binding.todoEmpty.message.text = translationsManager.getTranslatedValue(R.string.label_todo_empty_check_later)
        binding.todoEmpty.title.text = translationsManager.getTranslatedValue(R.string.label_you_have_no_to_do)
    }

    private fun setupList() {
        binding.rvTodos.also {
            it.adapter = todoAdapter
            val spaceSize = it.resources.getDimensionPixelSize(R.dimen.dimen_8)
            // A GradientDrawable with no fill, sized spaceSize by spaceSize, draws a blank
            // vertical gap between items rather than a visible line.
            val decoration = DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL).apply {
                this.setDrawable(
                    GradientDrawable().apply {
                        setSize(spaceSize, spaceSize)
                    })
            }
            // Adds the spacer only to a RecyclerView that has none, so decorations do not stack.
            if (it.itemDecorationCount == 0) {
                it.addItemDecoration(decoration)
            }
        }

        todoAdapter.submitList(todoWidget?.data?.items)
    }

    private fun setupToolbar() {
        (requireActivity() as? BaseThemedActivity)?.let { binding.toolbar.setupToolbar(it) }

        // The subtitle is set only when a widget exists, and it is hidden when the profile's full
        // name is null or blank.
        todoWidget?.let {
            binding.title.text = it.title
            binding.subtitle.isVisible = !profile?.fullName.isNullOrBlank()
            binding.subtitle.text = profile?.fullName
        }

        // Shown only for non-blank description HTML, which showDescription then passes to the
        // bottom sheet.
        binding.infoIcon.isVisible = !todoWidget?.descriptionHtml.isNullOrBlank()
        binding.infoIcon.setOnClick { showDescription() }
    }
}
