/*
 * Startup screen that starts monitoring, watches the view model's results and sends the user on to
 * home, rules, activation or login. Each route except the error one passes on the launch intent's
 * URI and extras. onResume asks for the configuration. The configuration observer picks a locale
 * on first setup and requests a catalogue for each configured locale. A version check may show a
 * dialog that can't be dismissed, and every route, including the error one, finishes this
 * activity.
 */
package com.evrinex.evrinex.core.config.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import app.presentation.InitialViewModel
import app.ui.DeepLinkHandler
import app.ui.observeEventActivity
import app.ui.observeLiveDataActivity
import com.newrelic.agent.android.NewRelic
import com.evrinex.core.config.model.Configuration
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.evrinex.RWApplication
import com.evrinex.evrinex.bundleAppAccess.view.DortaDorActivity
import com.evrinex.evrinex.bundleAppAccess.view.AccessAppActivity
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.yanbal.android.maya.pe.R
import di.AppBaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.appcompat.app.AlertDialog
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Initial Screen activity.
 */
class InitialActivity : AppBaseActivity() {

    /**
     * ViewModel.
     */
    private val viewModel: InitialViewModel by viewModel()

    /**
     * Deep link handler
     */
    private val deepLinkHandler: DeepLinkHandler by lazy {
        // Created on first use, which happens only in the goToHome handler.
        DeepLinkHandler(this).apply { externalBrowser = true }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RWApplication.setActivityResumed(true)
        // Keeps the display awake while startup work runs.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.layout_activity_initial)

        // The token is read from assets on the main thread before any observer is registered, so a
        // missing asset makes assets.open throw and onCreate fails.
        NewRelic.withApplicationToken(readNewRelicToken()).start(this.application)

        observeLiveDataActivity(viewModel.configurationLiveData, this) { configuration ->
            applyLocales(configuration)
        }

        observeLiveDataActivity(viewModel.userLiveData, this) { user ->
            translations().setLocale(user.languageCode)
        }

        observeLiveDataActivity(viewModel.versionCheckLiveData, this) { isCritical ->
            showVersionDialog(isCritical)
        }

        // On error the message is toasted and the user goes to the access screen without the
        // launch URI or extras.
        observeLiveDataActivity(viewModel.errorLiveData, this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
            val accessIntent = Intent(this, AccessAppActivity::class.java)
            startActivity(accessIntent)
            finish()
        }

        observeEventActivity(viewModel.goToHome, this) {
            val isLogged = Intent(this, HomeScreen::class.java)

            // The && short-circuits, so the deep link is tried only when the push extras weren't
            // handled. Home opens only if neither was handled, and the activity finishes either
            // way.
            if (notificationHandler().handlePushExtras(intent.extras).not() &&
                deepLinkHandler.handleDeepLink(intent.dataString).not()
            ) {
                startActivity(isLogged)
            }

            finish()
        }
        observeEventActivity(viewModel.goToRules, this) {
            val intent = Intent(this, DortaDorActivity::class.java)
            // The launch URI and extras are handed to the next screen.
            intent.data = this.intent.data
            this.intent.extras?.let { intent.putExtras(it) }
            startActivity(intent)
            finish()
        }
        observeEventActivity(viewModel.goToActivation, this) {
            val intent = Intent(this, AccessAppActivity::class.java)
            // Same as the login route below, plus this boolean extra set to true.
            intent.putExtra("open_activation_fragment", true)
            intent.data = this.intent.data
            this.intent.extras?.let { intent.putExtras(it) }
            startActivity(intent)
            finish()
        }
        observeEventActivity(viewModel.goToLogin, this) {
            val intent = Intent(this, AccessAppActivity::class.java)
            intent.data = this.intent.data
            this.intent.extras?.let { intent.putExtras(it) }
            startActivity(intent)
            finish()
        }

        observeLiveDataActivity(viewModel.catalogueLiveData, this) {
            translations().getCatalog()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the store or from the background loads the
        // configuration again.
        viewModel.loadConfiguration()
    }

    private fun applyLocales(configuration: Configuration) {

        // Only on first setup: the device locale is used when it appears in the configured list,
        // otherwise defaultLocale. For example, a device locale missing from a one-entry list
        // falls back to the default.
        if (translations().isFirstLocaleSetup()) {
            val deviceLocale = TranslationsUtil.getDeviceLocale()

            if (configuration.config.locales.contains(deviceLocale))
                translations().setLocale(deviceLocale)
            else translations().setLocale(configuration.config.defaultLocale)
        }

        // One catalogue request per configured locale, repeated each time a configuration arrives.
        configuration.config.locales.forEach {
            viewModel.loadCatalogue(it)
        }
    }

    private fun showVersionDialog(isCriticalUpdate: Boolean) {
        val builder = AlertDialog.Builder(this)
        // The dialog can't be cancelled. In the critical case its only button opens the store, so
        // startup can't go on from there.
        builder.setCancelable(false)
        builder.setTitle(translations().getTranslationValueByKey(R.string.title_version_dialog))
        if (isCriticalUpdate) {
            builder.setMessage(translations().getTranslationValueByKey(R.string.message_version_critical_dialog))
            builder.setPositiveButton(translations().getTranslationValueByKey(R.string.button_update)) { _, _ ->
                openStore()
            }
        } else {
            builder.setMessage(translations().getTranslationValueByKey(R.string.message_version_regular_dialog))
            // Choosing the old version carries on startup by loading the user's details.
            builder.setNegativeButton(translations().getTranslationValueByKey(R.string.button_use_old)) { _, _ ->
                viewModel.loadMyDetails()
            }
            builder.setPositiveButton(translations().getTranslationValueByKey(R.string.button_update)) { _, _ ->
                openStore()
            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun openStore() {
        // Tries the store app's market URI first.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName"),
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            // If no app handles the market URI, the web store page opens instead. This call has no
            // catch of its own.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName"),
                )
            )
        }
    }

    private fun readNewRelicToken(): String {
        val text = StringBuilder()
        // Lines are joined with no separator, so any line breaks in the asset are dropped from the
        // token.
        val br = BufferedReader(InputStreamReader(assets.open("new_relic.txt")))
        while (true) {
            val line = br.readLine() ?: break
            text.append(line)
        }
        br.close()
        return text.toString()
    }
}
