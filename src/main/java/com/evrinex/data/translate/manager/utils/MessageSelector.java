package com.evrinex.data.translate.manager.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Picks the form of a pluralized message for a count, e.g. "{0} none|{1} one|]1,Inf] %count% items"
 * or "one item|%count% items". Explicit intervals win; otherwise the locale's plural rule picks the
 * standard form.
 */
public final class MessageSelector {
    private static final Pattern PARTS = Pattern.compile("(?<!\\|)\\|(?!\\|)");
    private static final Pattern EXPLICIT =
            Pattern.compile("^(" + Interval.getIntervalRegexp() + ")\\s*(.*?)$", Pattern.DOTALL);
    private static final Pattern STANDARD = Pattern.compile("^\\w+:\\s*(.*?)$", Pattern.DOTALL);

    private MessageSelector() {
    }

    /**
     * @return the chosen form, or null when the message has no form for this count
     */
    public static String choose(final String message, final int number, final String locale) {
        final String[] parts = PARTS.split(message, -1);
        final Map<String, String> explicitRules = new LinkedHashMap<>();
        final List<String> standardRules = new ArrayList<>();
        for (String part : parts) {
            part = part.trim();
            final Matcher explicit = EXPLICIT.matcher(part);
            final Matcher standard = STANDARD.matcher(part);
            if (explicit.matches()) {
                explicitRules.put(explicit.group(1), explicit.group(explicit.groupCount()));
            } else if (standard.matches()) {
                standardRules.add(standard.group(1));
            } else {
                standardRules.add(part);
            }
        }

        for (Map.Entry<String, String> rule : explicitRules.entrySet()) {
            if (Interval.test(number, rule.getKey())) {
                return rule.getValue();
            }
        }

        final int position = PluralizationRules.get(number, locale);
        if (position < standardRules.size()) {
            return standardRules.get(position);
        }
        if (parts.length == 1 && !standardRules.isEmpty()) {
            return standardRules.get(0);
        }
        return null;
    }
}
