/*
 * Sets up app-wide dependencies and tracks activity lifecycle state for the rest of the app. In
 * onCreate it builds the Dagger component, then starts Koin with three modules, then adds a
 * process lifecycle observer. As its own ActivityLifecycleCallbacks it keeps counts of started
 * activities and of HomeScreen instances, publishing the results through companion flags that
 * other code reads statically. Those same callbacks start and cancel a five-minute CountDownTimer
 * whose finish logs a TimeAnalytics event at most once per process.
 */
package com.evrinex.evrinex

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.os.bundleOf
import androidx.lifecycle.ProcessLifecycleOwner
import com.evrinex.core.analytics.interactor.TimeAnalytics
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.core.di.koinDomainModule
import com.evrinex.data.BuildConfig
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.analytics.model.toAnalyticsParamValue
import com.evrinex.data.di.module.BaseUrlBridge
import com.evrinex.data.di.module.HttpClientModule
import com.evrinex.data.di.module.koinDataModule
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.evrinex.torvefen.sentscriptconfirmator.ScriptConfirmationChecker
import app.di3.AppDependencies
import app.di3.DaggerAppComponent
import app.di2.AppModuleHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.di.factory.AppModule
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class RWApplication : Application(), Application.ActivityLifecycleCallbacks {

    companion object {
        lateinit var appContext: Context

        /**
         * Written by onActivityPaused, onActivityResumed and setActivityResumed, so it reflects
         * the most recent pause or resume of any activity, not of one in particular.
         */
        var isActivityResumed: Boolean = false
            private set

        /**
         * Unlike the other flags it has a public setter and nothing in this class reads or writes
         * it.
         */
        var isSessionExpired: Boolean = false

        /**
         * True while at least one activity of the app is started.
         */
        var isAppInForeground: Boolean = false
            private set

        /**
         * False while a HomeScreen exists, so links opened from inside the app do not stack a
         * second one under their target.
         */
        val isHomeIntentsAllowed: Boolean
            get() = homeScreenCount == 0

        /**
         * Rises in onActivityCreated and falls in onActivityDestroyed for HomeScreen only, so it
         * counts live HomeScreen instances, including stopped ones.
         */
        private var homeScreenCount = 0

        fun setActivityResumed(resumed: Boolean) {
            isActivityResumed = resumed
        }
    }

    private val job = SupervisorJob()

    private val coroutineScope = CoroutineScope(job + Dispatchers.Main)

    /**
     * Lazy so the Koin lookup runs on first use, which is after startKoin in onCreate; resolving
     * it while the property is initialized would run before Koin exists.
     */
    private val timeAnalyticsLazy: Lazy<TimeAnalytics> =
        lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { get<TimeAnalytics>() }

    // Logs an analytics event once the app has stayed in the foreground for five minutes.
    private val inactivityTimer = object : CountDownTimer(5 * 60 * 1000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // The event is sent from a coroutine on the main dispatcher, so the timer callback
            // returns without waiting for it.
            coroutineScope.launch {
                val params: Bundle = bundleOf(
                    InteractionParam.EVENT_CATEGORY.toAnalyticsParam() to
                        InteractionParamValue.MOBILE.toAnalyticsParamValue(),
                )
                getTimeAnalytics().logFiveMinEvent(params)
            }
            // Never reset, so onActivityStarted will not start the timer again in this process and
            // the event is logged at most once.
            timerExpired = true
            cancel()
        }
    }

    private fun getTimeAnalytics(): TimeAnalytics = timeAnalyticsLazy.value

    private var activeActivityCount = 0
    private var timerExpired = false
    private var changingConfigurations = false

    /**
     * appContext is set before any other setup, and the lifecycle callbacks are registered before
     * Koin starts.
     */
    override fun onCreate() {
        super.onCreate()
        appContext = this
        registerActivityLifecycleCallbacks(this)
        createApplicationComponent()
        startKoin {
            androidContext(this@RWApplication)
            modules(listOf(koinDomainModule, koinDataModule, AppModuleHolder.appModule))
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(ScriptConfirmationChecker())
    }

    /**
     * Assigns the lateinit applicationComponent; reading it before onCreate reaches this call
     * throws UninitializedPropertyAccessException.
     */
    private fun createApplicationComponent() {
        applicationComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .httpClientModule(HttpClientModule(BaseUrlBridge(BuildConfig.baseUrl("https://portal.example/"))))
            .build()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is HomeScreen) homeScreenCount++
    }

    override fun onActivityPaused(activity: Activity) {
        isActivityResumed = false
    }

    override fun onActivityResumed(activity: Activity) {
        isActivityResumed = true
    }

    /**
     * The timer starts only on a 0 to 1 transition that was not caused by a configuration change.
     * On rotation, onActivityStopped sets changingConfigurations to true and skips the cancel, the
     * count goes 1, 0, 1, and the running countdown continues instead of restarting from five
     * minutes.
     */
    override fun onActivityStarted(activity: Activity) {
        activeActivityCount++
        isAppInForeground = true
        if (activeActivityCount == 1 && !changingConfigurations && !timerExpired) {
            inactivityTimer.start()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Holds the value from the most recent stop until the next stop; onActivityStarted reads
        // it without clearing it.
        changingConfigurations = activity.isChangingConfigurations
        activeActivityCount--
        isAppInForeground = activeActivityCount > 0
        // Leaving the foreground by a normal stop cancels the countdown, so a later return starts
        // it again from the full five minutes.
        if (activeActivityCount == 0 && !changingConfigurations) {
            inactivityTimer.cancel()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (activity is HomeScreen) homeScreenCount--
    }

    /**
     * Exposed to the rest of the app as the Dagger dependency graph.
     */
    lateinit var applicationComponent: AppDependencies
}
