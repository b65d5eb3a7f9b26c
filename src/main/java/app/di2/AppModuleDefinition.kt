/*
 * Registers on a Koin Module how to build each of the app's view models, view helpers, formatters
 * and data managers. Each call pairs a bound type with a definition value declared elsewhere,
 * either a top-level object or an AppModuleHolder entry's instance. Nothing is constructed here:
 * invoke only records the definitions, and Koin runs one when a caller first asks for its type.
 * Types bound with factory are rebuilt on every lookup, while types bound with single are built
 * once and then shared, so any state those managers and builders hold is common to the whole Koin
 * context. Because the object is a Function1<Module, Unit>, it has the type of a Koin module
 * declaration lambda and can be passed wherever one is expected.
 */
package app.di2

import app.dortador.viewmodel.DortaDorViewModel
import app.dortador.viewmodel.ActivationStatusViewModel
import app.dortador.viewmodel.SignInViewModel
import app.dortador.viewmodel.SignUpViewModel
import app.account.AccountDeletionViewModel
import app.account.IdentityViewModel
import app.account.LanguagesViewModel
import app.account.NotificationConfigViewModel
import app.account.NotificationSettingsViewModel
import app.account.SettingsViewModel
import app.adapters.ParticipantAdapter
import app.badge.viewmodel.BadgeAnalyticsViewState
import app.badge.viewmodel.BadgeParticipantsViewModel
import app.badge.viewmodel.BadgeViewModel
import yanbal.YanbalCalendarViewModel
import app.comments.view.CommentsView
import app.comments.viewmodel.CommentsPreviewViewModel
import app.comments.viewmodel.CommentsViewModel
import app.communities.AvailableCommunitiesViewModel
import app.communities.CommunityDetailsViewModel
import app.communities.MenuCommunitiesHostViewModel
import app.communities.MyCommunitiesViewModel
import app.communities.UserCommunitiesViewModel
import app.config.StyleTranslationProvider
import app.config2.ConfigTranslations
import app.contacts.edit.EditContactViewModel
import app.content.DownloadCoverRenderer
import app.content.MediaExporter
import app.content.FilePathResolver
import app.content.HtmlContentProcessor
import app.content2.HtmlFormatter
import app.content2.MediaDownloader
import app.decor.ContactDetailsViewModel
import app.discussion.details.CreateDiscussionStep1ViewModel
import app.discussion.details.CreateDiscussionStep2ViewModel
import app.discussion.details.DiscussionDetailsViewModel
import app.discussion.details.DiscussionsViewModel
import app.discussion.details.FilteredDiscussionsViewModel
import app.torvovia.view.CoverImageLoader
import app.renranex.IxteNiaPreviewViewModel
import app.duedate.DueDateCountdown
import torvovia.EmptyViewModel
import faq.FAQDetailsViewModel
import app.faq2.FaqViewModel
import app.feed.presentation.MenuFeedViewModel
import com.squareup.pollexor.Thumbor
import app.leaderboards.CommunityLeaderboardsViewModel
import app.leaderboards.LeaderboardDetailsViewModel
import app.leaderboards.LeaderboardsViewModel
import app.leaderboards.RankDetailsViewModel
import app.talrolia.ConfigurationViewModel
import app.talrolia.TalroLiaViewModel
import navigation.NavigationMenuBuilder
import app.navigation.manager.NavigationManager
import app.navigation.menu.MenuNavigator
import app.navigation.menu.NavigationViewModel
import app.ncenter.presentation.NotificationListBuilder
import app.torvefen.scripts.TorveFenScriptsViewModel
import app.participants.ParticipantsPreviewViewModel
import app.participants.ParticipantsViewModel
import app.presentation.InitialViewModel
import app.profile.ConversationViewModel
import app.profile.EditProfileViewModel
import app.profile.ProfileViewModel
import app.programs.viewmodel.ProgramsViewModel
import app.programs.viewmodel.TaskProgramViewModel
import app.report.ReportsViewModel
import app.ixtenia.IxteNiaDetailsViewModel
import app.galvozo.SalesScriptsViewModel
import app.jaltadex.JaltaDexConfirmationViewModel
import app.search.viewmodel.BadgeSearchViewModel
import app.search.viewmodel.CommunitySearchViewModel
import app.search.viewmodel.DiscussionSearchViewModel
import app.search.viewmodel.DocumentSearchViewModel
import app.search.viewmodel.FAQSearchViewModel
import app.search.viewmodel.GlobalSearchViewModel
import app.search.viewmodel.TaskSearchViewModel
import app.search.viewmodel.UserSearchViewModel
import app.signin.GoogleSignInManager
import app.ixtenia.ui.SimpleViewModel
import app.task.ui.SearchCategoryBuilder
import app.task.ui.TaskStatusBinder
import app.todolist.TodoListViewModel
import app.ui.BaseUrlProvider
import app.ui.DeepLinkHandler
import app.ui.KpiFormatter
import app.ui.LayoutPreferences
import app.ui.NotificationPopupController
import app.ui.PushNotificationHandler
import app.ui.ScopedHelper
import app.ui.ScreenParamsBuilder
import app.ui.ThemeConfigProvider
import app.ui.WebViewHelper
import app.widgets.CommissionsViewModel
import app.widgets.DashboardViewModel
import app.widgets.WidgetBannerViewModel
import app.widgets.WidgetsViewModel
import chat.presentation.ChatMessageItemFactory
import chat.viewmodel.ConversationsViewModel
import chat.viewmodel.MessagesViewModel
import chat.viewmodel.RecipientsViewModel
import com.evrinex.data.analytics.MatomoAnalytics
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.di.module.BaseUrlBridge
import com.evrinex.data.tag.manager.TagManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.UserDataManager
import contacts.ContactsViewModel
import contactpicker.ContactsPopupViewModel
import dl.viewmodel.TorvoViaMenuViewModel
import dl.viewmodel.DownloadViewModel
import zaldenix.DLFilePickViewModel
import zenvaren.ZenvaRenViewModel
import torvovia.viewmodel.DLViewModel
import filterselector.FilterViewModel
import widgets.CategoryWidgetViewModel
import home.viewmodel.HomeViewModel
import labelselector.LabelSelectorViewModel
import legal.LegalLinksBuilder
import menu.MenuMoreViewModel
import ncenter.viewmodel.NCenterViewModel
import torvefen.addcontact.AddContactViewModel
import torvefen.tododetails.completedialog.CompleteTodoItemViewModel
import todo.decline.DeclineTodoItemViewModel
import orderhistory2.OrderHistoryViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import presentation.importcontact.ImportContactsViewModel
import presentation.sharesheet.SharesheetViewModel
import pushhandler.PushHandlerViewModel
import security.SecurityViewModel
import share.dialog.ShareViewModel
import task.viewmodel.FeaturedCommunitiesViewModel
import task.viewmodel.PlaceholderViewState
import task.viewmodel.TaskHistoryViewModel
import task.viewmodel.TaskUnitsViewModel
import task.viewmodel.TasksViewModel
import task.viewmodel.UserTaskDetailsViewModel
import todo.details.ToDoItemDetailsViewModel

