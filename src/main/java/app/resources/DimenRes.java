package app.resources;

/**
 * Dimension ids, one per field, each copied from the R.dimen field of the same name.
 * R is used without an import, so it resolves to the R class that aapt writes into this package;
 * its fields are static final, so these are compile-time constants too.
 */
public final class DimenRes {
    public static final int dimen_10 = R.dimen.dimen_10;
    public static final int dimen_12 = R.dimen.dimen_12;
    public static final int dimen_14 = R.dimen.dimen_14;
    public static final int dimen_16 = R.dimen.dimen_16;
    public static final int dimen_2 = R.dimen.dimen_2;
    public static final int dimen_4 = R.dimen.dimen_4;
    public static final int dimen_8 = R.dimen.dimen_8;
    public static final int opp_contact_type_radius = R.dimen.opp_contact_type_radius;
    public static final int opp_man_activity_history_offset = R.dimen.opp_man_activity_history_offset;
    public static final int opp_man_contact_divider_offset = R.dimen.opp_man_contact_divider_offset;
    public static final int opp_man_default_item_offset = R.dimen.opp_man_default_item_offset;
    public static final int opp_man_icon_small_height = R.dimen.opp_man_icon_small_height;
    public static final int opp_man_icon_small_width = R.dimen.opp_man_icon_small_width;
    public static final int opp_man_search_radius = R.dimen.opp_man_search_radius;
    public static final int opp_man_selectable_contact_divider_offset = R.dimen.opp_man_selectable_contact_divider_offset;
    public static final int opp_man_selectable_divider_offset = R.dimen.opp_man_selectable_divider_offset;
    public static final int opp_man_stroke_size = R.dimen.opp_man_stroke_size;
    public static final int radius_16 = R.dimen.radius_16;
    public static final int radius_8 = R.dimen.radius_8;
}
