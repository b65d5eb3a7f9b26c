/*
 * Base fragment that screens extend for shared plumbing. It lazily injects configuration,
 * translation, analytics and bundle-building services through Koin, and it offers toast,
 * global-search and permission helpers. Screen-view logging runs from logScreenView or
 * logScreenViewAs into createScreenBundle, which builds an analytics bundle from the concrete
 * class and an optional name, and then into ScreenViewAnalytics. On resume it logs only when
 * shouldRefreshOnResume says so. Several members are plain aliases of one another, and the
 * fragment also stores a New Relic Trace handed to it through TraceFieldInterface.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.evrinex.core.analytics.interactor.ScreenViewAnalytics
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import app.ui.ScreenParamsBuilder
import org.koin.android.ext.android.inject
import permission.PermissionRequester

@Instrumented
abstract class BaseScreenFragment @JvmOverloads constructor(
    @LayoutRes contentLayoutId: Int = 0
) : Fragment(contentLayoutId), TraceFieldInterface {

    /**
     * Nothing in this class sets this to true, so onResume logs nothing unless a subclass
     * overrides shouldRefreshOnResume.
     */
    private var refreshOnResume: Boolean = false
    /**
     * The New Relic agent calls this to attach its Trace, which is then kept in the trace field.
     */
    public override fun _nr_setTrace(trace: Trace) {
        try {
            this.trace = trace;
        } catch (e: Exception) {

        }
    }

    /**
     * Koin resolves these lazily on first access, and they are open so that subclasses can supply
     * other instances.
     */
    protected open val configurationsManager: ConfigurationsManager by inject()
    protected open val translationsManager: TranslationsManager by inject()
    private val screenViewAnalytics: ScreenViewAnalytics by inject()
    private val screenBundleFactory: ScreenParamsBuilder by inject()

    /**
     * Passing javaClass tags the bundle with the concrete screen subclass rather than this base
     * class, and a null screenName is passed to the builder unchanged.
     */
    protected open fun createScreenBundle(screenName: String?): Bundle {
        return screenBundleFactory.createAnalyticsBundle(javaClass, screenName)
    }

    override fun onResume() {
        super.onResume()
        logScreenViewIfNeeded()
    }

    protected open fun shouldRefreshOnResume(): Boolean {
        return refreshOnResume
    }

    protected open fun logScreenView(screenName: String? = null) {
        val bundle = createScreenBundle(screenName)
        screenViewAnalytics.logScreenView(bundle)
    }

    protected fun logScreenViewIfNeeded() {
        if (shouldRefreshOnResume()) {
            logScreenView()
        }
    }

    /**
     * There is one requester per fragment instance, and permissionHelper and permissionHandler
     * both return this same object.
     */
    protected val navigationDelegate: PermissionRequester = PermissionRequester(this)
    var trace: Trace? = null;
    protected open fun openGlobalSearch() {

        // requireContext throws if the fragment is not attached, so call this only while it is
        // attached.
        startActivity(Intent(requireContext(), GlobalSearchScreen::class.java))
    }

    protected fun showToast(message: String?) {
        // A null message falls back to the fixed generic text, and the same attached-fragment
        // requirement applies here as in openGlobalSearch.
        Toast.makeText(requireContext(), (message ?: "Oops, something went wrong"), Toast.LENGTH_LONG).show();
    }

    protected fun showError(message: String?) = showToast(message)

    protected fun openSearch() = openGlobalSearch()

    protected fun getTranslationManager(): TranslationsManager = translationsManager

    /**
     * The same requester under the names some screens use.
     */
    protected val permissionHelper: PermissionRequester
        get() = navigationDelegate

    protected val permissionHandler: PermissionRequester
        get() = navigationDelegate

    /**
     * Logs the screen view under the given name.
     */
    protected open fun logScreenViewAs(screenName: String) = logScreenView(screenName)

    /**
     * Logs the screen view again through logScreenViewAs, for screens whose name changes with
     * their content.
     */
    protected fun reloadContent() = logScreenViewAs(javaClass.simpleName)

    /**
     * Hooks that screens override to say they show a toolbar, a back button or the navigation.
     * The screens set up their toolbars themselves, so this base reads none of them.
     */
    protected open val toolbarEnabled: Boolean = false
    protected open val backEnabled: Boolean = false
    protected open val backButtonVisible: Boolean = false
    /**
     * All five getters return toolbarEnabled, so overriding that property changes all of them,
     * while overriding a single getter changes only that one.
     */
    protected open fun isToolbarEnabled(): Boolean = toolbarEnabled
    protected open fun hasToolbar(): Boolean = toolbarEnabled
    protected open fun isTitleVisible(): Boolean = toolbarEnabled
    protected open fun isNavigationShown(): Boolean = toolbarEnabled
    protected open fun showsToolbarOverride(): Boolean = toolbarEnabled
}
