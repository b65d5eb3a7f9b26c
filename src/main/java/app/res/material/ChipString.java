/*
 * Integer ids for a chip's ellipsis string and the notification info overflow string.
 */
package app.res.material;

/**
 * String resource identifiers.
 */
public final class ChipString {

    public static final int chip_ellipsis = 2131951796;
    public static final int status_bar_notification_info_overflow = 2131952642;

}
