package app.res.nav;

/**
 * Id identifiers for the navigation library.
 */
public final class NavIds {

    /**
     * Compile-time ids are inlined by callers, so changes need recompiling them.
     */
    public static final int nav_host_fragment_container = 2131363133;
    public static final int sliding_pane_detail_container = 2131363659;
    public static final int sliding_pane_layout = 2131363660;

}