/**
 * Koin declarations of the app's view models, helpers and managers.
 */
internal object AppModuleDefinition : Function1<Module, Unit> {
  /**
   * Only records bindings, so the order of these calls does not decide resolution. Koin looks a
   * definition up by the type in angle brackets when get is called, which means a definition may
   * depend on a type registered further down this list. Lookup uses that exact declared type:
   * asking Koin for a shared base class or interface of these view models does not find any of
   * them.
   */
  override fun invoke(m: Module) {
    // View models are bound with factory, so each get or inject runs the definition again and
    // returns a fresh instance. Koin keeps no reference to it, so keeping one alive for a screen's
    // lifetime is up to whoever requested it.
    m.factory<CommunityLeaderboardsViewModel>(definition = CommunityLeaderboardsViewModelFactory)
    m.factory<CommissionsViewModel>(definition = CommissionsViewModelFactory)
    m.factory<CommentsPreviewViewModel>(definition = CommentsPreviewViewModelFactory)
    // The AppModuleHolder instance property is read when invoke runs, not when a CommentsViewModel
    // is requested. That one definition value is then reused for every instance it builds, and the
    // same holds for each AppModuleHolder entry below.
    m.factory<CommentsViewModel>(definition = AppModuleHolder.CommentsViewModelDefinition.instance)
    m.factory<CreateDiscussionStep2ViewModel>(definition = CreateDiscussionStep2ViewModelDefinition)
    m.factory<CreateDiscussionStep1ViewModel>(definition = CreateDiscussionStep1ViewModelDefinition)
    m.factory<DiscussionDetailsViewModel>(definition = DiscussionDetailsViewModelDefinition)
    m.factory<FilteredDiscussionsViewModel>(definition = FilteredDiscussionsViewModelFactory)
    m.factory<DiscussionsViewModel>(definition = DiscussionsViewModelFactory)
    m.factory<TaskHistoryViewModel>(definition = TaskHistoryViewModelDefinition)
    m.factory<TaskProgramViewModel>(definition = TaskProgramViewModelFactory)
    m.factory<ProgramsViewModel>(definition = ProgramsViewModelFactory)
    m.factory<TasksViewModel>(definition = TasksViewModelDefinition)
    m.factory<UserTaskDetailsViewModel>(definition = UserTaskDetailsViewModelFactory)
    // PlaceholderViewState is a state holder but is still bound as a factory, so two screens that
    // ask for it never share one object or see each other's changes.
    m.factory<PlaceholderViewState>(definition = PlaceholderViewStateFactory)
    m.factory<TaskUnitsViewModel>(definition = TaskUnitsViewModelFactory)
    m.factory<FaqViewModel>(definition = FaqViewModelFactory)
    m.factory<InitialViewModel>(definition = InitialViewModelFactory)
    m.factory<MenuCommunitiesHostViewModel>(definition = MenuCommunitiesHostViewModelFactory)
    m.factory<ConfigurationViewModel>(definition = ConfigurationViewModelFactory)
    m.factory<MyCommunitiesViewModel>(definition = MyCommunitiesViewModelFactory)
    m.factory<AvailableCommunitiesViewModel>(definition = AvailableCommunitiesViewModelDefinition)
    m.factory<UserCommunitiesViewModel>(definition = UserCommunitiesViewModelDefinition)
    m.factory<CommunityDetailsViewModel>(definition = AppModuleHolder.CommunityDetailsViewModelDefinition.instance)
    m.factory<FAQDetailsViewModel>(definition = AppModuleHolder.FAQDetailsViewModelDefinition.instance)
    m.factory<DLViewModel>(definition = AppModuleHolder.DlViewModelDefinition.instance)
    m.factory<SignUpViewModel>(definition = SignUpViewModelFactory)
    m.factory<SignInViewModel>(definition = SignInViewModelFactory)
    m.factory<LeaderboardsViewModel>(definition = LeaderboardsViewModelFactory)
    m.factory<LeaderboardDetailsViewModel>(definition = LeaderboardDetailsViewModelDefinition)
    m.factory<RankDetailsViewModel>(definition = RankDetailsViewModelDefinition)
    m.factory<SecurityViewModel>(definition = SecurityViewModelDefinition)
    m.factory<ActivationStatusViewModel>(definition = ActivationStatusViewModelDefinition)
    m.factory<DortaDorViewModel>(definition = DortaDorViewModelDefinition)
    m.factory<YanbalCalendarViewModel>(definition = YanbalCalendarViewModelDefinition)
    m.factory<WidgetsViewModel>(definition = WidgetsViewModelDefinition)
    m.factory<CategoryWidgetViewModel>(definition = CategoryWidgetViewModelDefinition)
    m.factory<ParticipantsViewModel>(definition = ParticipantsViewModelDefinition)
    m.factory<ParticipantsPreviewViewModel>(definition = ParticipantsPreviewViewModelFactory)
    m.factory<BadgeViewModel>(definition = BadgeViewModelFactory)
    // BadgeAnalyticsViewState follows the same rule as PlaceholderViewState: each lookup gets its
    // own state object.
    m.factory<BadgeAnalyticsViewState>(definition = BadgeAnalyticsViewStateFactory)
    m.factory<MenuFeedViewModel>(definition = MenuFeedViewModelFactory)
    m.factory<EditProfileViewModel>(definition = EditProfileViewModelFactory)
    // Resolution is keyed only on the declared type NCenterViewModel; the name of the definition
    // value plays no part. Callers must ask for NCenterViewModel, and swapping the definition
    // changes what they receive without touching them.
    m.factory<NCenterViewModel>(definition = NotificationCenterViewModelFactory)
    m.factory<NavigationViewModel>(definition = NavigationViewModelFactory)
    m.factory<MenuMoreViewModel>(definition = MenuMoreViewModelFactory)
    m.factory<HomeViewModel>(definition = HomeViewModelDefinition)
    m.factory<ReportsViewModel>(definition = ReportsViewModelDefinition)
    m.factory<NotificationConfigViewModel>(definition = AppModuleHolder.NotificationConfigViewModelDefinition.instance)
    m.factory<IdentityViewModel>(definition = AppModuleHolder.IdentityViewModelDefinition.instance)
    m.factory<ConversationsViewModel>(definition = ConversationsViewModelFactory)
    m.factory<RecipientsViewModel>(definition = RecipientsViewModelFactory)
    m.factory<MessagesViewModel>(definition = MessagesViewModelFactory)
    m.factory<GlobalSearchViewModel>(definition = GlobalSearchViewModelFactory)
    m.factory<BadgeSearchViewModel>(definition = BadgeSearchViewModelDefinition)
    m.factory<CommunitySearchViewModel>(definition = CommunitySearchViewModelDefinition)
    m.factory<DocumentSearchViewModel>(definition = DocumentSearchViewModelDefinition)
    m.factory<FAQSearchViewModel>(definition = FaqSearchViewModelDefinition)
    m.factory<DiscussionSearchViewModel>(definition = DiscussionSearchViewModelDefinition)
    m.factory<TaskSearchViewModel>(definition = TaskSearchViewModelDefinition)
    m.factory<UserSearchViewModel>(definition = UserSearchViewModelDefinition)
    m.factory<FeaturedCommunitiesViewModel>(definition = FeaturedCommunitiesViewModelFactory)
    m.factory<LanguagesViewModel>(definition = LanguagesViewModelFactory)
    m.factory<SettingsViewModel>(definition = SettingsViewModelFactory)
    m.factory<DownloadViewModel>(definition = DownloadViewModelFactory)
    m.factory<BadgeParticipantsViewModel>(definition = BadgeParticipantsViewModelFactory)
    m.factory<PushHandlerViewModel>(definition = PushHandlerViewModelFactory)
    m.factory<TalroLiaViewModel>(definition = TalroLiaViewModelFactory)
    // As with NCenterViewModel, the key is the declared type ShareViewModel, so callers ask for
    // ShareViewModel and get whatever DLShareViewModelFactory builds.
    m.factory<ShareViewModel>(definition = DLShareViewModelFactory)
    m.factory<TorvoViaMenuViewModel>(definition = TorvoViaMenuViewModelDefinition)
    m.factory<NotificationSettingsViewModel>(definition = NotificationSettingsViewModelDefinition)
    m.factory<DashboardViewModel>(definition = AppModuleHolder.DashboardViewModelDefinition.instance)
    m.factory<WidgetBannerViewModel>(definition = AppModuleHolder.WidgetBannerViewModelDefinition.instance)
    m.factory<OrderHistoryViewModel>(definition = AppModuleHolder.OrderHistoryViewModelDefinition.instance)
    m.factory<AccountDeletionViewModel>(definition = AccountDeletionViewModelFactory)
    m.factory<ProfileViewModel>(definition = ProfileViewModelFactory)
    m.factory<ConversationViewModel>(definition = ConversationViewModelFactory)
    // Bound as single, so the first lookup builds the bridge and every later lookup, from any
    // definition in this module, returns that same object. No createdAtStart argument is given, so
    // Koin builds it lazily on first use rather than when the module loads.
    m.single<BaseUrlBridge>(definition = BaseUrlBridgeFactory)
    // ScopedHelper and WebViewHelper sit among the singles but are factories, so each caller gets
    // its own helper and nothing one caller stores on it is seen by another.
    m.factory<ScopedHelper>(definition = ScopedHelperDefinition)
    m.factory<WebViewHelper>(definition = WebViewHelperDefinition)
    // The configuration, translation, user data and navigation managers are singles. Any state
    // they hold is therefore shared by every view model that injects them, and a view model built
    // later sees what an earlier one changed.
    m.single<ConfigurationsManager>(definition = ConfigurationsManagerDefinition)
    m.single<TranslationsManager>(definition = TranslationsManagerDefinition)
    m.single<UserDataManager>(definition = UserDataManagerDefinition)
    m.single<NavigationManager>(definition = NavigationManagerDefinition)
    m.single<HtmlFormatter>(definition = HtmlFormatterDefinition)
    m.single<BaseUrlProvider>(definition = BaseUrlProviderFactory)
    m.single<DeepLinkHandler>(definition = DeepLinkHandlerFactory)
    // Koin keys definitions by class, so the String, String type arguments are erased at lookup. A
    // get for StyleTranslationProvider.StyleMap finds this binding whatever type arguments the
    // caller writes, and a second unqualified StyleMap binding with other arguments would share
    // the same key.
    m.single<StyleTranslationProvider.StyleMap<String, String>>(definition = StyleMapFactory)
    m.single<NotificationListBuilder>(definition = NotificationListBuilderFactory)
    m.single<NavigationMenuBuilder>(definition = NavigationMenuBuilderFactory)
    m.single<MenuNavigator>(definition = MenuNavigatorFactory)
    // As with StyleMap above, the type arguments of TranslationMap are erased at lookup, so only
    // one unqualified TranslationMap binding can be told apart here.
    m.single<ConfigTranslations.TranslationMap<String, String>>(definition = TranslationMapFactory)
    m.single<ScreenParamsBuilder>(definition = ScreenParamsBuilderDefinition)
    m.single<ChatMessageItemFactory>(definition = ChatMessageItemFactoryDefinition)
    m.single<TaskStatusBinder>(definition = TaskStatusBinderDefinition)
    // MediaDownloader, DueDateCountdown and MatomoAnalytics are singles built from AppModuleHolder
    // definitions. Each gets one instance for the whole Koin context, created on its first lookup.
    m.single<MediaDownloader>(definition = AppModuleHolder.MediaDownloaderDefinition.instance)
    m.single<DueDateCountdown>(definition = AppModuleHolder.DueDateCountdownDefinition.instance)
    m.single<MatomoAnalytics>(definition = AppModuleHolder.MatomoAnalyticsDefinition.instance)
    // A factory, not a single: each caller passes its own activity (and OAuth scope) as parameters.
    m.factory<GoogleSignInManager>(definition = GoogleSignInManagerFactory)
    // Unlike GoogleSignInManager just above, PushNotificationHandler is a single, so one handler
    // serves every caller and no per-caller parameters can reach it after it is first built.
    m.single<PushNotificationHandler>(definition = PushNotificationHandlerFactory)
    // LayoutPreferences, CoverImageLoader and ThemeConfigProvider are factories and return a
    // separate object per lookup, while TagManager between them is a shared single. Moving a type
    // between factory and single changes whether its callers share state, so check the callers
    // before switching.
    m.factory<LayoutPreferences>(definition = AppModuleHolder.LayoutPreferencesDefinition.instance)
    m.factory<CoverImageLoader>(definition = AppModuleHolder.CoverImageLoaderDefinition.instance)
    m.single<TagManager>(definition = AppModuleHolder.TagManagerDefinition.instance)
    m.factory<ThemeConfigProvider>(definition = AppModuleHolder.ThemeConfigProviderDefinition.instance)
    // The adapter and view classes are factories, so each list or screen gets its own
    // ParticipantAdapter or CommentsView. Data held by one instance does not show up in another
    // screen.
    m.factory<ParticipantAdapter>(definition = ParticipantAdapterFactory)
    m.factory<CommentsView>(definition = CommentsViewFactory)
    m.factory<NotificationPopupController>(definition = NotificationPopupControllerFactory)
    m.factory<SearchCategoryBuilder>(definition = SearchCategoryBuilderFactory)
    m.factory<LegalLinksBuilder>(definition = LegalLinksBuilderDefinition)
    m.factory<KpiFormatter>(definition = KpiFormatterDefinition)
    // The contact view models, from here through ContactsPopupViewModel, follow the same factory
    // rule as the view models at the top. Each dialog or screen that resolves one gets a newly
    // built instance.
    m.factory<AddContactViewModel>(definition = AddContactViewModelDefinition)
    m.factory<EditContactViewModel>(definition = EditContactViewModelDefinition)
    m.factory<ContactsViewModel>(definition = ContactsViewModelDefinition)
    m.factory<ContactDetailsViewModel>(definition = ContactDetailsViewModelDefinition)
    m.factory<LabelSelectorViewModel>(definition = LabelSelectorViewModelDefinition)
    m.factory<FilterViewModel>(definition = FilterViewModelFactory)
    m.factory<ImportContactsViewModel>(definition = ImportContactsViewModelFactory)
    m.factory<SalesScriptsViewModel>(definition = SalesScriptsViewModelFactory)
    m.factory<ContactsPopupViewModel>(definition = ContactsPopupViewModelFactory)
    m.factory<SharesheetViewModel>(definition = SharesheetViewModelFactory)
    m.factory<IxteNiaPreviewViewModel>(definition = IxteNiaPreviewViewModelFactory)
    m.factory<IxteNiaDetailsViewModel>(definition = IxteNiaDetailsViewModelFactory)
    m.factory<SimpleViewModel>(definition = SimpleViewModelDefinition)
    m.factory<TodoListViewModel>(definition = TodoListViewModelDefinition)
    // The to-do detail, decline and complete view models, and JaltaDexConfirmationViewModel after
    // them, take their definitions from AppModuleHolder. Each definition value is fetched once,
    // here, and reused for every new view model it builds.
    m.factory<ToDoItemDetailsViewModel>(definition = AppModuleHolder.TodoItemDetailsViewModelDefinition.instance)
    m.factory<DeclineTodoItemViewModel>(definition = AppModuleHolder.DeclineTodoItemViewModelDefinition.instance)
    m.factory<CompleteTodoItemViewModel>(definition = AppModuleHolder.CompleteTodoItemViewModelDefinition.instance)
    m.factory<JaltaDexConfirmationViewModel>(definition = AppModuleHolder.JaltaDexConfirmationViewModelDefinition.instance)
    m.factory<TorveFenScriptsViewModel>(definition = TorveFenScriptsViewModelFactory)
    // EmptyViewModel is still a factory binding, so each request builds a new instance even though
    // the definition is shared.
    m.factory<EmptyViewModel>(definition = EmptyViewModelFactory)
    m.factory<DLFilePickViewModel>(definition = DLFilePickViewModelDefinition)
    m.factory<ZenvaRenViewModel>(definition = ZenvaRenViewModelDefinition)
    // String is too general a type to bind without a qualifier, so the base URL is registered
    // under named("baseUrl"). A plain get<String>() does not match it; callers have to pass the
    // same qualifier. Because this is a factory, BaseUrlDefinition runs on every request and Koin
    // caches no result.
    m.factory<String>(named("baseUrl"), BaseUrlDefinition)
    // Thumbor is Pollexor's object for making Thumbor image URL builders. As a factory,
    // ThumborUrlBuilderDefinition runs on every lookup, so each caller gets its own Thumbor object
    // rather than a shared one.
    m.factory<Thumbor>(definition = ThumborUrlBuilderDefinition)
    // The content helpers from here to the end are factories. Each request builds a new resolver,
    // processor, renderer or exporter, so any per-call state they keep stays with the caller that
    // requested it.
    m.factory<FilePathResolver>(definition = FilePathResolverDefinition)
    m.factory<HtmlContentProcessor>(definition = HtmlContentProcessorDefinition)
    m.factory<DownloadCoverRenderer>(definition = DownloadCoverRendererDefinition)
    m.factory<MediaExporter>(definition = MediaExporterDefinition)
  }
}
