package com.evrinex.data.translate.manager.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tests integers against interval expressions such as "{3}" or "[1, +Inf[".
 */
final class Interval {
    private Interval() {
    }

    /**
     * Converts an interval bound into an int, mapping the infinities to int min or int max.
     *
     * @param val The string value to translate from
     * @return the parsed bound, Integer.MIN_VALUE for "-Inf" and Integer.MAX_VALUE for "+Inf" or "Inf"
     */
    private static int convertNumber(final String val) {
        // Math.log(0.0) is negative infinity, and Java's cast of an infinite double to int clamps
        // it, so "-Inf" becomes Integer.MIN_VALUE and "+Inf" becomes Integer.MAX_VALUE.
        if ("-Inf".equals(val)) {
            return (int) Math.log(0.0D); // Int will be cast down
        } else if ("+Inf".equals(val) || "Inf".equals(val)) {
            return (int) -Math.log(0.0D);
        }

        return Integer.valueOf(val);
    }

    /**
     * Checks whether a value matches an interval, either a single "{n}" value or a range whose
     * ends are inclusive with "[" / "]" facing the range and exclusive otherwise.
     *
     * @param value The number to test
     * @param range The interval expression
     * @return returns whether the value to test is within the range provided
     */
    static boolean test(final int value, final String range) {
        boolean rv = false;
        final String rangeValue = range.trim();
        final Pattern pattern = Pattern.compile(getIntervalRegexp());
        final Matcher matcher = pattern.matcher(rangeValue);
        // find() accepts the expression anywhere in the string. An expression that does not match
        // never counts as a hit.
        if (matcher.find()) {
            if (matcher.group(2) != null) {
                // Group 2 is the body of a "{n}" form. When it is present, the value must equal one
                // of its comma-separated values exactly.
                for (final String number : matcher.group(2).split(",")) {
                    if (value == Integer.valueOf(number.trim())) {
                        rv = true;
                    }
                }
            } else {
                final int lValue = convertNumber(matcher.group(5));
                final int rValue = convertNumber(matcher.group(7));

                // A bracket facing into the range makes that end inclusive. For example, "]0, 5]"
                // matches 1 to 5, and "[0, 5[" matches 0 to 4.
                if (("[".equals(matcher.group(4)) ? value >= lValue
                        : value > lValue)
                        && ("]".equals(matcher.group(9)) ? value <= rValue
                        : value < rValue)) {
                    rv = true;
                }
            }
        }
        return rv;
    }

    /**
     * Group 4 is the left bracket, 5 the left bound, 7 the right bound and 9 the right bracket.
     * The numbering in test() depends on this layout.
     */
    static String getIntervalRegexp() {
        return "(\\{\\s*(\\-?\\d+(\\.\\d+)?"
                + "[\\s*,\\s*\\-?\\d+(\\.\\d+)?]*)\\s*\\})|([\\[\\]])\\s*"
                + "(\\-Inf|\\-?\\d+(\\.\\d+)?)\\s*,\\s*(\\+?Inf|\\-?\\d+(\\.\\d+)?)\\s*([\\[\\]])";
    }

}
