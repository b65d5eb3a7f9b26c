/*
 * Declares one injection method per screen or fragment that the task and review component
 * supports. A caller builds the component once, then passes each newly created screen to its
 * matching method, which sets that screen's presenters, adapters and helpers. Screens injected
 * through the same component instance share its cached presenters.
 */
package app.di3;

import com.evrinex.evrinex.core.common.view.ui.PhotoCameraScreen;
import com.evrinex.evrinex.core.faq.presentation.FAQDetailsScreen;
import com.evrinex.evrinex.core.review.view.ui.ReportReviewDetailsScreen;
import com.evrinex.evrinex.core.review.view.ui.ReportReviewScreen;
import com.evrinex.evrinex.core.task.view.ui.details.PreviousCompletionsScreen;
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen;
import com.evrinex.evrinex.core.task.view.ui.details.unit.email.SelectGMailAccount;

import taskdetails.SuggestedTasksFragment;

public interface ScreenComponent {

    void injectReportReviewScreen(ReportReviewScreen instance);

    void injectPreviousCompletionsScreen(PreviousCompletionsScreen instance);

    void injectSuggestedTasksFragment(SuggestedTasksFragment instance);

    void injectPhotoCameraScreen(PhotoCameraScreen instance);

    void injectFAQDetailsScreen(FAQDetailsScreen instance);

    void injectReportReviewDetailsScreen(ReportReviewDetailsScreen instance);

    void injectSelectGMailAccount(SelectGMailAccount instance);

    void injectUserTaskDetailsScreen(UserTaskDetailsScreen instance);
}
