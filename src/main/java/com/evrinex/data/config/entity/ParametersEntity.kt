/*
 * Holds the app's server-driven configuration as one flat Kotlin value object that Gson fills by
 * reflection. Each property is bound to a literal dotted key through @SerializedName, so the JSON
 * must carry keys like "app.theme.color.primary" as single flat names and not as nested objects.
 * Every property is a nullable ParameterEntity typed as either String or Boolean. The Boolean ones
 * act as switches for sign-in, sign-up and display options, while the String ones carry colors,
 * images, texts, formats and version values. Nothing here validates, converts or combines values,
 * so callers must handle each null and interpret each wrapped value themselves.
 */
package com.evrinex.data.config.entity

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter defaults to null, so Kotlin also generates a no-argument constructor
 * that Gson can call. As a result, any key missing from the payload leaves its property null
 * rather than failing. For example, a payload holding only "mobile.version.android" yields
 * androidVersion set and all other properties null. Gson reads each property's declared type
 * argument, so a Boolean-typed entry such as googleSignInEnabled is parsed as a Boolean and a
 * String-typed entry such as colorPrimary as a String. The success, warning and error colors each
 * have a base entry plus p100, p200 and p600 shades, and the secondary color has a base entry plus
 * ten shade entries from p030 to p900. Because this is a data class, copy can replace single
 * entries and equality compares all properties.
 */
