/*
 * Builds maps of style colours and labels from the current configuration and translations.
 */
package app.ui

import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R
import java.util.Locale

class ThemeConfigProvider(
    private val configurationManager: ConfigurationsManager,
    private val translationManager: TranslationsManager,
) {

  /**
   * Each call builds a new HashMap from the configuration as it is at that moment. If the
   * configuration or any step of the chain is null, that key is still present but maps to null.
   * The map has thirteen keys: ten brand-secondary shades plus the success, notice and error
   * colours.
   */
  fun getColorStyles(): MutableMap<String, String?> = hashMapOf(
      "styles_color_brand_secondary" to configurationManager.configuration?.config?.parameters?.colorSecondary?.value,
      "styles_color_brand_secondary_050" to configurationManager.configuration?.config?.parameters?.colorSecondaryP050?.value,
      "styles_color_brand_secondary_100" to configurationManager.configuration?.config?.parameters?.colorSecondaryP100?.value,
      "styles_color_brand_secondary_200" to configurationManager.configuration?.config?.parameters?.colorSecondaryP200?.value,
      "styles_color_brand_secondary_300" to configurationManager.configuration?.config?.parameters?.colorSecondaryP300?.value,
      "styles_color_brand_secondary_400" to configurationManager.configuration?.config?.parameters?.colorSecondaryP400?.value,
      "styles_color_brand_secondary_600" to configurationManager.configuration?.config?.parameters?.colorSecondaryP600?.value,
      "styles_color_brand_secondary_700" to configurationManager.configuration?.config?.parameters?.colorSecondaryP700?.value,
      "styles_color_brand_secondary_800" to configurationManager.configuration?.config?.parameters?.colorSecondaryP800?.value,
      "styles_color_brand_secondary_900" to configurationManager.configuration?.config?.parameters?.colorSecondaryP900?.value,
      "styles_color_success" to configurationManager.configuration?.config?.parameters?.colorSuccess?.value,
      "styles_color_notice" to configurationManager.configuration?.config?.parameters?.colorNotice?.value,
      "styles_color_error" to configurationManager.configuration?.config?.parameters?.colorError?.value,
    )

    /**
     * Mixes six colour entries with five translated labels. The locale is used only to title-case
     * the first character of the locked label, so "locked" becomes "Locked". Title-casing follows
     * the rules of that locale, so under Turkish a leading "i" becomes "İ". The locale string is
     * passed to the Locale constructor as is. As in getColorStyles, missing colours stay in the
     * map as null values.
     */
    fun getLocalizedLabels(locale: String): MutableMap<String, String?> = hashMapOf(
      "styles_color_brand_secondary" to configurationManager.configuration?.config?.parameters?.colorSecondary?.value,
      "styles_color_success" to configurationManager.configuration?.config?.parameters?.colorSuccess?.value,
      "styles_color_notice" to configurationManager.configuration?.config?.parameters?.colorNotice?.value,
      "styles_color_error" to configurationManager.configuration?.config?.parameters?.colorError?.value,

      "label_time_left" to translationManager.getTranslationValueByKey(R.string.label_time_left),
      "label_btn_continue" to translationManager.getTranslationValueByKey(R.string.button_continue),
      "label_btn_locked" to translationManager.getTranslationValueByKey(R.string.msg_locked).replaceFirstChar { it.titlecase(Locale(locale)) },
      "label_btn_view" to translationManager.getTranslationValueByKey(R.string.button_view),
      "label_expired" to translationManager.getTranslationValueByKey(R.string.label_expired),
      "styles_color_brand_secondary_100" to configurationManager.configuration?.config?.parameters?.colorSecondaryP100?.value,
    )
}
