/*
 * Static setters that each assign one field of UserTaskDetailsScreen, so those fields must be
 * public. Nothing checks the values or the order of calls, and a null argument is stored as given.
 * Calling a setter again replaces the screen's dependency without releasing the old one.
 */
package taskdetails;

import com.evrinex.evrinex.core.task.view.adapter.TagAdapter;
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen;
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskUnitView;

import app.ui.ReviewDateFormatter;
import app.ui.WebViewHelper;
import identity.IdentityPresenter;
import task.presenter.SuggestedTaskPresenter;
import task.presenter.UserTaskListPresenter;
import task.presenter.UserTaskPresenter;

/**
 * Sets the task details screen's injected fields; each call replaces the earlier value.
 */
public final class UserTaskDetailsScreenInjector {
    public static void setTagAdapter(UserTaskDetailsScreen instance, TagAdapter tagAdapter) {
        instance.tagAdapter = tagAdapter;
    }

    public static void setUserTaskPresenter(UserTaskDetailsScreen instance, UserTaskPresenter presenter) {
        instance.userTaskPresenter = presenter;
    }

    /**
     * Only stores the unit view; nothing here adds it to a layout.
     */
    public static void setUserTaskUnitView(UserTaskDetailsScreen instance, UserTaskUnitView unitView) {
        instance.unitView = unitView;
    }

    public static void setIdentityPresenter(UserTaskDetailsScreen instance, IdentityPresenter presenter) {
        instance.identityPresenter = presenter;
    }

    /**
     * DateFormatterFactory.create hands out the single ReviewDateFormatter.INSTANCE, so screens
     * filled from that source share one formatter.
     */
    public static void setDateFormatter(UserTaskDetailsScreen instance, ReviewDateFormatter dateFormatter) {
        instance.dateFormatter = dateFormatter;
    }

    public static void setWebViewHelper(UserTaskDetailsScreen instance, WebViewHelper webViewHelper) {
        instance.webViewHelper = webViewHelper;
    }

    /**
     * Despite the method's name, the value is stored in userTaskListPresenter; it is the presenter
     * that lists the user tasks made from one task.
     */
    public static void setUserTaskByTaskPresenter(UserTaskDetailsScreen instance, UserTaskListPresenter presenter) {
        instance.userTaskListPresenter = presenter;
    }

    /**
     * The suggested tasks presenter is stored with no link to the other presenters; the screen
     * decides how they work together.
     */
    public static void setSuggestedTaskPresenter(UserTaskDetailsScreen instance, SuggestedTaskPresenter presenter) {
        instance.suggestedTaskPresenter = presenter;
    }
}
