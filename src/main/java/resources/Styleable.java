package resources;

/**
 * Attribute arrays for obtainStyledAttributes. WavyLineView holds amplitude, period, colour and
 * stroke width, in that index order (values/attrs.xml declares them in that order).
 * R is used without an import, so it resolves to the R class that aapt writes into this package;
 * the arrays are not constants.
 */
public final class Styleable {
    public static final int[] WavyLineView = R.styleable.WavyLineView;
}
