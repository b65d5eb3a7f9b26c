/*
 * Sets up the component that injects the task detail, report review, FAQ, suggested task and
 * account selection screens. The builder needs an ActionBarModule and the app dependencies.
 * initialize() then wires, in dependency order, Providers over the app repositories and executors,
 * unscoped use-case factories on top of them, and DoubleCheck-memoized presenters on top of those.
 * Each inject method resolves the cached presenters and builds new adapters, helpers and factories
 * through private methods. Those methods read the Context from AppDependencies, and
 * ConfigurationsManager from Koin, at every call. Screens injected through one component therefore
 * share presenters, but not adapters or helpers.
 */
package app.di3;

import app.di.factory.ActionBarFactory;
import app.di.factory.ActionBarModule;
import app.ui.BaseUrlProvider;
import ui.DateFormatterFactory;
import app.ui.OptionalTitleBinder;
import app.ui.ScopedHelper;
import app.ui.WebViewHelper;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.identity.interactor.BindGoogleIdentity;
import com.evrinex.core.identity.interactor.BindGoogleIdentity_Factory;
import com.evrinex.core.identity.interactor.GetIdentities;
import com.evrinex.core.identity.interactor.GetIdentities_Factory;
import com.evrinex.core.identity.interactor.UnbindIdentity;
import com.evrinex.core.identity.interactor.UnbindIdentity_Factory;
import com.evrinex.core.identity.repository.IdentityRepository;
import com.evrinex.core.review.interactor.ApproveReport;
import com.evrinex.core.review.interactor.ApproveReport_Factory;
import com.evrinex.core.review.interactor.GetReportsForReview;
import com.evrinex.core.review.interactor.GetReportsForReview_Factory;
import com.evrinex.core.review.repository.ReportReviewRepository;
import com.evrinex.core.task.interactor.CompleteUserTask;
import com.evrinex.core.task.interactor.CompleteUserTask_Factory;
import com.evrinex.core.task.interactor.DraftExternalLinkUnit;
import com.evrinex.core.task.interactor.DraftExternalLinkUnit_Factory;
import com.evrinex.core.task.interactor.DraftUnit;
import com.evrinex.core.task.interactor.DraftUnit_Factory;
import com.evrinex.core.task.interactor.GetSuggestedUserTaskList;
import com.evrinex.core.task.interactor.GetSuggestedUserTaskList_Factory;
import com.evrinex.core.task.interactor.GetUserTask;
import com.evrinex.core.task.interactor.GetUserTaskByTask;
import com.evrinex.core.task.interactor.GetUserTaskByTask_Factory;
import com.evrinex.core.task.interactor.GetUserTask_Factory;
import com.evrinex.core.task.interactor.ReDraftExternalLinkUnit;
import com.evrinex.core.task.interactor.ReDraftExternalLinkUnit_Factory;
import com.evrinex.core.task.interactor.ReDraftUnit;
import com.evrinex.core.task.interactor.ReDraftUnit_Factory;
import com.evrinex.core.task.interactor.RetryUnit;
import com.evrinex.core.task.interactor.RetryUnit_Factory;
import com.evrinex.core.task.interactor.StartUserTask;
import com.evrinex.core.task.interactor.StartUserTask_Factory;
import com.evrinex.core.task.interactor.SubmitDraftedUnit;
import com.evrinex.core.task.interactor.SubmitDraftedUnit_Factory;
import com.evrinex.core.task.interactor.SubmitUnit;
import com.evrinex.core.task.interactor.SubmitUnit_Factory;
import com.evrinex.core.task.repository.UserTaskRepository;
import com.evrinex.evrinex.bundleIdentity.view.adapter.SelectGoogleIdentityAdapter;
import com.evrinex.evrinex.bundleIdentity.view.adapter.SelectGoogleIdentityAdapterFactory;
import com.evrinex.evrinex.core.common.view.ui.PhotoCameraScreen;
import com.evrinex.evrinex.core.faq.presentation.FAQDetailsScreen;
import com.evrinex.evrinex.core.review.view.adapter.ReportReviewAdapter;
import com.evrinex.evrinex.core.review.view.adapter.ReportReviewAdapterFactory;
import com.evrinex.evrinex.core.review.view.ui.ReportReviewDetailsScreen;
import com.evrinex.evrinex.core.review.view.ui.ReportReviewScreen;
import com.evrinex.evrinex.core.review.view.ui.ReportReviewScreenInjector;
import com.evrinex.evrinex.core.review.view.ui.ReportReviewView;
import com.evrinex.evrinex.core.review.view.ui.ReportReviewViewFactory;
import com.evrinex.evrinex.core.review.view.ui.ReportReviewViewInjector;
import com.evrinex.evrinex.core.task.view.adapter.SuggestedTasksAdapter;
import com.evrinex.evrinex.core.task.view.adapter.TagAdapter;
import com.evrinex.evrinex.core.task.view.adapter.TagAdapterFactory;
import com.evrinex.evrinex.core.task.view.adapter.UnitAdapter;
import com.evrinex.evrinex.core.task.view.adapter.UnitAdapterFactory;
import com.evrinex.evrinex.core.task.view.ui.details.PreviousCompletionsScreen;
import com.evrinex.evrinex.core.task.view.ui.details.PreviousCompletionsScreenInjector;
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen;
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskUnitView;
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskUnitViewFactory;
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskUnitViewInjector;
import com.evrinex.evrinex.core.task.view.ui.details.unit.email.SelectGMailAccount;
import com.evrinex.evrinex.core.task.view.ui.details.unit.email.SelectGMailAccountFields;

