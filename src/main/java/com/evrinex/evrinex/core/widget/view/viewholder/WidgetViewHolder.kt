/*
 * Base class for RecyclerView item holders: it gets managers from Koin, works out brand colours
 * from the remote configuration with resource fallbacks, and renders HTML descriptions into a
 * WebView. The colours are lazy and depend on the lazily read configuration, so the configuration
 * is fetched the first time any colour is read and is then cached for the holder's lifetime.
 * bindContent fills the title, description and icon, and sends the description through
 * loadDataToWebView. That method parses it with Jsoup, formats it with HtmlFormatter, installs a
 * ScopedHelper as the web client and loads the markup. Everything after the member block forwards
 * to these members under other names.
 */
package com.evrinex.evrinex.core.widget.view.viewholder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.media.callback.Refreshable
import app.content2.HtmlFormatter
import app.ui.ScopedHelper
import app.ui.ViewUtils
import app.ui.WebViewHelper
import binding.ItemChannelBinding
import app.ui.enableFullscreenVideo
import app.ui.fitIframes
import app.ui.loadHtml
import com.evrinex.core.config.model.Configuration
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.UserDataManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R
import org.jsoup.Jsoup
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class WidgetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {
    protected val configurationsManager: ConfigurationsManager by inject()
    protected val translationsManager: TranslationsManager by inject()
    /**
     * The getter is renamed on the JVM because its default name, getUserDataManager, would clash
     * with the explicit getUserDataManager() function further down.
     */
    @get:JvmName("userDataManagerValue")
    protected val userDataManager: UserDataManager by inject()
    protected val currentProfileManager: CurrentProfileManager by inject()
    /**
     * Read eagerly from resources at construction, unlike the configurable colours below, which
     * wait for first use.
     */
    val neutral900 = ContextCompat.getColor(itemView.context, R.color.n900)
    /**
     * Renamed getter so it does not clash with the explicit getConfiguration() function; the
     * configuration is fetched once, on first read.
     */
    @get:JvmName("configurationValue")
    val configuration: Configuration? by lazy {
        configurationsManager.getConfiguration()
    }
    /**
     * A null anywhere along the configuration chain falls back to brand_secondary; a configured
     * value such as "#1E88E5" is parsed into an opaque ARGB int.
     */
    val colorSecondary: Int by lazy {
        configuration?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }
    val colorSuccess: Int by lazy {
        configuration?.config?.parameters?.colorSuccess?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(itemView.context, R.color.green_background)
    }
    /**
     * Passes the whole configured parameter, the context and the fallback resource to ViewUtils;
     * the 050 and 100 shades below follow the same pattern with their own keys and resources.
     */
    val colorSecondary030: Int by lazy {
        ViewUtils.parseColorOrDefault(
            configuration?.config?.parameters?.colorSecondaryP030,
            itemView.context,
            R.color.secondary030
        )
    }
    val colorSecondary050: Int by lazy {
        ViewUtils.parseColorOrDefault(
            configuration?.config?.parameters?.colorSecondaryP050,
            itemView.context,
            R.color.secondary050
        )
    }
    val colorSecondary100: Int by lazy {
        ViewUtils.parseColorOrDefault(
            configuration?.config?.parameters?.colorSecondaryP100,
            itemView.context,
            R.color.secondary100
        )
    }

    /**
     * The WebView is shown only for non-blank text, so " " hides it here, while the container is
     * toggled separately inside loadDataToWebView.
     */
    protected fun bindContent(
        binding: ItemChannelBinding,
        title: String?,
        description: String?,
        imageUrl: String?,
        fullscreenContainer: ViewGroup,
        activity: FragmentActivity
    ) {
        binding.title.text = title
        binding.descriptionWebView.visibility =
            if (description != null && !description.isBlank()) View.VISIBLE else View.GONE
        loadDataToWebView(
            binding.descriptionWebView,
            binding.descriptionContainer,
            description,
            activity,
            fullscreenContainer
        )
        // An empty URL hides the icon, but loadImage below still runs for any non-null URL,
        // including "".
        binding.channelIcon.visibility =
            if (imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        imageUrl?.let {
            // Width comes from the layout params and height from the view's current measured
            // height.
            loadImage(
                it,
                binding.channelIcon,
                binding.channelIcon.layoutParams.width,
                binding.channelIcon.height
            )
        }
    }

    fun currentUserId(): Long {
        // Falls back to 0 when no user is signed in.
        return userDataManager.currentUser?.id ?: 0L
    }

    /**
     * A null description hides the container and returns before the WebView is touched; for any
     * other value the WebView is made visible and reloaded on every call.
     */
    fun loadDataToWebView(
        webView: WebView,
        webViewContainer: ViewGroup? = null,
        data: String?,
        activity: FragmentActivity,
        fullScreenWebViewContainer: ViewGroup,
        refreshable: Refreshable? = null
    ) {
        webViewContainer?.visibility =
            if (data != null && !data.isBlank()) View.VISIBLE else View.GONE
        if (data == null) {
            return
        }
        webView.visibility = View.VISIBLE
        // A new formatter is built on each call, using the activity and the two managers for
        // formatting.
        val formatter = HtmlFormatter(activity, configurationsManager, translationsManager)
        val document = Jsoup.parse(data)
        val html = document.html()
        var formattedHtml = formatter.formatHtml(html)
        formatter.truncateLongLinks(document)
        // The same ScopedHelper is both configured by WebViewHelper and installed as
        // webViewClient, and the refreshable is assigned before either step; without a refreshable
        // argument the helper keeps its own value.
        ScopedHelper(activity).let {
            if (refreshable != null)
                it.refreshable = refreshable
            WebViewHelper(it).configure(webView)
            webView.webViewClient = it
        }
        webView.apply {
            enableFullscreenVideo(
                fullScreenWebViewContainer,
                activity
            )
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            // Iframes are fitted before the body rewrite below, so the margin reset applies to the
            // fitted markup.
            formattedHtml = formattedHtml.fitIframes(activity)
            // Resolves to the imported WebView extension, not the holder's own loadHtml, because
            // the holder version takes a WebView as its first argument. Only an attribute-free
            // "<body>" tag gets the zero margin and padding.
            loadHtml(
                formattedHtml.replace("<body>", "<body style='margin:0;padding:0;'>"),
                "text/html; charset=utf-8",
                "UTF-8"
            )
        }
    }

    // The members above under the other names the holders use.

    fun getConfiguration(): Configuration? = configuration

    protected fun getUserDataManager(): UserDataManager = userDataManager

    /**
     * Same instance as userDataManager, reached under another name.
     */
    protected val sessionManager: UserDataManager
        get() = userDataManager

    /**
     * Recomputed on each read, so it follows changes to the signed-in user and reads 0 when there
     * is none.
     */
    protected val userId: Long
        get() = currentUserId()

    protected val translations: TranslationsManager
        get() = translationsManager

    protected val translationManager: TranslationsManager
        /**
         * Renamed getter, so it does not clash with getTranslationManager() below.
         */
        @JvmName("translationManagerValue") get() = translationsManager

    protected fun getTranslationManager(): TranslationsManager = translationsManager

    // The brand colour is the configured secondary colour; achieved goals use the success colour.

    protected val primaryColor: Int
        @JvmName("primaryColorValue") get() = colorSecondary

    protected fun primaryColor(): Int = colorSecondary

    protected val secondaryColor: Int
        get() = colorSecondary

    protected val accentColor: Int
        /**
         * Renamed getter, so it does not clash with getAccentColor() below.
         */
        @JvmName("accentColorValue") get() = colorSecondary

    protected fun getAccentColor(): Int = colorSecondary

    protected val infoColor: Int
        get() = colorSecondary

    protected val progressColor: Int
        get() = colorSecondary

    protected val successColor: Int
        get() = colorSuccess

    protected fun achievedColor(): Int = colorSuccess

    /**
     * Uses the lightest configured shade, the same as the top card.
     */
    protected val noDataColor: Int
        get() = colorSecondary030

    // The stacked to-do cards go from the lightest shade on top to the deepest below.

    protected val cardColor1: Int
        get() = colorSecondary030

    protected val cardColor2: Int
        get() = colorSecondary050

    protected val cardColor3: Int
        get() = colorSecondary100

    /**
     * Shares the deepest shade with cardColor3.
     */
    protected val backgroundColor: Int
        get() = colorSecondary100

    protected fun getIconColor(): Int = colorSecondary

    protected fun getCompletedColor(): Int = colorSuccess

    /**
     * The only alias backed by a plain resource colour rather than configuration.
     */
    protected val neutralColor: Int
        get() = neutral900

    protected fun bindCommonViews(
        binding: ItemChannelBinding,
        title: String?,
        description: String?,
        imageUrl: String?,
        fullscreenContainer: ViewGroup,
        activity: FragmentActivity
    ) = bindContent(binding, title, description, imageUrl, fullscreenContainer, activity)

    // loadDataToWebView for the description, under the names and parameter names the holders use.

    protected fun loadDescription(
        webView: WebView,
        container: ViewGroup?,
        html: String?,
        activity: FragmentActivity,
        fullscreenContainer: ViewGroup
    ) = loadDataToWebView(webView, container, html, activity, fullscreenContainer)

    /**
     * The only description alias that passes a refreshable through; it shares its name with the
     * WebView extension, and the two are told apart by their argument lists.
     */
    protected fun loadHtml(
        webView: WebView,
        container: ViewGroup?,
        html: String?,
        activity: FragmentActivity,
        fullscreenContainer: ViewGroup,
        refreshable: Refreshable? = null
    ) = loadDataToWebView(webView, container, html, activity, fullscreenContainer, refreshable)

    protected fun setupDescription(
        webView: WebView,
        container: ViewGroup?,
        html: String?,
        activity: FragmentActivity,
        fullscreenContainer: ViewGroup
    ) = loadDataToWebView(webView, container, html, activity, fullscreenContainer)

    protected fun setDescription(
        webView: WebView,
        container: ViewGroup?,
        html: String?,
        activity: FragmentActivity,
        fullscreenContainer: ViewGroup
    ) = loadDataToWebView(webView, container, html, activity, fullscreenContainer)

    protected fun setupDescriptionWebView(
        webView: WebView,
        rootView: ViewGroup?,
        html: String?,
        activity: FragmentActivity,
        fullscreenContainer: ViewGroup
    ) = loadDataToWebView(webView, rootView, html, activity, fullscreenContainer)

    /**
     * The ViewGroup passed as descriptionLoading is the one whose visibility follows whether the
     * HTML is blank.
     */
    protected fun bindDescription(
        descriptionWebView: WebView,
        descriptionLoading: ViewGroup?,
        html: String?,
        activity: FragmentActivity,
        fullscreenContainer: ViewGroup
    ) = loadDataToWebView(descriptionWebView, descriptionLoading, html, activity, fullscreenContainer)
}