data class ParametersEntity(
    @SerializedName("ext.task.default_background")
    val taskDefaultBackground: ParameterEntity<String>? = null,

    @SerializedName("ext.task.advanced_info_units_titles")
    val advancedInfoUnitsTitles: ParameterEntity<Boolean>? = null,

    @SerializedName("ext.task.advanced_info_task_summary")
    val advancedInfoTaskSummary: ParameterEntity<Boolean>? = null,

    @SerializedName("ext.task.hide_unsuccessfull_tasks")
    val unsuccessfulTasksDisabled: ParameterEntity<Boolean>? = null,

    @SerializedName("ext.google.login.enabled")
    val googleSignInEnabled: ParameterEntity<Boolean>? = null,

    @SerializedName("ext.facebook.login.enabled")
    val facebookSignInEnabled: ParameterEntity<Boolean>? = null,

    @SerializedName("ext.google.registration.enabled")
    val googleRegistrationEnabled: ParameterEntity<Boolean>? = null,

    @SerializedName("ext.facebook.registration.enabled")
    val facebookRegistrationEnabled: ParameterEntity<Boolean>? = null,

    @SerializedName("ext.common.chat_bot.mobile_link")
    val chatBotLink: ParameterEntity<String>? = null,

    @SerializedName("ext.common.chat_bot.icon_for_mobile")
    val chatBotIcon: ParameterEntity<String>? = null,

    @SerializedName("ext.sign_up.enabled")
    val signUpFormEnabled: ParameterEntity<Boolean>? = null,

    @SerializedName("common.view.user.default_avatar")
    val userDefaultAvatar: ParameterEntity<String>? = null,

    @SerializedName("common.view.community.default_avatar")
    val communityDefaultAvatar: ParameterEntity<String>? = null,

    @SerializedName("core.opportunity_manager.default_contact_avatar")
    val torveFenUserDefaultAvatar: ParameterEntity<String>? = null,

    @SerializedName("common.view.login_page.main_headline.text")
    val loginHeadline: ParameterEntity<String>? = null,

    @SerializedName("common.view.login_page.sub_headline.text")
    val loginSubHeadline: ParameterEntity<String>? = null,

    @SerializedName("common.youtube.hide_recommendation")
    val hideYoutubeRecommendations: ParameterEntity<Boolean>? = null,

    @SerializedName("common.view.login_page.cover")
    val signUpCover: ParameterEntity<String>? = null,

    @SerializedName("common.publisher")
    val publisherName: ParameterEntity<String>? = null,

    @SerializedName("common.view.login_page.show_forgot_password")
    val showForgotPassword: ParameterEntity<Boolean>? = null,

    @SerializedName("bundleCommon.notifications.company_contact_email")
    val contactEmail: ParameterEntity<String>? = null,

    @SerializedName("feature.opportunity_manager")
    val featureTorveFen: ParameterEntity<Boolean>? = null,

    @SerializedName("mobile.version.android")
    val androidVersion: ParameterEntity<String>? = null,

    @SerializedName("mobile.minimal_version.android")
    val androidMinVersion: ParameterEntity<String>? = null,

    @SerializedName("mobile.rw_login_and_signup.android")
    val loginFormEnabled: ParameterEntity<Boolean>? = null,

    @SerializedName("app.theme.color.primary")
    val colorPrimary: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.secondary")
    val colorSecondary: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.success")
    val colorSuccess: ParameterEntity<String>? = null,
    @SerializedName("app.theme.color.success.p100")
    val colorSuccess100: ParameterEntity<String>? = null,
    @SerializedName("app.theme.color.success.p200")
    val colorSuccess200: ParameterEntity<String>? = null,
    @SerializedName("app.theme.color.success.p600")
    val colorSuccess600: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.warning")
    val colorWarning: ParameterEntity<String>? = null,
    @SerializedName("app.theme.color.warning.p100")
    val colorWarning100: ParameterEntity<String>? = null,
    @SerializedName("app.theme.color.warning.p200")
    val colorWarning200: ParameterEntity<String>? = null,
    @SerializedName("app.theme.color.warning.p600")
    val colorWarning600: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.error")
    val colorError: ParameterEntity<String>? = null,
    @SerializedName("app.theme.color.error.p100")
    val colorError100: ParameterEntity<String>? = null,
    @SerializedName("app.theme.color.error.p200")
    val colorError200: ParameterEntity<String>? = null,
    @SerializedName("app.theme.color.error.p600")
    val colorError600: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.on.primary")
    val onPrimaryColor: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.on.secondary")
    val onSecondaryColor: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.user.header.background")
    val headerBackgroundColor: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.user.header.items")
    val onHeaderBackgroundColor: ParameterEntity<String>? = null,

    @SerializedName("app.theme.logo.on.dark.compact")
    val commonLogoSmall: ParameterEntity<String>? = null,

    @SerializedName("app.theme.assistant.icon")
    val headerLogo: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.menu.background")
    val menuBackgroundColor: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.menu.items")
    val menuItemsColor: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.menu.header.background")
    val menuHeaderBackgroundColor: ParameterEntity<String>? = null,

    @SerializedName("app.theme.menu.header.logo")
    val menuHeaderLogo: ParameterEntity<String>? = null,

    @SerializedName("app.theme.color.secondary.p030")
    val colorSecondaryP030: ParameterEntity<String>? = null,
    @SerializedName("app.theme.color.secondary.p050")
    val colorSecondaryP050: ParameterEntity<String>? = null,
    @SerializedName("app.theme.color.secondary.p100")
    val colorSecondaryP100: ParameterEntity<String>? = null,
    @SerializedName("app.theme.color.secondary.p200")
    val colorSecondaryP200: ParameterEntity<String>? = null,
    @SerializedName("app.theme.color.secondary.p300")
    val colorSecondaryP300: ParameterEntity<String>? = null,
    @SerializedName("app.theme.color.secondary.p400")
    val colorSecondaryP400: ParameterEntity<String>? = null,
    @SerializedName("app.theme.color.secondary.p600")
    val colorSecondaryP600: ParameterEntity<String>? = null,
    @SerializedName("app.theme.color.secondary.p700")
    val colorSecondaryP700: ParameterEntity<String>? = null,
    @SerializedName("app.theme.color.secondary.p800")
    val colorSecondaryP800: ParameterEntity<String>? = null,
    @SerializedName("app.theme.color.secondary.p900")
    val colorSecondaryP900: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.brand.color.black")
    val colorBrandBlack: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.color.grey")
    val colorGray: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.color.grey.light")
    val colorGrayLight: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.color.white")
    val colorWhite: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.color.black")
    val colorBlack: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.color.notice")
    val colorNotice: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.popup.header.color")
    val colorPopupHeader: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.popup.header.image")
    val imagePopupHeader: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.service.crm.color")
    val colorCRM: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.service.library.color")
    val colorTorvoVia: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.cover.default.task")
    val defaultTaskCover: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.cover.default.community")
    val defaultCommunityCover: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.cover.default.user")
    val defaultProfileCover: ParameterEntity<String>? = null,

    @SerializedName("app.appearance.cover.contact.page")
    val contactPageCover: ParameterEntity<String>? = null,

    @SerializedName("core.user.show_social_accounts_tab")
    val socialTabsInPreferencesEnabled: ParameterEntity<Boolean>? = null,

    @SerializedName("core.common.date_long_format")
    val dateLongFormat: ParameterEntity<String>? = null,

    @SerializedName("core.common.datetime_long_format")
    val dateTimeLongFormat: ParameterEntity<String>? = null,

    @SerializedName("core.security.static_page.rules_and_regulations")
    val rulesAndRegulations: ParameterEntity<String>? = null,

    @SerializedName("core.user.email_consent_enabled")
    val emailConsentEnabled: ParameterEntity<Boolean>? = null,

    @SerializedName("core.opportunity_manager.todo_on_home_screen")
    val todoOnHomeScreenEnabled: ParameterEntity<Boolean>? = null,

    @SerializedName("yanbal.campaign_calendar.display_current_campaign_info_in_home_page_user_header")
    val showYanbalCalendar: ParameterEntity<Boolean>? = null,

    @SerializedName("app.dl.default_cover.folder")
    val dlCoverFolder: ParameterEntity<String>? = null,

    @SerializedName("app.dl.default_cover.file")
    val dlCoverFile: ParameterEntity<String>? = null,

    )
