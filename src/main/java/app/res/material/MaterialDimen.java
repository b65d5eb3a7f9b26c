/*
 * Integer dimension ids grouped by prefix: chip margins and padding, compat button insets and
 * padding, the compat control corner, the maximum size of a large notification icon, and the
 * sizes, margins and padding used to lay out notifications.
 */
package app.res.material;

/**
 * Dimension resource identifiers.
 */
public final class MaterialDimen {

    /**
     * Chip spacing: left and right margins, the padding between image, and the padding at the
     * edges.
     */
    public static final int chip_default_left_margin = 2131165296;
    public static final int chip_default_padding_between_image = 2131165297;
    public static final int chip_default_padding_edge = 2131165298;
    public static final int chip_default_right_margin = 2131165299;
    /**
     * Compat button geometry: horizontal and vertical insets, followed by horizontal and vertical
     * padding.
     */
    public static final int compat_button_inset_horizontal_material = 2131165321;
    public static final int compat_button_inset_vertical_material = 2131165322;
    public static final int compat_button_padding_horizontal_material = 2131165323;
    public static final int compat_button_padding_vertical_material = 2131165324;
    public static final int compat_control_corner_material = 2131165325;
    public static final int compat_notification_large_icon_max_height = 2131165326;
    public static final int compat_notification_large_icon_max_width = 2131165327;
    /**
     * Notification layout from here on, covering action icon and text sizes, margins, large, right
     * and small icon sizes, top padding and subtext size.
     */
    public static final int notification_action_icon_size = 2131165980;
    public static final int notification_action_text_size = 2131165981;
    public static final int notification_big_circle_margin = 2131165982;
    public static final int notification_content_margin_start = 2131165983;
    public static final int notification_large_icon_height = 2131165984;
    public static final int notification_large_icon_width = 2131165985;
    public static final int notification_main_column_padding_top = 2131165986;
    public static final int notification_media_narrow_margin = 2131165987;
    public static final int notification_right_icon_size = 2131165989;
    public static final int notification_right_side_padding_top = 2131165990;
    public static final int notification_small_icon_background_padding = 2131165991;
    public static final int notification_small_icon_size_as_large = 2131165992;
    public static final int notification_subtext_size = 2131165993;
    public static final int notification_top_pad = 2131165994;
    public static final int notification_top_pad_large_text = 2131165995;

}
