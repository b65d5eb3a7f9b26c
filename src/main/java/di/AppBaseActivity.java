package di;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.evrinex.core.analytics.interactor.ScreenViewAnalytics;
import com.evrinex.data.config.manager.ConfigurationsManager;
import com.evrinex.data.di.module.interceptors.AuthHeaderInterceptor;
import com.evrinex.data.translate.manager.TranslationsManager;
import com.evrinex.data.user.manager.PermissionsManager;
import com.evrinex.data.user.manager.UserDataManager;

import app.ui.PushNotificationHandler;
import app.ui.ScreenParamsBuilder;
import app.ui.ThemeConfigProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import permission.PermissionRequester;

/**
 * Root of every activity. Holds the app-wide managers, each resolved from Koin on first use, and
 * the activity's permission requester. Subclasses reach them under several names, so each has
 * more than one accessor.
 *
 * <p>Subclasses opt in to the action bar and its back button by overriding one of the toolbar or
 * back-button hooks. A screen view is logged on every resume while analytics are enabled, and again
 * when a subclass calls hideLoading (or one of its aliases) after its data arrived. The screen name
 * passes through the naming hooks, so a subclass can replace it by overriding one of them.
 */
public abstract class AppBaseActivity extends AppCompatActivity {

  private final Lazy<ConfigurationsManager> configurationsManager =
      LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ConfigurationsManagerProvider(this, null, null));
  private final Lazy<TranslationsManager> translationsManager =
      LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TranslationsManagerProvider(this, null, null));
  private final Lazy<UserDataManager> userDataManager =
      LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new UserDataManagerProvider(this, null, null));
  private final Lazy<PermissionsManager> permissionsManager =
      LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PermissionsManagerProvider(this, null, null));
  private final Lazy<PushNotificationHandler> pushNotificationHandler =
      LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RemoteServiceProvider(this, null, null));
  private final Lazy<ThemeConfigProvider> themeConfigProvider =
      LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SessionServiceProvider(this, null, null));
  private final Lazy<AuthHeaderInterceptor> authHeaderInterceptor =
      LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AuthHeaderInterceptorProvider(this, null, null));
  private final Lazy<ScreenViewAnalytics> screenViewAnalytics =
      LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ScreenViewAnalyticsProvider(this, null, null));
  private final Lazy<ScreenParamsBuilder> screenParamsBuilder =
      LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CoreServiceProvider(this, null, null));

  /**
   * Registered for results at construction, as the result API requires before the activity starts.
   */
  private final PermissionRequester permissionRequester = new PermissionRequester(this);

  // region Managers

  public ConfigurationsManager getConfigurationsManager() {
    return configurationsManager.getValue();
  }

  public ConfigurationsManager getConfigManager() {
    return getConfigurationsManager();
  }

  public TranslationsManager getTranslationsManager() {
    return translationsManager.getValue();
  }

  public TranslationsManager translations() {
    return getTranslationsManager();
  }

  public TranslationsManager translationValue() {
    return getTranslationsManager();
  }

  public TranslationsManager getLocaleManager() {
    return getTranslationsManager();
  }

  public TranslationsManager getTranslationManager() {
    return getTranslationsManager();
  }

  public UserDataManager getUserDataManager() {
    return userDataManager.getValue();
  }

  public UserDataManager getUserSession() {
    return getUserDataManager();
  }

  public UserDataManager userSession() {
    return getUserDataManager();
  }

  public UserDataManager getUserRepository() {
    return getUserDataManager();
  }

  public UserDataManager getUserManager() {
    return getUserDataManager();
  }

  public PermissionsManager getPermissionsManager() {
    return permissionsManager.getValue();
  }

  public PermissionsManager getPrivileges() {
    return getPermissionsManager();
  }

  public PermissionsManager configurationManager() {
    return getPermissionsManager();
  }

  public PermissionsManager getLauncher() {
    return getPermissionsManager();
  }

  public PermissionsManager navigationSource() {
    return getPermissionsManager();
  }

  public PermissionsManager getUserPermissions() {
    return getPermissionsManager();
  }

  public ThemeConfigProvider getThemeConfigProvider() {
    return themeConfigProvider.getValue();
  }

  public PushNotificationHandler notificationHandler() {
    return pushNotificationHandler.getValue();
  }

  public PushNotificationHandler firebaseEvents() {
    return notificationHandler();
  }

  public AuthHeaderInterceptor errorHandler() {
    return authHeaderInterceptor.getValue();
  }

  // endregion

  // region Permission requester

  public PermissionRequester getPermissionRequester() {
    return permissionRequester;
  }

  public PermissionRequester permissionRequester() {
    return permissionRequester;
  }

  public PermissionRequester getPermissionManager() {
    return permissionRequester;
  }

  public PermissionRequester permissionManager() {
    return permissionRequester;
  }

  public PermissionRequester getRxPermissions() {
    return permissionRequester;
  }

  public PermissionRequester getResourceHelper() {
    return permissionRequester;
  }

  public PermissionRequester getHostActivity() {
    return permissionRequester;
  }

  public PermissionRequester getWebViewHost() {
    return permissionRequester;
  }

  public PermissionRequester getMainLocaleId() {
    return permissionRequester;
  }

  public PermissionRequester fullscreenContainer() {
    return permissionRequester;
  }

  public PermissionRequester fullscreenHost() {
    return permissionRequester;
  }

  // endregion

  /**
   * The window's content frame, which holds the view set with setContentView.
   */
  public ViewGroup getContentContainer() {
    return findViewById(android.R.id.content);
  }

  public ViewGroup getRootLayout() {
    return getContentContainer();
  }

  public ViewGroup getRootView() {
    return getContentContainer();
  }

  // region Toolbar and back-button hooks: each default asks the next, the last answers false.

  protected boolean shouldShowToolbar() {
    return showToolbar();
  }

  protected boolean showToolbar() {
    return isSwipeEnabled();
  }

  protected boolean isSwipeEnabled() {
    return false;
  }

  protected boolean shouldShowBackButton() {
    return showBackButton();
  }

  protected boolean showBackButton() {
    return hasBackButton();
  }

  protected boolean hasBackButton() {
    return shouldShowUpButton();
  }

  protected boolean shouldShowUpButton() {
    return isHomeAsUpEnabled();
  }

  protected boolean isHomeAsUpEnabled() {
    return getBackAllowed();
  }

  protected boolean getBackAllowed() {
    return false;
  }

  // endregion

  // region Screen-view logging

  protected boolean isAnalyticsEnabled() {
    return true;
  }

  /**
   * Logs the screen view under the class name, unless a naming hook below replaces or drops it.
   */
  public void hideLoading() {
    setToolbarTitle(getClass().getSimpleName());
  }

  public void hideLoader() {
    hideLoading();
  }

  public void refreshToolbar() {
    hideLoading();
  }

  public void refreshFromBase() {
    hideLoading();
  }

  public void setDefaultTitle() {
    hideLoading();
  }

  public void updateScreenTitle() {
    hideLoading();
  }

  public void resetActionBarTitle() {
    hideLoading();
  }

  // Naming hooks: each passes the name on to the next, down to logScreenView.

  protected void setToolbarTitle(String title) {
    updateTitle(title);
  }

  protected void updateTitle(String title) {
    setTitleWithId(title);
  }

  protected void setTitleWithId(String title) {
    setScreenTitle(title);
  }

  protected void setScreenTitle(String title) {
    setActionBarTitle(title);
  }

  protected void setActionBarTitle(String title) {
    setTitleText(title);
  }

  protected void setTitleText(String title) {
    applyTitle(title);
  }

  protected void applyTitle(String title) {
    setTitle(title);
  }

  public void setTitle(String title) {
    trackScreen(title);
  }

  protected void trackScreen(String screenName) {
    logScreenView(screenName);
  }

  protected void logScreenView(String screenName) {
    Bundle bundle = screenParamsBuilder.getValue().createAnalyticsBundle(getClass(), screenName);
    screenViewAnalytics.getValue().logScreenView(bundle);
  }

  // endregion

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Runs after the subclass's onCreate, so a toolbar it installed is the action bar here. The
    // hooks only ever show the bar or its back button; they never hide what a subclass set up.
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      if (shouldShowToolbar()) {
        actionBar.show();
      }
      if (shouldShowBackButton()) {
        actionBar.setDisplayHomeAsUpEnabled(true);
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (isAnalyticsEnabled()) {
      hideLoading();
    }
  }
}
