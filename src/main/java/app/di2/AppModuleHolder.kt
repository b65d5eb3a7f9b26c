/*
 * Declares Koin dependency definitions. Each nested class is a two-argument function from a Koin
 * Scope and a ParametersHolder to one app type, and it builds that type by resolving the
 * constructor arguments from the scope. appModule is created when AppModuleHolder is first
 * accessed, from Koin's module function. An invoke runs only when Koin resolves its type, and its
 * scope.get calls run at that moment in argument order. No definition reads its ParametersHolder,
 * so every dependency comes from the scope or the Android context.
 */
package app.di2

import org.koin.core.module.Module
import kotlin.jvm.internal.Lambda
import org.koin.dsl.module
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named

// Koin module with the app's view model and service definitions.
object AppModuleHolder {
    @JvmStatic val appModule: Module = module(
        false,
        AppModuleDefinition,
    )

    /**
     * Extending Lambda with arity 2 and implementing the two-parameter function type gives the
     * class the shape of a Koin definition lambda. An object of it can therefore be used wherever
     * such a lambda is expected.
     */
    internal class TagManagerDefinition internal constructor() : Lambda<com.evrinex.data.tag.manager.TagManager>(2), (org.koin.core.scope.Scope, ParametersHolder) -> com.evrinex.data.tag.manager.TagManager {
        // TagCache is looked up only when a TagManager is requested. If the scope has no TagCache
        // definition, the get call throws and no TagManager is built.
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): com.evrinex.data.tag.manager.TagManager = com.evrinex.data.tag.manager.TagManager(
            scope.get(com.evrinex.data.tag.cache.TagCache::class, null, null),
        )

