/*
 * Links a task's comments to the task details shared across the activity. Once the task load
 * completes with a task, the comments view model is set up in task mode with that task's id and
 * comment count.
 */
package com.evrinex.evrinex.bundleComment.view.ui

import app.comments.CommentsMode
import app.ui.observeLiveDataFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.resource.Resource
import task.viewmodel.UserTaskDetailsViewModel

class TaskCommentsPreviewFragment : BaseFragment() {

    private val viewModel: UserTaskDetailsViewModel by activityViewModel()

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.userTask.observeLiveDataFragment(this) { resource ->
            if (resource is Resource.Completed) {
                // A completed load with no task leaves comments untouched.
                resource.data?.task?.let {
                    commentsViewModel.setup(CommentsMode.TASK, it.id, it.commentsCount)
                }
            }
        }
    }
}
