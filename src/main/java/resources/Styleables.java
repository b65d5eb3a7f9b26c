package resources;

/**
 * Attribute arrays for obtainStyledAttributes. CustomShapePagerIndicator holds the spacing at index 0.
 * R is used without an import, so it resolves to the R class that aapt writes into this package;
 * the arrays are not constants.
 */
public final class Styleables {
    public static final int[] CustomShapePagerIndicator = R.styleable.CustomShapePagerIndicator;
}