        companion object {
            // invoke keeps no fields, so this one shared object can serve every resolution. Each
            // call still builds a new TagManager from whatever the scope returns.
            @JvmField val instance = TagManagerDefinition()
        }
    }

    internal class CommentsViewModelDefinition internal constructor() : Lambda<app.comments.viewmodel.CommentsViewModel>(2), (org.koin.core.scope.Scope, ParametersHolder) -> app.comments.viewmodel.CommentsViewModel {
        /**
         * The eight lookups are positional. get infers its return type from the constructor
         * parameter it fills, not from the KClass passed in, so a class placed in the wrong slot
         * surfaces as a cast failure when the view model is resolved, not at compile time.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): app.comments.viewmodel.CommentsViewModel = app.comments.viewmodel.CommentsViewModel(
            scope.get(com.evrinex.core.like.LikeComment::class, null, null),
            scope.get(com.evrinex.core.like.UnlikeComment::class, null, null),
            scope.get(com.evrinex.core.flag.interactor.FlagComment::class, null, null),
            scope.get(com.evrinex.core.flag.interactor.UnFlagComment::class, null, null),
            scope.get(com.evrinex.data.user.manager.PermissionsManager::class, null, null),
            scope.get(com.evrinex.core.flag.interactor.GetFlagReasons::class, null, null),
            scope.get(com.evrinex.data.profile.refactor.CurrentProfileManager::class, null, null),
            scope.get(com.evrinex.core.comment.interactor.CommentInteractors::class, null, null),
        )

        companion object {
            // The same stateless-singleton pattern is repeated for every definition below.
            @JvmField val instance = CommentsViewModelDefinition()
        }
    }

    internal class CommunityDetailsViewModelDefinition internal constructor() : Lambda<app.communities.CommunityDetailsViewModel>(2), (org.koin.core.scope.Scope, ParametersHolder) -> app.communities.CommunityDetailsViewModel {
        /**
         * The view model gets exactly one dependency, CommunityInteractors, resolved by type
         * without a qualifier.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): app.communities.CommunityDetailsViewModel = app.communities.CommunityDetailsViewModel(
            scope.get(com.evrinex.core.community.interactor.CommunityInteractors::class, null, null),
        )

        companion object {
            @JvmField val instance = CommunityDetailsViewModelDefinition()
        }
    }

    internal class DlViewModelDefinition internal constructor() : Lambda<torvovia.viewmodel.DLViewModel>(2), (org.koin.core.scope.Scope, ParametersHolder) -> torvovia.viewmodel.DLViewModel {
        /**
         * Six of the seven lookups go by type alone. The String argument is the only qualified
         * lookup in this holder: it needs a String registered under the name "baseUrl", and an
         * unqualified String definition would not match it.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): torvovia.viewmodel.DLViewModel = torvovia.viewmodel.DLViewModel(
            scope.get(com.evrinex.core.torvovia.intercator.GetDLItemUseCase::class, null, null),
            scope.get(com.evrinex.core.torvovia.intercator.GetDLItemsUseCase::class, null, null),
            scope.get(com.evrinex.core.tag.interactor.GetTagsUseCase::class, null, null),
            scope.get(com.evrinex.data.user.manager.PermissionsManager::class, null, null),
            scope.get(com.evrinex.data.translate.manager.TranslationsManager::class, null, null),
            scope.get(String::class, named("baseUrl"), null),
            scope.get(com.evrinex.core.analytics.interactor.DLAnalytics::class, null, null),
        )

        companion object {
            @JvmField val instance = DlViewModelDefinition()
        }
    }

    internal class MediaDownloaderDefinition internal constructor() : Lambda<app.content2.MediaDownloader>(2), (org.koin.core.scope.Scope, ParametersHolder) -> app.content2.MediaDownloader {
        /**
         * androidContext() returns the Context that Koin was started with and throws if none was
         * set. MediaDownloader can therefore be resolved only after Koin has been given an Android
         * context.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): app.content2.MediaDownloader = app.content2.MediaDownloader(
            scope.androidContext(),
        )

        companion object {
            @JvmField val instance = MediaDownloaderDefinition()
        }
    }

    internal class LayoutPreferencesDefinition internal constructor() : Lambda<app.ui.LayoutPreferences>(2), (org.koin.core.scope.Scope, ParametersHolder) -> app.ui.LayoutPreferences {
        /**
         * LayoutPreferences needs nothing but the Android context, so it carries the same start-up
         * requirement as MediaDownloader.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): app.ui.LayoutPreferences = app.ui.LayoutPreferences(
            scope.androidContext(),
        )

        companion object {
            @JvmField val instance = LayoutPreferencesDefinition()
        }
    }

    /**
     * ConfigurationsManager is resolved here and also by CoverImageLoader and ThemeConfigProvider,
     * so a single missing ConfigurationsManager definition breaks all three.
     */
    internal class DueDateCountdownDefinition internal constructor() : Lambda<app.duedate.DueDateCountdown>(2), (org.koin.core.scope.Scope, ParametersHolder) -> app.duedate.DueDateCountdown {
        /**
         * DueDateCountdown takes scope.androidContext() first and ConfigurationsManager second, matching
         * its constructor.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): app.duedate.DueDateCountdown = app.duedate.DueDateCountdown(
            scope.androidContext(),
            scope.get(com.evrinex.data.config.manager.ConfigurationsManager::class, null, null),
        )

        companion object {
            @JvmField val instance = DueDateCountdownDefinition()
        }
    }

    /**
     * A com.squareup.pollexor Thumbor instance, the Pollexor library's Thumbor URL builder, must
     * be registered in the scope; otherwise resolving CoverImageLoader fails at the first get.
     */
    internal class CoverImageLoaderDefinition internal constructor() : Lambda<app.torvovia.view.CoverImageLoader>(2), (org.koin.core.scope.Scope, ParametersHolder) -> app.torvovia.view.CoverImageLoader {
        /**
         * scope.androidContext() comes last here, while in the other definitions it comes first. Each
         * list follows its own constructor's parameter order, not a shared pattern.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): app.torvovia.view.CoverImageLoader = app.torvovia.view.CoverImageLoader(
            scope.get(com.squareup.pollexor.Thumbor::class, null, null),
            scope.get(com.evrinex.data.config.manager.ConfigurationsManager::class, null, null),
            scope.androidContext(),
        )

        companion object {
            @JvmField val instance = CoverImageLoaderDefinition()
        }
    }

    internal class ThemeConfigProviderDefinition internal constructor() : Lambda<app.ui.ThemeConfigProvider>(2), (org.koin.core.scope.Scope, ParametersHolder) -> app.ui.ThemeConfigProvider {
        /**
         * ThemeConfigProvider takes no Context. It is built from the configuration and translation
         * managers alone, so unlike the context-based definitions it can be resolved without an
         * Android context.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): app.ui.ThemeConfigProvider = app.ui.ThemeConfigProvider(
            scope.get(com.evrinex.data.config.manager.ConfigurationsManager::class, null, null),
            scope.get(com.evrinex.data.translate.manager.TranslationsManager::class, null, null),
        )

        companion object {
            @JvmField val instance = ThemeConfigProviderDefinition()
        }
    }

    internal class IdentityViewModelDefinition internal constructor() : Lambda<app.account.IdentityViewModel>(2), (org.koin.core.scope.Scope, ParametersHolder) -> app.account.IdentityViewModel {
        /**
         * All three identity use cases are looked up by type. A missing definition for any one of
         * them, such as UnbindGoogleIdentity, stops the whole view model from being created.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): app.account.IdentityViewModel = app.account.IdentityViewModel(
            scope.get(com.evrinex.core.identity.refactor.usecase.GetIdentities::class, null, null),
            scope.get(com.evrinex.core.identity.refactor.usecase.BindGoogleIdentity::class, null, null),
            scope.get(com.evrinex.core.identity.refactor.usecase.UnbindGoogleIdentity::class, null, null),
        )

        companion object {
            @JvmField val instance = IdentityViewModelDefinition()
        }
    }

    internal class NotificationConfigViewModelDefinition internal constructor() : Lambda<app.account.NotificationConfigViewModel>(2), (org.koin.core.scope.Scope, ParametersHolder) -> app.account.NotificationConfigViewModel {
        /**
         * One use case reads the notification configuration and the other writes it back. Both are
         * plain type lookups.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): app.account.NotificationConfigViewModel = app.account.NotificationConfigViewModel(
            scope.get(com.evrinex.core.settings.usecase.GetNotificationConfig::class, null, null),
            scope.get(com.evrinex.core.settings.usecase.UpdateNotificationConfig::class, null, null),
        )

        companion object {
            @JvmField val instance = NotificationConfigViewModelDefinition()
        }
    }

    internal class OrderHistoryViewModelDefinition internal constructor() : Lambda<orderhistory2.OrderHistoryViewModel>(2), (org.koin.core.scope.Scope, ParametersHolder) -> orderhistory2.OrderHistoryViewModel {
        /**
         * GetOrderHistory comes first and CurrentProfileManager second, which matches the view
         * model's constructor order.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): orderhistory2.OrderHistoryViewModel = orderhistory2.OrderHistoryViewModel(
            scope.get(com.evrinex.core.orders.interactor.GetOrderHistory::class, null, null),
            scope.get(com.evrinex.data.profile.refactor.CurrentProfileManager::class, null, null),
        )

        companion object {
            @JvmField val instance = OrderHistoryViewModelDefinition()
        }
    }

    internal class WidgetBannerViewModelDefinition internal constructor() : Lambda<app.widgets.WidgetBannerViewModel>(2), (org.koin.core.scope.Scope, ParametersHolder) -> app.widgets.WidgetBannerViewModel {
        /**
         * CurrentProfileManager is resolved here and by four other definitions in this holder:
         * comments, order history, dashboard and Matomo analytics.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): app.widgets.WidgetBannerViewModel = app.widgets.WidgetBannerViewModel(
            scope.get(com.evrinex.data.profile.refactor.CurrentProfileManager::class, null, null),
        )

        companion object {
            @JvmField val instance = WidgetBannerViewModelDefinition()
        }
    }

    internal class DashboardViewModelDefinition internal constructor() : Lambda<app.widgets.DashboardViewModel>(2), (org.koin.core.scope.Scope, ParametersHolder) -> app.widgets.DashboardViewModel {
        /**
         * The six dependencies come from the dashboard, chat, profile and analytics packages and
         * are resolved one by one in this order. A failure partway through leaves no
         * DashboardViewModel.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): app.widgets.DashboardViewModel = app.widgets.DashboardViewModel(
            scope.get(com.evrinex.core.dashboard.usecase.GetDashboardAttributes::class, null, null),
            scope.get(com.evrinex.core.dashboard.usecase.GetDashboardUsers::class, null, null),
            scope.get(com.evrinex.core.dashboard.usecase.GetDashboardUsersByAttribute::class, null, null),
            scope.get(com.evrinex.core.chat.interactor.GetOrCreateConversation::class, null, null),
            scope.get(com.evrinex.data.profile.refactor.CurrentProfileManager::class, null, null),
            scope.get(com.evrinex.core.analytics.interactor.WidgetsAnalytics::class, null, null),
        )

        companion object {
            @JvmField val instance = DashboardViewModelDefinition()
        }
    }

    internal class TodoItemDetailsViewModelDefinition internal constructor() : Lambda<todo.details.ToDoItemDetailsViewModel>(2), (org.koin.core.scope.Scope, ParametersHolder) -> todo.details.ToDoItemDetailsViewModel {
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): todo.details.ToDoItemDetailsViewModel = todo.details.ToDoItemDetailsViewModel(
            scope.get(com.evrinex.core.oppmantodo.interactor.LoadTodoItemDetails::class, null, null),
            scope.get(com.evrinex.core.analytics.interactor.ToDoItemsAnalytics::class, null, null),
            scope.get(com.evrinex.core.analytics.interactor.ScreenViewAnalytics::class, null, null),
        )

        companion object {
            @JvmField val instance = TodoItemDetailsViewModelDefinition()
        }
    }

    internal class FAQDetailsViewModelDefinition internal constructor() : Lambda<faq.FAQDetailsViewModel>(2), (org.koin.core.scope.Scope, ParametersHolder) -> faq.FAQDetailsViewModel {
        /**
         * The FAQ details, group and slug interactors are each resolved separately by type, with
         * no parameters passed through.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): faq.FAQDetailsViewModel = faq.FAQDetailsViewModel(
            scope.get(com.evrinex.core.faq.interactor.GetFAQDetails::class, null, null),
            scope.get(com.evrinex.core.faq.interactor.GetFAQGroup::class, null, null),
            scope.get(com.evrinex.core.faq.interactor.GetFAQSlug::class, null, null),
        )

        companion object {
            @JvmField val instance = FAQDetailsViewModelDefinition()
        }
    }

    internal class JaltaDexConfirmationViewModelDefinition internal constructor() : Lambda<app.jaltadex.JaltaDexConfirmationViewModel>(2), (org.koin.core.scope.Scope, ParametersHolder) -> app.jaltadex.JaltaDexConfirmationViewModel {
        /**
         * Two event interactors, MarkEventAsDone and DeleteActivityEvent, are paired with
         * SalesScriptAnalytics. None of the three is requested by any other definition here.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): app.jaltadex.JaltaDexConfirmationViewModel = app.jaltadex.JaltaDexConfirmationViewModel(
            scope.get(com.evrinex.core.torvefen.interactor.MarkEventAsDone::class, null, null),
            scope.get(com.evrinex.core.torvefen.interactor.DeleteActivityEvent::class, null, null),
            scope.get(com.evrinex.core.analytics.interactor.SalesScriptAnalytics::class, null, null),
        )

        companion object {
            @JvmField val instance = JaltaDexConfirmationViewModelDefinition()
        }
    }

    internal class CompleteTodoItemViewModelDefinition internal constructor() : Lambda<torvefen.tododetails.completedialog.CompleteTodoItemViewModel>(2), (org.koin.core.scope.Scope, ParametersHolder) -> torvefen.tododetails.completedialog.CompleteTodoItemViewModel {
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): torvefen.tododetails.completedialog.CompleteTodoItemViewModel = torvefen.tododetails.completedialog.CompleteTodoItemViewModel(
            scope.get(com.evrinex.core.oppmantodo.interactor.CompleteTodoItem::class, null, null),
            scope.get(com.evrinex.core.analytics.interactor.ToDoItemsAnalytics::class, null, null),
        )

        companion object {
            @JvmField val instance = CompleteTodoItemViewModelDefinition()
        }
    }

    internal class DeclineTodoItemViewModelDefinition internal constructor() : Lambda<todo.decline.DeclineTodoItemViewModel>(2), (org.koin.core.scope.Scope, ParametersHolder) -> todo.decline.DeclineTodoItemViewModel {
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): todo.decline.DeclineTodoItemViewModel = todo.decline.DeclineTodoItemViewModel(
            scope.get(com.evrinex.core.oppmantodo.interactor.DeclineTodoItem::class, null, null),
            scope.get(com.evrinex.core.analytics.interactor.ToDoItemsAnalytics::class, null, null),
        )

        companion object {
            @JvmField val instance = DeclineTodoItemViewModelDefinition()
        }
    }

    /**
     * The other analytics types, such as DLAnalytics and WidgetsAnalytics, are consumed from the
     * scope, while this definition constructs the concrete MatomoAnalytics itself from context,
     * profile manager, AnalyticsRuntimeCache and a computed base URL.
     */
    internal class MatomoAnalyticsDefinition internal constructor() : Lambda<com.evrinex.data.analytics.MatomoAnalytics>(2), (org.koin.core.scope.Scope, ParametersHolder) -> com.evrinex.data.analytics.MatomoAnalytics {
        /**
         * This is the only definition that builds a helper directly instead of taking it from
         * scope. It makes a new BaseUrlProvider each time it runs and passes the resulting base
         * URL as a fixed value. scope.androidContext() is used twice: once as the first argument and once
         * as the input to getBaseUrl.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: ParametersHolder): com.evrinex.data.analytics.MatomoAnalytics = com.evrinex.data.analytics.MatomoAnalytics(
            scope.androidContext(),
            scope.get(com.evrinex.data.profile.refactor.CurrentProfileManager::class, null, null),
            scope.get(com.evrinex.data.analytics.AnalyticsRuntimeCache::class, null, null),
            app.ui.BaseUrlProvider().getBaseUrl(
                scope.androidContext(),
            ),
        )

        companion object {
            // Because invoke builds a BaseUrlProvider on every call, this shared instance still
            // holds no state between resolutions.
            @JvmField val instance = MatomoAnalyticsDefinition()
        }
    }
}
