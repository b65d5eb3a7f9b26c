/*
 * Lists the app-wide objects that the screen components take from outside: a Context,
 * repositories, managers and the two executor types. A component's builder requires an
 * implementation, and the components call these getters only when a value is needed, rejecting any
 * null they return.
 */
package app.di3;

import android.content.Context;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.identity.repository.IdentityRepository;
import com.evrinex.core.review.repository.ReportReviewRepository;
import com.evrinex.core.task.repository.UserTaskRepository;
import com.evrinex.core.upload.repository.UploadRepository;
import com.evrinex.data.config.manager.ConfigurationManager;
import com.evrinex.data.di.module.BaseUrlBridge;
import com.evrinex.data.profile.manager.MyProfileManager;

public interface AppDependencies {
    Context getContext();

    IdentityRepository getIdentityRepository();

    BaseUrlBridge getBaseUrlBridge();

    ConfigurationManager getConfigurationManager();

    UserTaskRepository getUserTaskRepository();

    MyProfileManager getMyProfileManager();

    ReportReviewRepository getReportReviewRepository();

    PostExecutionThread getPostExecutionThread();

    UploadRepository getUploadRepository();

    ThreadExecutor getThreadExecutor();
}
