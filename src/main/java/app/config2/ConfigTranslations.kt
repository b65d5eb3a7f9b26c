/*
 * Builds one flat string-keyed map from four sources: texts for feed and notification messages
 * from the translation manager, placeholder strings and one color from app resources, two colors
 * from the remote configuration parameters, and the locale. Any value may be null, and keys are
 * still added with null values. The configuration parameters are read once, on first use, and
 * reused on every later build.
 */
package app.config2

import android.content.Context
import androidx.core.content.ContextCompat
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R

class ConfigTranslations(
    private val context: Context,
    private val configurationManager: ConfigurationsManager,
    private val translationManager: TranslationsManager
) {

    /**
     * Adds nothing to HashMap, so lookups, overwrites and null values behave exactly as in
     * HashMap.
     */
    class TranslationMap<K, V> : HashMap<K, V>()

    /**
     * Kotlin lazy runs this chain once and then caches the result, including a null result. A
     * configuration that arrives after the first build is not seen by later builds.
     */
    private val parameters by lazy {
        configurationManager.configuration
            ?.config
            ?.parameters
    }

    fun buildTranslations() : TranslationMap<String, String?> {
        return TranslationMap<String, String?>().apply {
            put("ext_badge_feed_badge_awarded_description",
                translationManager.getTranslationValueByKey(R.string.ext_badge_feed_badge_awarded_description))
            put("ext_post_feed_post_created_description",
                translationManager.getTranslationValueByKey(R.string.ext_post_feed_post_created_description))
            put("ext_task_feed_task_completed_points_description",
                translationManager.getTranslationValueByKey(R.string.ext_task_feed_task_completed_points_description))
            put("ext_task_feed_task_started_description",
                translationManager.getTranslationValueByKey(R.string.ext_task_feed_task_started_description))
            put("notification_user_commented_on_the_task",
                translationManager.getTranslationValueByKey(R.string.notification_user_commented_on_the_task))
            put("notification_user_commented_on_the_post",
                translationManager.getTranslationValueByKey(R.string.notification_user_commented_on_the_post))
            put("ext_level_feed_level_achieved_description",
                translationManager.getTranslationValueByKey(R.string.ext_level_feed_level_achieved_description))
            // This key is filled from the task-completed description resource, so it does not
            // match its resource name.
            put("feed_filter_task_completed",
                translationManager.getTranslationValueByKey(R.string.ext_task_feed_task_completed_description))
            put("placeholder_user_name_link",
                context.getString(R.string.placeholder_user_name_link))
            put("placeholder_level_title",
                context.getString(R.string.placeholder_level_title))
            put("placeholder_points_count",
                context.getString(R.string.placeholder_points_count))
            put("placeholder_task_link_camel",
                context.getString(R.string.placeholder_task_link_camel))
            put("placeholder_badge_title",
                context.getString(R.string.placeholder_badge_title))
            put("placeholder_comment_body",
                context.getString(R.string.placeholder_comment_body))
            put("placeholder_post_title_link",
                context.getString(R.string.placeholder_post_title_link))
            // The ARGB color int is written as a signed decimal string. Opaque colors have an
            // alpha byte of 0xFF, which sets the sign bit, so they come out as negative numbers.
            // For example, 0xFF000000 becomes "-16777216".
            put("styles_color_kpi",
                ContextCompat.getColor(context, R.color.kpi_color).toString())
            // The value is null if the configuration, its config, its parameters or the color is
            // missing. The key is added either way.
            put("styles_color_brand_secondary",
                parameters?.colorSecondary?.value)
            put("styles_color_success",
                parameters?.colorSuccess?.value)
            put("language_code", translationManager.getLocale())
        }
    }
}
