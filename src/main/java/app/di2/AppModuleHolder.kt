package app.di2

import fj.a_2
import kotlin.jvm.internal.Lambda
import lj.b_2

// Koin module with the app's view model and service definitions.
object AppModuleHolder {
    @JvmStatic val appModule: a_2 = b_2.b(
        false,
        AppModuleDefinition.instance,
        1,
        null,
    )

    /**
     * Each definition is a function of two arguments, scope and parameters. The 2 passed to Lambda
     * is that arity, so it has to change if invoke ever takes a different number of arguments. No
     * definition here reads parameters; every constructor argument comes from scope.
     */
    internal class TagManagerDefinition internal constructor() : Lambda<com.evrinex.data.tag.manager.TagManager>(2), (org.koin.core.scope.Scope, gj.a_2) -> com.evrinex.data.tag.manager.TagManager {
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: gj.a_2): com.evrinex.data.tag.manager.TagManager = com.evrinex.data.tag.manager.TagManager(
            scope.g(com.evrinex.data.tag.cache.TagCache::class, null, null),
        )

        companion object {
            // The definition holds no state, so one instance per class is enough. It is created
            // when the companion is first loaded and reused after that.
            @JvmField val instance = TagManagerDefinition()
        }
    }

    internal class CommentViewModelDefinition internal constructor() : Lambda<app.comments.viewmodel.CommentsViewModel>(2), (org.koin.core.scope.Scope, gj.a_2) -> app.comments.viewmodel.CommentsViewModel {
        /**
         * The arguments are positional and must follow the order of CommentsViewModel's
         * constructor. Like and unlike, and flag and unflag, sit next to each other. Adding or
         * moving a dependency means editing this list in the same position as the constructor.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: gj.a_2): app.comments.viewmodel.CommentsViewModel = app.comments.viewmodel.CommentsViewModel(
            scope.g(com.evrinex.core.like.LikeComment::class, null, null),
            scope.g(com.evrinex.core.like.UnlikeComment::class, null, null),
            scope.g(com.evrinex.core.flag.interactor.FlagComment::class, null, null),
            scope.g(com.evrinex.core.flag.interactor.UnFlagComment::class, null, null),
            scope.g(com.evrinex.data.user.manager.PermissionsManager::class, null, null),
            scope.g(com.evrinex.core.flag.interactor.GetFlagReasons::class, null, null),
            scope.g(com.evrinex.data.profile.refactor.CurrentProfileManager::class, null, null),
            scope.g(com.evrinex.core.comment.interactor.CommentInteractors::class, null, null),
        )

        companion object {
            @JvmField val instance = CommentViewModelDefinition()
        }
    }

    internal class CommunityViewModelDefinition internal constructor() : Lambda<app.communities.CommunityDetailsViewModel>(2), (org.koin.core.scope.Scope, gj.a_2) -> app.communities.CommunityDetailsViewModel {
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: gj.a_2): app.communities.CommunityDetailsViewModel = app.communities.CommunityDetailsViewModel(
            scope.g(com.evrinex.core.community.interactor.CommunityInteractors::class, null, null),
        )

        companion object {
            @JvmField val instance = CommunityViewModelDefinition()
        }
    }

    internal class DlViewModelDefinition internal constructor() : Lambda<torvovia.viewmodel.DLViewModel>(2), (org.koin.core.scope.Scope, gj.a_2) -> torvovia.viewmodel.DLViewModel {
        /**
         * The String is the only lookup here with a non-null second argument, made from "baseUrl".
         * A String type alone cannot tell one string from another, so that name is the part that
         * selects the value. Keep it in step with the name given where that String is defined.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: gj.a_2): torvovia.viewmodel.DLViewModel = torvovia.viewmodel.DLViewModel(
            scope.g(com.evrinex.core.torvovia.intercator.GetDLItemUseCase::class, null, null),
            scope.g(com.evrinex.core.torvovia.intercator.GetDLItemsUseCase::class, null, null),
            scope.g(com.evrinex.core.tag.interactor.GetTagsUseCase::class, null, null),
            scope.g(com.evrinex.data.user.manager.PermissionsManager::class, null, null),
            scope.g(com.evrinex.data.translate.manager.TranslationsManager::class, null, null),
            scope.g(String::class, hj.b_2.b("baseUrl"), null),
            scope.g(com.evrinex.core.analytics.interactor.DLAnalytics::class, null, null),
        )

        companion object {
            @JvmField val instance = DlViewModelDefinition()
        }
    }

    internal class SingleCoreServiceDefinition internal constructor() : Lambda<app.content2.MediaDownloader>(2), (org.koin.core.scope.Scope, gj.a_2) -> app.content2.MediaDownloader {
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: gj.a_2): app.content2.MediaDownloader = app.content2.MediaDownloader(
            ui.b_2.b(scope),
        )

        companion object {
            @JvmField val instance = SingleCoreServiceDefinition()
        }
    }

    internal class CoreServiceDefinition internal constructor() : Lambda<app.ui.LayoutPreferences>(2), (org.koin.core.scope.Scope, gj.a_2) -> app.ui.LayoutPreferences {
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: gj.a_2): app.ui.LayoutPreferences = app.ui.LayoutPreferences(
            ui.b_2.b(scope),
        )

        companion object {
            @JvmField val instance = CoreServiceDefinition()
        }
    }

    internal class SingleConfigurationDefinition internal constructor() : Lambda<app.duedate.DueDateCountdown>(2), (org.koin.core.scope.Scope, gj.a_2) -> app.duedate.DueDateCountdown {
        /**
         * DueDateCountdown takes ui.b_2.b(scope) first and ConfigurationsManager second, matching
         * its constructor.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: gj.a_2): app.duedate.DueDateCountdown = app.duedate.DueDateCountdown(
            ui.b_2.b(scope),
            scope.g(com.evrinex.data.config.manager.ConfigurationsManager::class, null, null),
        )

        companion object {
            @JvmField val instance = SingleConfigurationDefinition()
        }
    }

    internal class ConfigurationDefinition internal constructor() : Lambda<app.torvovia.view.CoverImageLoader>(2), (org.koin.core.scope.Scope, gj.a_2) -> app.torvovia.view.CoverImageLoader {
        /**
         * ui.b_2.b(scope) comes last here, while in the other definitions it comes first. Each
         * list follows its own constructor's parameter order, not a shared pattern.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: gj.a_2): app.torvovia.view.CoverImageLoader = app.torvovia.view.CoverImageLoader(
            scope.g(app.thumbor.ThumborUrlBuilder::class, null, null),
            scope.g(com.evrinex.data.config.manager.ConfigurationsManager::class, null, null),
            ui.b_2.b(scope),
        )

        companion object {
            @JvmField val instance = ConfigurationDefinition()
        }
    }

    internal class TranslationConfigDefinition internal constructor() : Lambda<app.ui.ThemeConfigProvider>(2), (org.koin.core.scope.Scope, gj.a_2) -> app.ui.ThemeConfigProvider {
        /**
         * ConfigurationsManager comes before TranslationsManager, as the ThemeConfigProvider
         * constructor expects.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: gj.a_2): app.ui.ThemeConfigProvider = app.ui.ThemeConfigProvider(
            scope.g(com.evrinex.data.config.manager.ConfigurationsManager::class, null, null),
            scope.g(com.evrinex.data.translate.manager.TranslationsManager::class, null, null),
        )

        companion object {
            @JvmField val instance = TranslationConfigDefinition()
        }
    }

    internal class IdentityViewModelDefinition internal constructor() : Lambda<app.account.IdentityViewModel>(2), (org.koin.core.scope.Scope, gj.a_2) -> app.account.IdentityViewModel {
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: gj.a_2): app.account.IdentityViewModel = app.account.IdentityViewModel(
            scope.g(com.evrinex.core.identity.refactor.usecase.GetIdentities::class, null, null),
            scope.g(com.evrinex.core.identity.refactor.usecase.BindGoogleIdentity::class, null, null),
            scope.g(com.evrinex.core.identity.refactor.usecase.UnbindGoogleIdentity::class, null, null),
        )

        companion object {
            @JvmField val instance = IdentityViewModelDefinition()
        }
    }

    internal class NotificationConfigViewModelDefinition internal constructor() : Lambda<app.account.NotificationConfigViewModel>(2), (org.koin.core.scope.Scope, gj.a_2) -> app.account.NotificationConfigViewModel {
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: gj.a_2): app.account.NotificationConfigViewModel = app.account.NotificationConfigViewModel(
            scope.g(com.evrinex.core.settings.usecase.GetNotificationConfig::class, null, null),
            scope.g(com.evrinex.core.settings.usecase.UpdateNotificationConfig::class, null, null),
        )

        companion object {
            @JvmField val instance = NotificationConfigViewModelDefinition()
        }
    }

    internal class OrderHistoryViewModelDefinition internal constructor() : Lambda<orderhistory2.OrderHistoryViewModel>(2), (org.koin.core.scope.Scope, gj.a_2) -> orderhistory2.OrderHistoryViewModel {
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: gj.a_2): orderhistory2.OrderHistoryViewModel = orderhistory2.OrderHistoryViewModel(
            scope.g(com.evrinex.core.orders.interactor.GetOrderHistory::class, null, null),
            scope.g(com.evrinex.data.profile.refactor.CurrentProfileManager::class, null, null),
        )

        companion object {
            @JvmField val instance = OrderHistoryViewModelDefinition()
        }
    }

    internal class ProfileViewModelDefinition internal constructor() : Lambda<app.widgets.ProfileViewModel>(2), (org.koin.core.scope.Scope, gj.a_2) -> app.widgets.ProfileViewModel {
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: gj.a_2): app.widgets.ProfileViewModel = app.widgets.ProfileViewModel(
            scope.g(com.evrinex.data.profile.refactor.CurrentProfileManager::class, null, null),
        )

        companion object {
            @JvmField val instance = ProfileViewModelDefinition()
        }
    }

    internal class DashboardViewModelDefinition internal constructor() : Lambda<app.widgets.DashboardViewModel>(2), (org.koin.core.scope.Scope, gj.a_2) -> app.widgets.DashboardViewModel {
        /**
         * Six dependencies, in the order DashboardViewModel declares them. GetDashboardUsers and
         * GetDashboardUsersByAttribute are separate use cases and both are required.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: gj.a_2): app.widgets.DashboardViewModel = app.widgets.DashboardViewModel(
            scope.g(com.evrinex.core.dashboard.usecase.GetDashboardAttributes::class, null, null),
            scope.g(com.evrinex.core.dashboard.usecase.GetDashboardUsers::class, null, null),
            scope.g(com.evrinex.core.dashboard.usecase.GetDashboardUsersByAttribute::class, null, null),
            scope.g(com.evrinex.core.chat.interactor.GetOrCreateConversation::class, null, null),
            scope.g(com.evrinex.data.profile.refactor.CurrentProfileManager::class, null, null),
            scope.g(com.evrinex.core.analytics.interactor.WidgetsAnalytics::class, null, null),
        )

        companion object {
            @JvmField val instance = DashboardViewModelDefinition()
        }
    }

    internal class TodoItemDetailsViewModelDefinition internal constructor() : Lambda<todo.details.ToDoItemDetailsViewModel>(2), (org.koin.core.scope.Scope, gj.a_2) -> todo.details.ToDoItemDetailsViewModel {
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: gj.a_2): todo.details.ToDoItemDetailsViewModel = todo.details.ToDoItemDetailsViewModel(
            scope.g(com.evrinex.core.oppmantodo.interactor.LoadTodoItemDetails::class, null, null),
            scope.g(com.evrinex.core.analytics.interactor.ToDoItemsAnalytics::class, null, null),
            scope.g(com.evrinex.core.analytics.interactor.ScreenViewAnalytics::class, null, null),
        )

        companion object {
            @JvmField val instance = TodoItemDetailsViewModelDefinition()
        }
    }

    internal class FaqViewModelDefinition internal constructor() : Lambda<app.faq2.FaqDetailsViewModel>(2), (org.koin.core.scope.Scope, gj.a_2) -> app.faq2.FaqDetailsViewModel {
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: gj.a_2): app.faq2.FaqDetailsViewModel = app.faq2.FaqDetailsViewModel(
            scope.g(com.evrinex.core.faq.interactor.GetFAQDetails::class, null, null),
            scope.g(com.evrinex.core.faq.interactor.GetFAQGroup::class, null, null),
            scope.g(com.evrinex.core.faq.interactor.GetFAQSlug::class, null, null),
        )

        companion object {
            @JvmField val instance = FaqViewModelDefinition()
        }
    }

    internal class EventViewModelDefinition internal constructor() : Lambda<app.jaltadex.JaltaDexConfirmationViewModel>(2), (org.koin.core.scope.Scope, gj.a_2) -> app.jaltadex.JaltaDexConfirmationViewModel {
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: gj.a_2): app.jaltadex.JaltaDexConfirmationViewModel = app.jaltadex.JaltaDexConfirmationViewModel(
            scope.g(com.evrinex.core.torvefen.interactor.MarkEventAsDone::class, null, null),
            scope.g(com.evrinex.core.torvefen.interactor.DeleteActivityEvent::class, null, null),
            scope.g(com.evrinex.core.analytics.interactor.SalesScriptAnalytics::class, null, null),
        )

        companion object {
            @JvmField val instance = EventViewModelDefinition()
        }
    }

    internal class CompleteTodoItemViewModelDefinition internal constructor() : Lambda<torvefen.tododetails.completedialog.CompleteTodoItemViewModel>(2), (org.koin.core.scope.Scope, gj.a_2) -> torvefen.tododetails.completedialog.CompleteTodoItemViewModel {
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: gj.a_2): torvefen.tododetails.completedialog.CompleteTodoItemViewModel = torvefen.tododetails.completedialog.CompleteTodoItemViewModel(
            scope.g(com.evrinex.core.oppmantodo.interactor.CompleteTodoItem::class, null, null),
            scope.g(com.evrinex.core.analytics.interactor.ToDoItemsAnalytics::class, null, null),
        )

        companion object {
            @JvmField val instance = CompleteTodoItemViewModelDefinition()
        }
    }

    internal class DeclineTodoItemViewModelDefinition internal constructor() : Lambda<torvefen.tododetails.declinedialog.DeclineTodoItemViewModel>(2), (org.koin.core.scope.Scope, gj.a_2) -> torvefen.tododetails.declinedialog.DeclineTodoItemViewModel {
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: gj.a_2): torvefen.tododetails.declinedialog.DeclineTodoItemViewModel = torvefen.tododetails.declinedialog.DeclineTodoItemViewModel(
            scope.g(com.evrinex.core.oppmantodo.interactor.DeclineTodoItem::class, null, null),
            scope.g(com.evrinex.core.analytics.interactor.ToDoItemsAnalytics::class, null, null),
        )

        companion object {
            @JvmField val instance = DeclineTodoItemViewModelDefinition()
        }
    }

    internal class MatomoAnalyticsDefinition internal constructor() : Lambda<com.evrinex.data.analytics.MatomoAnalytics>(2), (org.koin.core.scope.Scope, gj.a_2) -> com.evrinex.data.analytics.MatomoAnalytics {
        /**
         * This is the only definition that builds a helper directly instead of taking it from
         * scope. It makes a new BaseUrlProvider each time it runs and passes the resulting base
         * URL as a fixed value. ui.b_2.b(scope) is used twice: once as the first argument and once
         * as the input to getBaseUrl.
         */
        override fun invoke(scope: org.koin.core.scope.Scope, parameters: gj.a_2): com.evrinex.data.analytics.MatomoAnalytics = com.evrinex.data.analytics.MatomoAnalytics(
            ui.b_2.b(scope),
            scope.g(com.evrinex.data.profile.refactor.CurrentProfileManager::class, null, null),
            scope.g(com.evrinex.data.analytics.AnalyticsRuntimeCache::class, null, null),
            app.ui.BaseUrlProvider().getBaseUrl(
                ui.b_2.b(scope),
            ),
        )

        companion object {
            @JvmField val instance = MatomoAnalyticsDefinition()
        }
    }
}