import presenter.ReportReviewDetailsPresenter;
import review.ApproveReportPresenterFactory;
import presenter.ReportReviewPresenter;
import review.ReportReviewPresenterFactory;

import reviewdetails.ReportReviewDetailsScreenInjector;

import taskdetails.SuggestedTasksFragment;
import taskdetails.SuggestedTasksFragmentInjector;
import taskdetails.UserTaskDetailsScreenInjector;

import quiz.QuizQuestionFactory;
import quiz.QuizQuestionFactoryCreator;

import report.ReportFieldFactory;
import reportfield.ReportFieldFactoryCreator;

import presenter.UnitResultPresenter;
import presenter.ResultPresenterFactory;
import task.presenter.SuggestedTaskPresenter;
import presenter.SuggestedTaskPresenterFactory;
import task.presenter.UserTaskListPresenter;
import presenter.UserTaskByTaskPresenterFactory;
import task.presenter.UserTaskPresenter;
import presenter.UserTaskPresenterFactory;

import identity.IdentityPresenter;
import identity.IdentityPresenterFactory;

import faq.FAQDetailsScreenInjector;
import com.evrinex.data.config.manager.ConfigurationsManager;
import org.koin.java.KoinJavaComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TaskReviewComponent {
    /**
     * Each call returns a new builder; nothing is shared between builders.
     */
    public static TaskReviewComponentBuilder builder() {
        return new TaskReviewComponentBuilder();
    }

    public static final class TaskReviewComponentBuilder {
        private ActionBarModule actionBarModule;

        private AppDependencies appDependencies;

        private TaskReviewComponentBuilder() {
        }

        /**
         * Rejects null immediately and returns the builder for chaining.
         */
        public TaskReviewComponentBuilder setModule(ActionBarModule actionBarModule) {
            this.actionBarModule = Preconditions.checkNotNull(actionBarModule);
            return this;
        }

        /**
         * Same eager null check as setModule.
         */
        public TaskReviewComponentBuilder setDependencies(AppDependencies appDependencies) {
            this.appDependencies = Preconditions.checkNotNull(appDependencies);
            return this;
        }

        /**
         * Throws IllegalStateException if either setter was not called. Each build() creates a
         * separate component, so presenters memoized by one are never seen by screens injected
         * through another.
         */
        public ScreenComponent build() {
            Preconditions.checkBuilderRequirement(actionBarModule, ActionBarModule.class);
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            return new TaskReviewComponentImpl(actionBarModule, appDependencies);
        }
    }

    /**
     * Holds every provider for the screens and is reachable only through build(), typed as
     * ScreenComponent.
     */
    private static final class TaskReviewComponentImpl implements ScreenComponent {
        private final TaskReviewComponentImpl taskReviewComponentImpl = this;

        private Provider<androidx.appcompat.app.ActionBar> actionBar;

        private Provider<CompleteUserTask> completeUserTask;

        private Provider<DraftExternalLinkUnit> draftExternalLinkUnit;

        private Provider<DraftUnit> draftUnit;

        private Provider<GetIdentities> getIdentities;

        private Provider<GetReportsForReview> getReportsForReview;

        private Provider<GetSuggestedUserTaskList> getSuggestedUserTaskList;

        private Provider<GetUserTask> getUserTask;

        private Provider<GetUserTaskByTask> getUserTaskByTask;

        private Provider<IdentityRepository> identityRepository;

        /**
         * Shared by SelectGMailAccount and UserTaskDetailsScreen, since both read this same
         * memoized provider.
         */
        private Provider<IdentityPresenter> identityPresenter;

        /**
         * Memoized task presenter; UserTaskDetailsScreen is its only consumer in this component.
         */
        private Provider<UserTaskPresenter> userTaskPresenter;

        private Provider<UnbindIdentity> unbindIdentity;

        private Provider<SubmitUnit> submitUnit;

        private Provider<SubmitDraftedUnit> submitDraftedUnit;

        private Provider<RetryUnit> retryUnit;

        /**
         * Shared by PreviousCompletionsScreen and by every UserTaskUnitView built here, because
         * all of them read this one memoized provider.
         */
        private Provider<UnitResultPresenter> resultPresenter;

        private Provider<PostExecutionThread> postExecutionThread;

        private Provider<StartUserTask> startUserTask;

        private Provider<ThreadExecutor> threadExecutor;

        /**
         * Memoized list presenter, handed to every ReportReviewScreen injected through this
         * component.
         */
        private Provider<ReportReviewPresenter> reportReviewPresenter;

        private Provider<ReportReviewRepository> reportReviewRepository;

        private Provider<ReDraftUnit> reDraftUnit;

        private Provider<ReDraftExternalLinkUnit> reDraftExternalLinkUnit;

        private Provider<BindGoogleIdentity> bindGoogleIdentity;

        private Provider<UserTaskRepository> userTaskRepository;

        /**
         * Typed as ReportReviewDetailsPresenter but built by ApproveReportPresenterFactory from
         * approveReport.
         */
        private Provider<ReportReviewDetailsPresenter> approveReportPresenter;

        private Provider<ApproveReport> approveReport;

        /**
         * Typed as UserTaskListPresenter and built by UserTaskByTaskPresenterFactory from
         * getUserTaskByTask.
         */
        private Provider<UserTaskListPresenter> userTaskByTaskPresenter;

        private Provider<SuggestedTaskPresenter> suggestedTaskPresenter;

        /**
         * Kept alongside the Providers because the private helper methods read the Context
         * straight from it at each call.
         */
        private final AppDependencies appDependencies;

        private TaskReviewComponentImpl(ActionBarModule actionBarModuleParam,
                AppDependencies appDependenciesParam) {

            // Assigned in the constructor because the field is final; initialize() receives the
            // same object as a parameter.
            this.appDependencies = appDependenciesParam;
            initialize(actionBarModuleParam, appDependenciesParam);

        }

        /**
         * Builds a new UserTaskUnitView per call from the Context and the Koin-held
         * ConfigurationsManager, then member-injects it. A null Context throws
         * NullPointerException before the view is created.
         */
        private UserTaskUnitView userTaskUnitView() {
            return fillUserTaskUnitView(UserTaskUnitViewFactory
                    .create(Preconditions.checkNotNullFromComponent(appDependencies.getContext()),
                            configurationsManager()));
        }

        /**
         * The screens' adapters read the configuration through the app's one ConfigurationsManager,
         * which Koin holds.
         */
        private ConfigurationsManager configurationsManager() {
            // Resolved from Koin on every call with no caching here, so Koin must be started with
            // a ConfigurationsManager definition before any screen that uses it is injected.
            return KoinJavaComponent.get(ConfigurationsManager.class);
        }

        /**
         * Returns a new WebViewHelper, wrapping a new ScopedHelper, at every call, so
         * FAQDetailsScreen and UserTaskDetailsScreen each get their own.
         */
        private WebViewHelper webViewHelper() {
            return new WebViewHelper(scopedHelper());
        }

        /**
         * The Context is fetched and null-checked anew on each call.
         */
        private ScopedHelper scopedHelper() {
            return new ScopedHelper(Preconditions.checkNotNullFromComponent(appDependencies.getContext()));
        }

        /**
         * Order of assignment is required because each factory keeps the provider references it is
         * given. userTaskRepository, threadExecutor and postExecutionThread come first;
         * identityRepository and reportReviewRepository precede their use cases; and each use case
         * precedes the presenter that takes it.
         */
        private void initialize(ActionBarModule actionBarModuleParam,
                AppDependencies appDependenciesParam) {

            this.actionBar = DoubleCheck.provider(ActionBarFactory.create(actionBarModuleParam));
            this.userTaskRepository = new UserTaskRepositoryProvider(appDependenciesParam);
            this.threadExecutor = new ThreadExecutorProvider(appDependenciesParam);
            this.postExecutionThread = new PostExecutionThreadProvider(appDependenciesParam);
            // The seven unit use cases below share the same three Providers; being unscoped, each
            // get() makes a new use case that re-reads its dependencies.
            this.submitUnit = SubmitUnit_Factory
                    .create(userTaskRepository, threadExecutor, postExecutionThread);
            this.submitDraftedUnit = SubmitDraftedUnit_Factory
                    .create(userTaskRepository, threadExecutor, postExecutionThread);
            this.retryUnit = RetryUnit_Factory
                    .create(userTaskRepository, threadExecutor, postExecutionThread);
            this.draftUnit = DraftUnit_Factory
                    .create(userTaskRepository, threadExecutor, postExecutionThread);
            this.reDraftUnit = ReDraftUnit_Factory
                    .create(userTaskRepository, threadExecutor, postExecutionThread);
            this.draftExternalLinkUnit = DraftExternalLinkUnit_Factory
                    .create(userTaskRepository, threadExecutor, postExecutionThread);
            this.reDraftExternalLinkUnit = ReDraftExternalLinkUnit_Factory
                    .create(userTaskRepository, threadExecutor, postExecutionThread);
            // Memoized with DoubleCheck, which is thread-safe: the first get() builds the
            // presenter from these seven providers, and later gets return that same instance.
            this.resultPresenter = DoubleCheck.provider(ResultPresenterFactory
                    .create(submitUnit, submitDraftedUnit, retryUnit, draftUnit, reDraftUnit,
                            draftExternalLinkUnit, reDraftExternalLinkUnit));
            // Placed before the identity use cases that read it; they reuse the executor Providers
            // assigned above.
            this.identityRepository = new IdentityRepositoryProvider(appDependenciesParam);
            this.getIdentities = GetIdentities_Factory
                    .create(identityRepository, threadExecutor, postExecutionThread);
            this.bindGoogleIdentity = BindGoogleIdentity_Factory
                    .create(identityRepository, threadExecutor, postExecutionThread);
            this.unbindIdentity = UnbindIdentity_Factory
                    .create(identityRepository, threadExecutor, postExecutionThread);
            this.identityPresenter = DoubleCheck.provider(IdentityPresenterFactory.create());
            this.reportReviewRepository = new ReportReviewRepositoryProvider(
                    appDependenciesParam);
            // Review list use case; it goes into the memoized reportReviewPresenter below.
            this.getReportsForReview = GetReportsForReview_Factory
                    .create(reportReviewRepository, threadExecutor, postExecutionThread);
            this.reportReviewPresenter = DoubleCheck
                    .provider(ReportReviewPresenterFactory.create(getReportsForReview));
            // Approval use case built on the same review repository Provider. It is captured by
            // approveReportPresenter for ReportReviewDetailsScreen.
            this.approveReport = ApproveReport_Factory
                    .create(reportReviewRepository, threadExecutor, postExecutionThread);
            this.approveReportPresenter = DoubleCheck
                    .provider(ApproveReportPresenterFactory.create(approveReport));
            // Three task use cases feed the single UserTaskPresenter built below.
            this.getUserTask = GetUserTask_Factory
                    .create(userTaskRepository, threadExecutor, postExecutionThread);
            this.startUserTask = StartUserTask_Factory
                    .create(userTaskRepository, threadExecutor, postExecutionThread);
            this.completeUserTask = CompleteUserTask_Factory
                    .create(userTaskRepository, threadExecutor, postExecutionThread);
            this.userTaskPresenter = DoubleCheck.provider(UserTaskPresenterFactory
                    .create(getUserTask, startUserTask, completeUserTask));
            // Lookup by task, wrapped in the memoized userTaskByTaskPresenter.
            this.getUserTaskByTask = GetUserTaskByTask_Factory
                    .create(userTaskRepository, threadExecutor, postExecutionThread);
            this.userTaskByTaskPresenter = DoubleCheck
                    .provider(UserTaskByTaskPresenterFactory.create(getUserTaskByTask));
            // Suggested task list, wrapped in suggestedTaskPresenter. Only UserTaskDetailsScreen
            // receives it; SuggestedTasksFragment does not.
            this.getSuggestedUserTaskList = GetSuggestedUserTaskList_Factory
                    .create(userTaskRepository, threadExecutor, postExecutionThread);
            this.suggestedTaskPresenter = DoubleCheck
                    .provider(SuggestedTaskPresenterFactory.create(getSuggestedUserTaskList));
        }

        /**
         * FAQDetailsScreen receives only a new WebViewHelper, and the Context that helper wraps is
         * null-checked at this point.
         */
        private FAQDetailsScreen fillFAQDetailsScreen(FAQDetailsScreen instance) {
            FAQDetailsScreenInjector.inject(instance, webViewHelper());
            return instance;
        }

        /**
         * The adapter is set first, then the shared result presenter. The adapter is new per
         * screen and is built with freshly obtained field and quiz factories.
         */
        private PreviousCompletionsScreen fillPreviousCompletionsScreen(
                PreviousCompletionsScreen instance) {
            PreviousCompletionsScreenInjector.setAdapter(instance, unitAdapter());
            PreviousCompletionsScreenInjector.setPresenter(instance, resultPresenter.get());
            return instance;
        }

        /**
         * Gives the screen a newly built and injected ReportReviewView, plus the memoized approval
         * presenter.
         */
        private ReportReviewDetailsScreen fillReportReviewDetailsScreen(
                ReportReviewDetailsScreen instance) {
            ReportReviewDetailsScreenInjector.setReportReviewView(instance, reportReviewView());
            ReportReviewDetailsScreenInjector
                    .setApproveReportPresenter(instance, approveReportPresenter.get());
            return instance;
        }

        /**
         * A new adapter per screen, paired with the list presenter shared across this component's
         * ReportReviewScreen instances.
         */
        private ReportReviewScreen fillReportReviewScreen(ReportReviewScreen instance) {
            ReportReviewScreenInjector.injectAdapter(instance, reportReviewAdapter());
            ReportReviewScreenInjector.injectPresenter(instance, reportReviewPresenter.get());
            return instance;
        }

        /**
         * Sets the view's field factory, quiz factory and title binder. Each comes from a fresh
         * call, and the title binder is a new object not shared with any UserTaskUnitView.
         */
        private ReportReviewView fillReportReviewView(ReportReviewView instance) {
            ReportReviewViewInjector.injectReportFieldFactory(instance, reportFieldFactory());
            ReportReviewViewInjector.injectQuizFactory(instance, quizQuestionFactory());
            ReportReviewViewInjector.injectUnitTitleRenderer(instance, new OptionalTitleBinder());
            return instance;
        }

        /**
         * The shared identity presenter is set first, then a new identity adapter built from the
         * Context and ConfigurationsManager.
         */
        private SelectGMailAccount fillSelectGMailAccount(SelectGMailAccount instance) {
            SelectGMailAccountFields.injectPresenter(instance, identityPresenter.get());
            SelectGMailAccountFields.injectAdapter(instance, selectGoogleIdentityAdapter());
            return instance;
        }

        /**
         * Only an adapter is set, constructed directly with no dependencies; no presenter is
         * injected here.
         */
        private SuggestedTasksFragment fillSuggestedTasksFragment(SuggestedTasksFragment instance) {
            SuggestedTasksFragmentInjector.injectAdapter(instance, new SuggestedTasksAdapter());
            return instance;
        }

        /**
         * Sets eight members in order: tag adapter, task presenter, unit view, identity presenter,
         * date formatter, WebViewHelper, by-task presenter and suggested presenter. Four of them
         * are memoized presenters; the unit view, helper and adapter are built anew, and
         * userTaskUnitView() also pulls the shared result presenter. A null Context or a missing
         * Koin binding fails part-way through this call, leaving the members set before it in
         * place.
         */
        private UserTaskDetailsScreen fillUserTaskDetailsScreen(UserTaskDetailsScreen instance) {
            UserTaskDetailsScreenInjector.setTagAdapter(instance, tagAdapter());
            UserTaskDetailsScreenInjector.setUserTaskPresenter(instance, userTaskPresenter.get());
            UserTaskDetailsScreenInjector.setUserTaskUnitView(instance, userTaskUnitView());
            UserTaskDetailsScreenInjector.setIdentityPresenter(instance, identityPresenter.get());
            UserTaskDetailsScreenInjector.setDateFormatter(instance, DateFormatterFactory.create());
            UserTaskDetailsScreenInjector.setWebViewHelper(instance, webViewHelper());
            UserTaskDetailsScreenInjector
                    .setUserTaskByTaskPresenter(instance, userTaskByTaskPresenter.get());
            UserTaskDetailsScreenInjector
                    .setSuggestedTaskPresenter(instance, suggestedTaskPresenter.get());
            return instance;
        }

        /**
         * Six members are set. The Context is fetched again for each of the two factories, and
         * BaseUrlProvider and OptionalTitleBinder are constructed directly.
         */
        private UserTaskUnitView fillUserTaskUnitView(UserTaskUnitView instance) {
            UserTaskUnitViewInjector.injectReportFieldFactory(instance, reportFieldFactory());
            UserTaskUnitViewInjector.injectQuizFieldFactory(instance, quizQuestionFactory());
            UserTaskUnitViewInjector.injectResultPresenter(instance, resultPresenter.get());
            UserTaskUnitViewInjector.injectDateFormatter(instance, DateFormatterFactory.create());
            UserTaskUnitViewInjector.injectTitleRenderer(instance, new OptionalTitleBinder());
            UserTaskUnitViewInjector.injectUrlProvider(instance, new BaseUrlProvider());
            return instance;
        }

        /**
         * Built per call from the Context; a null Context throws NullPointerException before
         * QuizQuestionFactoryCreator runs.
         */
        private QuizQuestionFactory quizQuestionFactory() {
            return QuizQuestionFactoryCreator
                    .create(Preconditions.checkNotNullFromComponent(appDependencies.getContext()));
        }

        /**
         * Same per-call pattern as quizQuestionFactory(), for report fields.
         */
        private ReportFieldFactory reportFieldFactory() {
            return ReportFieldFactoryCreator
                    .create(Preconditions.checkNotNullFromComponent(appDependencies.getContext()));
        }

        /**
         * Needs the Context and a date formatter; used only when filling ReportReviewScreen.
         */
        private ReportReviewAdapter reportReviewAdapter() {
            return ReportReviewAdapterFactory.create(
                    Preconditions.checkNotNullFromComponent(appDependencies.getContext()),
                    DateFormatterFactory.create());
        }

        /**
         * Creates the view through its factory, then fills its members before returning it.
         */
        private ReportReviewView reportReviewView() {
            return fillReportReviewView(ReportReviewViewFactory.create());
        }

        /**
         * Used only by SelectGMailAccount; it pairs the Context with the Koin-held
         * ConfigurationsManager.
         */
        private SelectGoogleIdentityAdapter selectGoogleIdentityAdapter() {
            return SelectGoogleIdentityAdapterFactory
                    .create(Preconditions.checkNotNullFromComponent(appDependencies.getContext()),
                            configurationsManager());
        }

        /**
         * Tag adapter for UserTaskDetailsScreen, created from the Context at each injection.
         */
        private TagAdapter tagAdapter() {
            return TagAdapterFactory
                    .create(Preconditions.checkNotNullFromComponent(appDependencies.getContext()));
        }

        /**
         * Gathers six arguments, each obtained afresh at this call: the Context, report field
         * factory, quiz factory, ConfigurationsManager, date formatter and a new
         * OptionalTitleBinder.
         */
        private UnitAdapter unitAdapter() {
            return UnitAdapterFactory.create(
                    Preconditions.checkNotNullFromComponent(appDependencies.getContext()),
                    reportFieldFactory(), quizQuestionFactory(),
                    configurationsManager(),
                    DateFormatterFactory.create(), new OptionalTitleBinder());
        }

        /**
         * Each public inject method only forwards to its fill helper and discards the returned
         * instance, since members are set in place.
         */
        @Override
        public void injectReportReviewScreen(ReportReviewScreen instance) {
            fillReportReviewScreen(instance);
        }

        @Override
        public void injectPreviousCompletionsScreen(PreviousCompletionsScreen instance) {
            fillPreviousCompletionsScreen(instance);
        }

        @Override
        public void injectSuggestedTasksFragment(SuggestedTasksFragment instance) {
            fillSuggestedTasksFragment(instance);
        }

        @Override
        public void injectPhotoCameraScreen(PhotoCameraScreen instance) {
            // nothing to inject
        }

        @Override
        public void injectFAQDetailsScreen(FAQDetailsScreen instance) {
            fillFAQDetailsScreen(instance);
        }

        @Override
        public void injectReportReviewDetailsScreen(ReportReviewDetailsScreen instance) {
            fillReportReviewDetailsScreen(instance);
        }

        @Override
        public void injectSelectGMailAccount(SelectGMailAccount instance) {
            fillSelectGMailAccount(instance);
        }

        @Override
        public void injectUserTaskDetailsScreen(UserTaskDetailsScreen instance) {
            fillUserTaskDetailsScreen(instance);
        }

        /**
         * Looks up the identity repository on every get() without caching; a null return throws
         * NullPointerException from checkNotNullFromComponent.
         */
        private static final class IdentityRepositoryProvider implements
                Provider<IdentityRepository> {
            private final AppDependencies appDependencies;

            IdentityRepositoryProvider(AppDependencies appDependenciesParam) {
                this.appDependencies = appDependenciesParam;
            }

            @Override
            public IdentityRepository get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getIdentityRepository());
            }
        }

        /**
         * Same uncached, null-checked lookup for the post-execution thread, which every use case
         * in this component receives.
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
         * Uncached review repository lookup, shared by the review list and approval use cases.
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
         * Uncached thread executor lookup, passed to every use case built in initialize().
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

        /**
         * Uncached task repository lookup; twelve use cases in initialize() share this one
         * Provider.
         */
        private static final class UserTaskRepositoryProvider implements
                Provider<UserTaskRepository> {
            private final AppDependencies appDependencies;

            UserTaskRepositoryProvider(AppDependencies appDependenciesParam) {
                this.appDependencies = appDependenciesParam;
            }

            @Override
            public UserTaskRepository get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getUserTaskRepository());
            }
        }
    }
}
