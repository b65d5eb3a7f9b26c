/*
 * Integer ids for the base card view style, the default one, and its dark and light variants.
 */
package app.res.cardview;

/**
 * Style identifiers for the CardView library.
 */
public final class CardViewStyle {

    public static final int Base_CardView = 2132017167;
    public static final int CardView = 2132017427;
    public static final int CardView_Dark = 2132017428;
    public static final int CardView_Light = 2132017429;

}
