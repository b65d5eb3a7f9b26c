/*
 * Styleable arrays for three navigation components, each paired with an index constant. Every
 * array holds one attribute, so every index is 0; the two navigator arrays hold the same attribute
 * id.
 */
package app.res.nav;

/**
 * Styleable identifiers for the navigation library.
 */
public final class NavStyleable {

    public static final int[] DialogFragmentNavigator = { 16842755 };
    public static final int DialogFragmentNavigator_android_name = 0;

    public static final int[] FragmentNavigator = { 16842755 };
    public static final int FragmentNavigator_android_name = 0;

    public static final int[] NavHostFragment = { 2130969012 };
    public static final int NavHostFragment_defaultNavHost = 0;

}
