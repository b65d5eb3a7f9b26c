/*
 * Integer ids for card view colors: the dark and light backgrounds and the start and end colors of
 * its shadow.
 */
package app.res.cardview;

/**
 * Color identifiers for the CardView library.
 */
public final class CardViewColor {

    public static final int cardview_dark_background = 2131099701;
    public static final int cardview_light_background = 2131099702;
    public static final int cardview_shadow_end_color = 2131099703;
    public static final int cardview_shadow_start_color = 2131099704;

}
