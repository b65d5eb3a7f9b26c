/*
 * Shows the user's task programs in a list. onCreate inflates the layout, styles a white toolbar
 * with a translated title, attaches the adapter, starts observing the view model's state and then
 * asks it to load. A Completed state replaces the adapter's list, an Error shows its message in a
 * long toast, and Idle changes nothing. Tapping a row opens TaskProgramScreen for that program.
 */
package com.evrinex.evrinex.core.program.view.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R
import databinding.TaskProgramsScreenBinding
import app.ui.observeLiveDataActivity
import app.task.filter.ProgramLoadState
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.program.ProgramListAdapter
import app.programs.viewmodel.ProgramsViewModel

class TaskProgramsScreen : BaseToolbarActivity() {

    private lateinit var binding: TaskProgramsScreenBinding
    private val viewModel: ProgramsViewModel by viewModel()
    /**
     * Lazy so the color lookup runs in setupHeader, once the activity has a context, not at
     * construction.
     */
    private val headerColor: Int by lazy {
        ContextCompat.getColor(this, R.color.n900)
    }
    private val adapter: ProgramListAdapter by lazy {
        // The click lambda receives the tapped TaskProgram and forwards it to openProgramScreen.
        ProgramListAdapter { openProgramScreen(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaskProgramsScreenBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setupViews()
        observeState()
        // Runs on every onCreate, so a recreated activity requests the programs again.
        viewModel.loadPrograms()
    }

    override fun hasBackButton(): Boolean = true

    private fun setupViews() {
        setupHeader()
        bindAdapter()
    }

    private fun bindAdapter() {
        binding.content.recyclerView.adapter = adapter
    }

    private fun setupHeader() {
        setupToolbar(binding.toolbar, false)
        binding.toolbar.setBackgroundColor(Color.WHITE)
        binding.title.apply {
            setTextColor(headerColor)
            setTranslatedText(R.string.label_your_programs, -1)
        }
    }

    private fun observeState() {
        viewModel.programs.observeLiveDataActivity(this) { renderState(it) }
    }

    private fun renderState(state: ProgramLoadState) {
        when (state) {
            is ProgramLoadState.Completed -> adapter.submitList(state.items)
            is ProgramLoadState.Error -> Toast.makeText(this, state.message, Toast.LENGTH_LONG).show()
            ProgramLoadState.ProgramIdle -> Unit
        }
    }

    private fun openProgramScreen(taskProgram: TaskProgram) {
        Intent(this, TaskProgramScreen::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Passes the whole program object; the target activity reads it back under this same
            // key.
            putExtra("task_program_extra", taskProgram)
        }.also(::startActivity)
    }
}
