/*
 * Builds a flat string map that pairs fixed keys with colour values and localized labels, for a
 * consumer that reads styling and text by key. Each read of styles builds a new map. Brand and
 * status colours come from the configured parameters and the other colours from app colour
 * resources. Every label comes from the translation manager, looked up by string resource ID, and
 * the current locale is added last. The parameters are fetched from the configuration manager
 * once, on the first read of styles, while colour resources and translations are queried again on
 * every read.
 */
package app.config

import android.content.Context
import androidx.core.content.ContextCompat
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R

/**
 * context resolves colour resources, configurationManager is consulted once through the lazy
 * parameters, and translationManager supplies every label and the locale on each read of styles.
 */
class StyleTranslationProvider(
    private val context: Context,
    private val configurationManager: ConfigurationsManager,
    private val translationManager: TranslationsManager
) {

    /**
     * Adds no members to HashMap, so HashMap rules apply: keys are unique, values may be null, and
     * iteration order does not follow insertion order, so consumers must look entries up by key.
     */
    class StyleMap<K, V> : HashMap<K, V>()

    /**
     * A getter with no backing field, so every access allocates a fresh map and repeats all the
     * lookups below. Callers that read it often should hold on to the result, and read it again to
     * pick up changed translations. Since nothing here runs during construction, the delegate
     * declared further down is always initialized before any access.
     */
    val styles: StyleMap<String, String?>
        get() = StyleMap<String, String?>().apply {

            /**
             * Each configured colour is put even when the parameter or its value is null, so the
             * key is present with a null value rather than absent; containsKey alone does not show
             * that a colour was configured.
             */
            put("styles_color_brand_secondary", parameters?.colorSecondary?.value)
            put("styles_color_success", parameters?.colorSuccess?.value)
            put("styles_color_notice", parameters?.colorNotice?.value)
            put("styles_color_error", parameters?.colorError?.value)
            /**
             * getColor returns a packed ARGB Int and toString renders it as signed decimal text,
             * e.g. "-16777216" for opaque black (0xFF000000) or "-1" for opaque white, not hex.
             * These entries therefore need different parsing from the configured colours above,
             * which carry whatever text the parameters hold.
             */
            put("styles_color_kpi", ContextCompat.getColor(context, R.color.kpi_color).toString())

            /**
             * Resolved through the context on every read, so they follow whichever resource
             * variants apply to that context at the time.
             */
            put("styles_color_black_opacity_4", ContextCompat.getColor(context, R.color.black_opacity_4).toString())
            put("styles_color_black_opacity_8", ContextCompat.getColor(context, R.color.black_opacity_8).toString())
            put("styles_color_n100", ContextCompat.getColor(context, R.color.n100).toString())


            /**
             * From here on each value is a translation looked up by string resource ID. The map
             * key is what consumers ask for and the resource ID only locates the text, so either
             * can be renamed alone as long as the pairing here is updated.
             */
            put("ext_badge_new", translationManager.getTranslationValueByKey(R.string.ext_badge_new))
            put("label_community_membership", translationManager.getTranslationValueByKey(R.string.label_community_membership))
            put("label_welcome_to_the_community", translationManager.getTranslationValueByKey(R.string.label_welcome_to_the_community))
            put("label_community_membership_request_declined", translationManager.getTranslationValueByKey(R.string.label_community_membership_request_declined))
            put("label_system", translationManager.getTranslationValueByKey(R.string.label_system))
            put("label_flagged_content", translationManager.getTranslationValueByKey(R.string.label_flagged_content))
            put("message_flagged_content", translationManager.getTranslationValueByKey(R.string.message_flagged_content))

            /**
             * put replaces an existing value, so if a key were listed twice only the later lookup
             * would survive in the map.
             */
            put("ext_level_achieved", translationManager.getTranslationValueByKey(R.string.ext_level_achieved))
            put("ext_message_new", translationManager.getTranslationValueByKey(R.string.ext_message_new))
            put("label_new_reply_to_your_post", translationManager.getTranslationValueByKey(R.string.label_new_reply_to_your_post))
            put("ext_post_title_new_discussion", translationManager.getTranslationValueByKey(R.string.ext_post_title_new_discussion))
            put("label_new_reply_to_your_comment", translationManager.getTranslationValueByKey(R.string.label_new_reply_to_your_comment))
            put("label_new_task", translationManager.getTranslationValueByKey(R.string.label_new_task))
            put("label_submission_in_review", translationManager.getTranslationValueByKey(R.string.label_submission_in_review))
            put("label_submission_withheld", translationManager.getTranslationValueByKey(R.string.label_submission_withheld))
            put("label_task_part_completed", translationManager.getTranslationValueByKey(R.string.label_task_part_completed))
            put("label_task_completed", translationManager.getTranslationValueByKey(R.string.label_task_completed))

            put("button_delete", translationManager.getTranslationValueByKey(R.string.button_delete))
            /**
             * Key and resource name differ here (mark_as_read against button_read), so searching
             * for one will not find the other.
             */
            put("button_mark_as_read", translationManager.getTranslationValueByKey(R.string.button_read))

            /**
             * These two keys lack the notification_type prefix that their resources carry, and
             * consumers must ask for them under the names written here.
             */
            put("activity_digest", translationManager.getTranslationValueByKey(R.string.notification_type_ext_digest_user))
            put("management_digest", translationManager.getTranslationValueByKey(R.string.notification_type_ext_digest_manager))
            put("notification_type_yan_productivity", translationManager.getTranslationValueByKey(R.string.notification_type_yan_productivity))
            put("notification_type_yan_follow_up", translationManager.getTranslationValueByKey(R.string.notification_type_yan_follow_up))
            put("notification_type_yan_hybris_custom", translationManager.getTranslationValueByKey(R.string.notification_type_yan_hybris_custom))
            /**
             * Calls split across lines are wrapped only for length and behave exactly like the
             * one-line puts.
             */
            put(
                "notification_type_yan_bolivia_informative",
                translationManager.getTranslationValueByKey(R.string.notification_type_yan_bolivia_informative)
            )
            put("notification_type_yan_bolivia_loyalty", translationManager.getTranslationValueByKey(R.string.notification_type_yan_bolivia_loyalty))
            put(
                "notification_type_yan_bolivia_management",
                translationManager.getTranslationValueByKey(R.string.notification_type_yan_bolivia_management)
            )
            put(
                "notification_type_yan_colombia_informative",
                translationManager.getTranslationValueByKey(R.string.notification_type_yan_colombia_informative)
            )
            put(
                "notification_type_yan_colombia_loyalty",
                translationManager.getTranslationValueByKey(R.string.notification_type_yan_colombia_loyalty)
            )
            put(
                "notification_type_yan_colombia_management",
                translationManager.getTranslationValueByKey(R.string.notification_type_yan_colombia_management)
            )
            put(
                "notification_type_yan_colombia_recognition",
                translationManager.getTranslationValueByKey(R.string.notification_type_yan_colombia_recognition)
            )
            put(
                "notification_type_yan_colombia_transactional",
                translationManager.getTranslationValueByKey(R.string.notification_type_yan_colombia_transactional)
            )
            put(
                "notification_type_yan_ecuador_informative",
                translationManager.getTranslationValueByKey(R.string.notification_type_yan_ecuador_informative)
            )
            put("notification_type_yan_ecuador_loyalty", translationManager.getTranslationValueByKey(R.string.notification_type_yan_ecuador_loyalty))
            put(
                "notification_type_yan_ecuador_management",
                translationManager.getTranslationValueByKey(R.string.notification_type_yan_ecuador_management)
            )
            /**
             * These eu keys drop the notification segment present in their resource names, e.g.
             * the key notification_type_yan_eu_loyalty reads
             * notification_type_yan_eu_notification_loyalty.
             */
            put("notification_type_yan_eu_loyalty", translationManager.getTranslationValueByKey(R.string.notification_type_yan_eu_notification_loyalty))
            put(
                "notification_type_yan_eu_informative",
                translationManager.getTranslationValueByKey(R.string.notification_type_yan_eu_notification_informative)
            )
            put(
                "notification_type_yan_eu_transactional",
                translationManager.getTranslationValueByKey(R.string.notification_type_yan_eu_notification_transactional)
            )
            put(
                "notification_type_yan_eu_management",
                translationManager.getTranslationValueByKey(R.string.notification_type_yan_eu_notification_management)
            )
            put(
                "notification_type_yan_eu_recognition",
                translationManager.getTranslationValueByKey(R.string.notification_type_yan_eu_notification_recognition)
            )
            put(
                "notification_type_yan_guatemala_informative",
                translationManager.getTranslationValueByKey(R.string.notification_type_yan_guatemala_informative)
            )
            put(
                "notification_type_yan_guatemala_loyalty",
                translationManager.getTranslationValueByKey(R.string.notification_type_yan_guatemala_loyalty)
            )
            put(
                "notification_type_yan_guatemala_management",
                translationManager.getTranslationValueByKey(R.string.notification_type_yan_guatemala_management)
            )
            /**
             * All five it keys read resources spelled with italy, so key and resource prefixes
             * differ for these entries.
             */
            put("notification_type_yan_it_loyalty", translationManager.getTranslationValueByKey(R.string.notification_type_yan_italy_loyalty))
            put("notification_type_yan_it_informative", translationManager.getTranslationValueByKey(R.string.notification_type_yan_italy_informative))
            put(
                "notification_type_yan_it_transactional",
                translationManager.getTranslationValueByKey(R.string.notification_type_yan_italy_transactional)
            )
            put("notification_type_yan_it_management", translationManager.getTranslationValueByKey(R.string.notification_type_yan_italy_management))
            put("notification_type_yan_it_recognition", translationManager.getTranslationValueByKey(R.string.notification_type_yan_italy_recognition))
            put(
                "notification_type_yan_mexico_informative",
                translationManager.getTranslationValueByKey(R.string.notification_type_yan_mexico_informative)
            )
            put("notification_type_yan_mexico_loyalty", translationManager.getTranslationValueByKey(R.string.notification_type_yan_mexico_loyalty))
            put(
                "notification_type_yan_mexico_management",
                translationManager.getTranslationValueByKey(R.string.notification_type_yan_mexico_management)
            )
            put("notification_type_yan_peru_informative", translationManager.getTranslationValueByKey(R.string.notification_type_yan_peru_informative))
            put(
                "notification_type_yan_peru_transactional",
                translationManager.getTranslationValueByKey(R.string.notification_type_yan_peru_transactional)
            )
            put("notification_type_yan_peru_loyalty", translationManager.getTranslationValueByKey(R.string.notification_type_yan_peru_loyalty))
            put("notification_type_yan_peru_management", translationManager.getTranslationValueByKey(R.string.notification_type_yan_peru_management))
            /**
             * The avcn and rr entries below use keys identical to their resource names except
             * where noted.
             */
            put(
                "notification_type_avcn_leader_status_achieved",
                translationManager.getTranslationValueByKey(R.string.notification_type_avcn_leader_status_achieved)
            )
            put(
                "notification_type_avcn_new_team_member_first_order",
                translationManager.getTranslationValueByKey(R.string.notification_type_avcn_new_team_member_first_order)
            )
            put(
                "notification_type_avcn_new_team_member_joined",
                translationManager.getTranslationValueByKey(R.string.notification_type_avcn_new_team_member_joined)
            )
            put(
                "notification_type_avcn_new_leader_tier_achieved",
                translationManager.getTranslationValueByKey(R.string.notification_type_avcn_new_leader_tier_achieved)
            )
            put(
                "notification_type_avcn_new_representative_tier_achieved",
                translationManager.getTranslationValueByKey(R.string.notification_type_avcn_new_representative_tier_achieved)
            )
            put("notification_type_avcn_go_for_gold_achieved", translationManager.getTranslationValueByKey(R.string.notification_type_avcn_go_for_gold_achieved))
            put(
                "notification_type_avcn_first_year_anniversary_with_avon",
                translationManager.getTranslationValueByKey(R.string.notification_type_avcn_first_year_anniversary_with_avon)
            )
            put("notification_type_avcn_happy_birthday", translationManager.getTranslationValueByKey(R.string.notification_type_avcn_happy_birthday))
            put("notification_type_rr_new_recruit", translationManager.getTranslationValueByKey(R.string.notification_type_rr_new_recruit))
            put("notification_type_rr_new_level", translationManager.getTranslationValueByKey(R.string.notification_type_rr_new_level))
            put("notification_type_rr_onboarding", translationManager.getTranslationValueByKey(R.string.notification_type_rr_onboarding))
            put("notification_type_rr_mentoring", translationManager.getTranslationValueByKey(R.string.notification_type_rr_mentoring))
            /**
             * The key ends in goal_settings while the resource ends in goal_setting.
             */
            put("notification_type_rr_goal_settings", translationManager.getTranslationValueByKey(R.string.notification_type_rr_goal_setting))
            put("notification_type_rr_sales_goal", translationManager.getTranslationValueByKey(R.string.notification_type_rr_sales_goal))
            put("notification_type_rr_booster_kit", translationManager.getTranslationValueByKey(R.string.notification_type_rr_booster_kit))
            put("notification_type_rr_remain_active", translationManager.getTranslationValueByKey(R.string.notification_type_rr_remain_active))
            put("notification_type_rr_step_into_success", translationManager.getTranslationValueByKey(R.string.notification_type_rr_step_into_success))
            /**
             * Key and resource spell the middle segment differently.
             */
            put("notification_type_amsoil_custom", translationManager.getTranslationValueByKey(R.string.notification_type_amsl_custom))
            /**
             * The locale is read from the translation manager on every access, so a locale change
             * appears the next time styles is read.
             */
            put("language_code", translationManager.getLocale())
        }

    /**
     * lazy keeps whatever the first evaluation returns, null included. If the configuration, its
     * config or its parameters are missing at the first read of styles, the four configured
     * colours stay null for this provider's lifetime, even after configuration loads. The default
     * lazy mode is synchronized, so concurrent first reads evaluate it only once.
     */
    private val parametersLazy = lazy { configurationManager.configuration?.config?.parameters }
    /**
     * Only styles reads this property, so the configuration manager is first queried when styles
     * is first read, not at construction.
     */
    private val parameters: Parameters? by parametersLazy

}
