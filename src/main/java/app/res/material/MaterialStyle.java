/*
 * Integer style ids for the default chip suggestion text view, the compat notification text
 * appearances (base, info, second line, time and title), and the compat notification action
 * container and action text widgets.
 */
package app.res.material;

/**
 * Style resource identifiers.
 */
public final class MaterialStyle {

    public static final int DefaultChipSuggestionTextView = 2132017432;
    public static final int TextAppearance_Compat_Notification = 2132017618;
    public static final int TextAppearance_Compat_Notification_Info = 2132017619;
    public static final int TextAppearance_Compat_Notification_Line2 = 2132017621;
    public static final int TextAppearance_Compat_Notification_Time = 2132017624;
    public static final int TextAppearance_Compat_Notification_Title = 2132017626;
    public static final int Widget_Compat_NotificationActionContainer = 2132017975;
    public static final int Widget_Compat_NotificationActionText = 2132017976;

}
