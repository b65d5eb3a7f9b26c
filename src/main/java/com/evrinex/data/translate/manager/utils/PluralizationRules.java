/*
 * Maps a count and a locale string to the index of the plural form that locale uses, so a caller
 * can pick one variant of a translated message. The locale is first cut down to a bare language
 * key, then a switch applies that language's counting rule, and languages not listed fall back to
 * index 0.
 */
package com.evrinex.data.translate.manager.utils;

public final class PluralizationRules {
    private PluralizationRules() {
        // private constructor
    }

    /**
     * Return the index of the plural form to use for a count in a locale
     *
     * @param count The count to use to resolve the selection
     * @param locale The locale whose plural rules apply
     * @return Returns the plural form index
     */
    public static int get(final int count, final String locale) {
        String lang = locale;
        // "pt_BR" becomes the three-letter key "xbr", so it skips the trimming below and gets the
        // rule that groups 0 with 1, unlike plain "pt".
        if ("pt_BR".equals(locale)) {
            lang = "xbr";
        }

        // A key longer than three characters loses its last "_" suffix, so "de_AT" becomes "de";
        // "zh_CN" becomes "zh", which has no case and yields 0.
        if (lang.length() > 3) { // likely an extension (ex: zh_CN or de_AT)
            lang = lang.substring(0, lang.lastIndexOf("_"));
        }
        switch (lang) {
            case "am":
            case "bh":
			case "fil":
			case "fr":
			case "gun":
			case "hi":
			case "hy":
			case "ln":
			case "mg":
            case "nso":
			case "ti":
			case "wa":
			case "xbr":
                // Zero counts as singular here: 0 and 1 give 0, and 2 and up give 1.
                return count == 0 || 1 == count ? 0 : 1;

            case "af":
            case "bg":
			case "bn":
			case "ca":
			case "da":
			case "de":
			case "el":
			case "en":
			case "eo":
			case "es":
			case "et":
			case "eu":
			case "fa":
			case "fi":
			case "fo":
            case "fur":
			case "fy":
			case "gl":
			case "gu":
			case "ha":
			case "he":
            case "hu":
            case "is":
			case "it":
            case "ku":
			case "lb":
			case "ml":
			case "mn":
			case "mr":
            case "nb":
            case "nah":
			case "ne":
			case "nl":
            case "nn":
            case "no":
			case "om":
			case "or":
			case "pa":
			case "pap":
			case "ps":
			case "pt":
			case "so":
			case "sq":
			case "sv":
			case "sw":
			case "ta":
			case "te":
			case "tk":
			case "ur":
			case "zu":
                // Only exactly 1 is singular, so 0 and 2 both give 1.
                return 1 != count ? 1 : 0;

            case "be":
			case "bs":
            case "hr":
			case "sr":
            case "ru":
			case "uk":
                // Three forms keyed on the last digits: 21 gives 0 and 22 gives 1, while 11, 12
                // and 25 give 2 because the teens are excluded.
                return 1 == count % 10 && 11 != count % 100 ? 0 :
                        (count % 10 >= 2 && count % 10 <= 4 && (count % 100 < 10
                                || count % 100 >= 20) ? 1 : 2);

            case "cs":
			case "sk":
			    return 1 == count ? 0 : (count >= 2 && count <= 4 ? 1 : 2);

            case "cy":
                return 1 == count ? 0 : 2 == count ? 1 : 8 == count || 11 == count ? 2 : 3;

            case "lt":
                return 1 == count % 10 && 11 != count % 100 ? 0 :
                        (count % 10 >= 2 && (count % 100 < 10 || count % 100 >= 20) ? 1 : 2);

			case "lv":
                return count == 0 ? 0 : 1 == count % 10 && 11 != count % 100 ? 1 : 2;

			case "mk":
                return 1 == count % 10 ? 0 : 1;

            case "mt":
                return 1 == count ? 0 : count == 0 || count % 100 > 1
                        && count % 100 < 11 ? 1 : (count % 100 > 10 && count % 100 < 20 ? 2 : 3);

            case "pl":
                // 22 gives 1 but 12 gives 2, since remainders 12 through 14 are cut out of the 2-4
                // form.
                return 1 == count ? 0 : (count % 10 >= 2 && count % 10 <= 4
                        && (count % 100 < 12 || count % 100 > 14) ? 1 : 2);

            case "ro":
                return 1 == count ? 0 : (count == 0 || count % 100 > 0 && count % 100 < 20 ? 1 : 2);

            case "sl":
                return 1 == count % 100 ? 0 : 2 == count % 100 ? 1 : 3 == count % 100
                        || 4 == count % 100 ? 2 : 3;

            case "ar":
                // Six forms: 0, 1 and 2 each get their own index, 103 gives 3 (remainder 3), 111
                // gives 4 and 100 gives 5.
                return 0 == count ? 0 : 1 == count ? 1 : 2 == count ? 2 : count % 100 >= 3 &&
                        count % 100 <= 10 ? 3 : count % 100 >= 11 && count % 100 <= 99 ? 4 : 5;

            case "ga":
                return 1 == count ? 0 : 2 == count ? 1 : 2;
        }
        return 0;
    }
}
