package app.resources;

/**
 * Color ids, one per field, each copied from the R.color field of the same name.
 * R is used without an import, so it resolves to the R class that aapt writes into this package;
 * its fields are static final, so these are compile-time constants too.
 */
public final class ColorRes {
    public static final int brand_secondary = R.color.brand_secondary;
    public static final int error100 = R.color.error100;
    public static final int error500 = R.color.error500;
    public static final int error600 = R.color.error600;
    public static final int n50 = R.color.n50;
    public static final int n500 = R.color.n500;
    public static final int n700 = R.color.n700;
    public static final int n800 = R.color.n800;
    public static final int on_secondary = R.color.on_secondary;
    public static final int secondary030 = R.color.secondary030;
    public static final int secondary100 = R.color.secondary100;
    public static final int secondary200 = R.color.secondary200;
    public static final int secondary500 = R.color.secondary500;
    public static final int secondary600 = R.color.secondary600;
    public static final int secondary800 = R.color.secondary800;
    public static final int secondary900 = R.color.secondary900;
    public static final int success100 = R.color.success100;
    public static final int success500 = R.color.success500;
    public static final int success600 = R.color.success600;
    public static final int warning100 = R.color.warning100;
    public static final int warning600 = R.color.warning600;
    public static final int white = R.color.white;
}
