/*
 * Sets up the component that injects a RejectReasonDialog. The builder takes a FragmentModule and
 * the app dependencies. initialize() wraps the review repository and executors as Providers, feeds
 * them to the WithholdReport factory, and memoizes a RejectReason built from that factory.
 * Injecting a dialog resolves the RejectReason and passes it to the dialog's static injector, so
 * dialogs injected through one component share one RejectReason.
 */
package app.di3;

import androidx.fragment.app.Fragment;

import app.di.factory.FragmentFactory;
import app.di.factory.FragmentModule;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.review.interactor.WithholdReport;
import com.evrinex.core.review.interactor.WithholdReport_Factory;
import com.evrinex.core.review.repository.ReportReviewRepository;
import com.evrinex.evrinex.core.review.view.ui.RejectReasonDialog;

import presenter.RejectReason;
import review.RejectReasonFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RejectReasonComponent {
    /**
     * Returns a fresh builder on every call.
     */
    public static RejectReasonComponentBuilder builder() {
        return new RejectReasonComponentBuilder();
    }

    public static final class RejectReasonComponentBuilder {
        private FragmentModule fragmentModule;

        private AppDependencies appDependencies;

        private RejectReasonComponentBuilder() {
        }

        /**
         * A null module is rejected immediately with NullPointerException; the builder is returned
         * for chaining.
         */
        public RejectReasonComponentBuilder setModule(FragmentModule fragmentModule) {
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        /**
         * Same eager null check for the dependencies.
         */
        public RejectReasonComponentBuilder setDependencies(AppDependencies appDependencies) {
            this.appDependencies = Preconditions.checkNotNull(appDependencies);
            return this;
        }

        /**
         * Fails with IllegalStateException when either setter was skipped. Each successful call
         * yields an independent component, and so its own RejectReason.
         */
        public RejectReasonDialogInjector build() {
            Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            return new RejectReasonComponentImpl(fragmentModule, appDependencies);
        }
    }

    private static final class RejectReasonComponentImpl implements RejectReasonDialogInjector {
        private final RejectReasonComponentImpl rejectReasonComponentImpl = this;

        private Provider<Fragment> fragment;

        private Provider<WithholdReport> withholdReport;

        private Provider<ReportReviewRepository> reportReviewRepository;

        private Provider<ThreadExecutor> threadExecutor;

        private Provider<PostExecutionThread> postExecutionThread;

        private Provider<RejectReason> rejectReason;

        private RejectReasonComponentImpl(FragmentModule fragmentModuleParam,
                AppDependencies appDependenciesParam) {

            initialize(fragmentModuleParam, appDependenciesParam);

        }

        /**
         * Providers are assigned before WithholdReport_Factory.create reads them, and
         * withholdReport is assigned before RejectReasonFactory.create, since each factory keeps
         * the references it is handed. Reordering these lines would pass nulls.
         */
        private void initialize(FragmentModule fragmentModuleParam,
                AppDependencies appDependenciesParam) {

            this.fragment = DoubleCheck.provider(FragmentFactory.create(fragmentModuleParam));
            this.reportReviewRepository = new ReportReviewRepositoryProvider(
                    appDependenciesParam);
            this.threadExecutor = new ThreadExecutorProvider(appDependenciesParam);
            this.postExecutionThread = new PostExecutionThreadProvider(appDependenciesParam);
            // Unscoped: each get() on this provider yields a WithholdReport wired to a freshly
            // fetched repository and executors.
            this.withholdReport = WithholdReport_Factory
                    .create(reportReviewRepository, threadExecutor, postExecutionThread);
            // DoubleCheck caches the first RejectReason, so it is built once per component, on the
            // first dialog injection, and reused afterwards.
            this.rejectReason = DoubleCheck.provider(RejectReasonFactory.create(withholdReport));
        }

        /**
         * The injector is named by its full package because this package's own
         * RejectReasonDialogInjector interface has the same simple name.
         */
        private RejectReasonDialog fillRejectReasonDialog(RejectReasonDialog instance) {
            com.evrinex.evrinex.core.review.view.ui.RejectReasonDialogInjector
                    .injectRejectReason(instance, rejectReason.get());
            return instance;
        }

        /**
         * Delegates to the fill helper; the dialog is filled in place, so the return value is
         * dropped.
         */
        @Override
        public void injectRejectReasonDialog(RejectReasonDialog instance) {
            fillRejectReasonDialog(instance);
        }

        /**
         * Fetches the post-execution thread from AppDependencies on each get(); a null result
         * throws NullPointerException through checkNotNullFromComponent.
         */
        private static final class PostExecutionThreadProvider implements
                Provider<PostExecutionThread> {
            private final AppDependencies appDependencies;

            PostExecutionThreadProvider(AppDependencies appDependenciesParam) {
                this.appDependencies = appDependenciesParam;
            }

            @Override
            public PostExecutionThread get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getPostExecutionThread());
            }
        }

        /**
         * Same uncached lookup, with the same null check, for the review repository.
         */
        private static final class ReportReviewRepositoryProvider implements
                Provider<ReportReviewRepository> {
            private final AppDependencies appDependencies;

            ReportReviewRepositoryProvider(AppDependencies appDependenciesParam) {
                this.appDependencies = appDependenciesParam;
            }

            @Override
            public ReportReviewRepository get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getReportReviewRepository());
            }
        }

        /**
         * Same uncached, null-checked lookup for the thread executor.
         */
        private static final class ThreadExecutorProvider implements Provider<ThreadExecutor> {
            private final AppDependencies appDependencies;

            ThreadExecutorProvider(AppDependencies appDependenciesParam) {
                this.appDependencies = appDependenciesParam;
            }

            @Override
            public ThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getThreadExecutor());
            }
        }
    }
}
