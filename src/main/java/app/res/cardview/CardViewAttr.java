/*
 * Integer attribute ids for card view styling: background color, corner radius, elevation and its
 * maximum, the corner-overlap and compat-padding flags, the card style, and content padding
 * overall and for each side.
 */
package app.res.cardview;

/**
 * Attribute identifiers for the CardView library.
 */
public final class CardViewAttr {

    public static final int cardBackgroundColor = 2130968777;
    public static final int cardCornerRadius = 2130968778;
    public static final int cardElevation = 2130968779;
    public static final int cardMaxElevation = 2130968781;
    public static final int cardPreventCornerOverlap = 2130968782;
    public static final int cardUseCompatPadding = 2130968783;
    public static final int cardViewStyle = 2130968784;
    public static final int contentPadding = 2130968931;
    public static final int contentPaddingBottom = 2130968932;
    public static final int contentPaddingLeft = 2130968934;
    public static final int contentPaddingRight = 2130968935;
    public static final int contentPaddingTop = 2130968937;

}
