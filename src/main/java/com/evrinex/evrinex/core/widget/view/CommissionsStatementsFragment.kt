/*
 * Shows the commission statements as a downloadable list under its own toolbar. The view model's
 * statements feed drives the shimmer placeholder, the list and error messages through
 * handleStatements. A download tap on a row goes to the view model, and each value later emitted
 * on its downloadFile feed opens a download dialog for that file, after a storage permission check
 * below Android 10. The binding is inflated first in onCreateView because setup, observers and
 * loading all reach through it.
 */
package com.evrinex.evrinex.core.widget.view

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.core.widget.model.CommissionsStatement
import com.evrinex.evrinex.core.common.view.ui.BaseFragment
import com.yanbal.android.maya.pe.R
import dashboard.CommissionsStatementAdapter
import app.ui.binding.CommissionsStatementsBinding
import download.dialog.DownloadDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.Permission
import app.resource.Resource
import app.ui.observeLiveDataFragment
import app.ui.setShimmerVisible
import app.widgets.CommissionsViewModel

class CommissionsStatementsFragment : BaseFragment(R.layout.layout_fragment_commissions_statements) {

    // ------------------------------------------------------------------------
    // region ATTRIBUTES
    // ------------------------------------------------------------------------
    private val activity: AppCompatActivity by lazy { requireActivity() as AppCompatActivity }

    private val primaryColor: Int by lazy { ContextCompat.getColor(requireContext(), R.color.n900) }

    private val viewModel by viewModel<CommissionsViewModel>()

    /**
     * The adapter lives as long as the fragment and outlasts the views it is attached to, which is
     * why onDestroyView detaches it; taps on a row's download action go straight to the view
     * model.
     */
    private val adapter: CommissionsStatementAdapter by lazy {
        CommissionsStatementAdapter(isDownloadable = true, onDownloadClick = { viewModel.onDownloadClick(it) })
    }

    private lateinit var binding: CommissionsStatementsBinding
    // ------------------------------------------------------------------------
    // endregion
    // ------------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CommissionsStatementsBinding.inflate(inflater, container, false)
        setupViews()
        observeViewModel()
        // onCreateView runs each time the view is created, so statements are requested again
        // whenever the fragment's view is rebuilt.
        viewModel.loadStatements()
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching lets the long-lived adapter drop its hold on the RecyclerView of the view
        // being destroyed.
        binding.rvFiles.adapter = null
        super.onDestroyView()
    }

    // ------------------------------------------------------------------------
    // region PRIVATE
    // ------------------------------------------------------------------------
    private fun showDownloadDialog(rwFile: RWFile) {
        val downloadFileDialog = DownloadDialogFragment().apply {
            // The dialog receives the file under this key, and the tag names the dialog inside the
            // child fragment manager.
            arguments = bundleOf("download_file_extra" to rwFile)
        }
        downloadFileDialog.show(childFragmentManager, "download_file_bottom_sheet")
    }

    private fun handleStatements(it: Resource<List<CommissionsStatement>>) {
        // Loading hides the list behind the shimmer; Completed fills the list before revealing it;
        // Error reveals the list as it was and shows the message.
        when (it) {
            is Resource.Completed -> {
                adapter.submitList(it.data)
                showLoading(false)
            }
            is Resource.Error -> {
                showLoading(false)
                showError(it.message)
            }
            Resource.Loading -> showLoading(true)
        }
    }

    private fun setupViews() {
        setupToolbar()
        binding.description.setTranslatedText(R.string.rr_message_folder_contains_your_commission_statements, -1)
        binding.rvFiles.adapter = adapter
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            toolbar.setBackgroundColor(Color.WHITE)
            activity.setSupportActionBar(toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            backButton.setOnClickListener { activity.onBackPressedDispatcher.onBackPressed() }
            title.setTextColor(primaryColor)
            title.setTranslatedText(R.string.rr_label_commission_statements, -1)
        }
    }

    private fun observeViewModel() {
        observeLiveDataFragment(viewModel.statements, this, ::handleStatements)
        observeLiveDataFragment(viewModel.downloadFile, this) { file ->
            // Before Android 10 saving a download needs the storage permission
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // If the permission is refused, nothing else happens and this file is not offered
                // for download.
                permissionHandler.request(Permission.WriteStoragePermission).onResult { granted ->
                    if (granted) showDownloadDialog(file)
                }
            } else {
                showDownloadDialog(file)
            }
        }
    }

    private fun showLoading(show: Boolean) {
        // show true gives a hidden list with the shimmer running; show false gives a visible list
        // with the shimmer stopped.
        binding.rvFiles.visibility = if (!show) View.VISIBLE else View.GONE
        binding.shimmerViewContainer.setShimmerVisible(show)
    }
    // ------------------------------------------------------------------------
    // endregion
    // ------------------------------------------------------------------------

}
