/*
 * Integer color ids for the ripple and secondary text defaults, a chip's icon background, text and
 * background, and the notification action filter and icon background colors.
 */
package app.res.material;

/**
 * Color resource identifiers.
 */
public final class MaterialColor {

    public static final int androidx_core_ripple_material_light = 2131099675;
    public static final int androidx_core_secondary_text_default_material_light = 2131099676;
    public static final int chip_default_icon_background_color = 2131099725;
    public static final int chip_default_text_color = 2131099726;
    public static final int chip_material_background = 2131099727;
    public static final int notification_action_color_filter = 2131100291;
    public static final int notification_icon_bg_color = 2131100292;

}
