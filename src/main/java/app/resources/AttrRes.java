package app.resources;

/**
 * Theme attribute ids used as default styles, each copied from the R.attr field of the same name.
 * R is used without an import, so it resolves to the R class that aapt writes into this package;
 * its fields are static final, so these are compile-time constants too.
 */
public final class AttrRes {
    public static final int chipStyle = R.attr.chipStyle;
    public static final int materialButtonStyle = R.attr.materialButtonStyle;
    public static final int materialCardViewStyle = R.attr.materialCardViewStyle;
    public static final int radioButtonStyle = R.attr.radioButtonStyle;
}
