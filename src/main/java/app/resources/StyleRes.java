package app.resources;

/**
 * Style ids, one per field, each copied from the R.style field of the same name; a dot in a
 * style name is an underscore here, so TorveFenBottomSheetDialog_Transparent is TorveFenBottomSheetDialog.Transparent.
 * R is used without an import, so it resolves to the R class that aapt writes into this package;
 * its fields are static final, so these are compile-time constants too.
 */
public final class StyleRes {
    public static final int TorveFenBottomSheetDialog = R.style.TorveFenBottomSheetDialog;
    public static final int TorveFenBottomSheetDialog_Transparent = R.style.TorveFenBottomSheetDialog_Transparent;
    public static final int TorveFenChipTextAppearance = R.style.TorveFenChipTextAppearance;
    public static final int TorveFenTextStyle_Body2_Bold = R.style.TorveFenTextStyle_Body2_Bold;
}
