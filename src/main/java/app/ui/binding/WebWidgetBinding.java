/*
 * Binds a widget that pairs a WebView with a ShimmerFrameLayout and a plain View found under
 * widget_title_shimmer. bind finds the three children by ID in the order loader, web_view,
 * widget_title_shimmer, and throws NullPointerException naming the first one missing. Otherwise it
 * wraps the root, cast to ConstraintLayout, in a new binding whose root getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yanbal.android.maya.pe.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebWidgetBinding implements ViewBinding {
    public final ShimmerFrameLayout loader;

    private final ConstraintLayout rootView;
    public final WebView webView;
    /**
     * Typed as a plain View, so any view class at widget_title_shimmer satisfies the lookup.
     */
    public final View widgetTitleShimmer;

    private WebWidgetBinding(final ConstraintLayout rootView,
                             final ShimmerFrameLayout loader,
                             final WebView webView,
                             final View widgetTitleShimmer) {
        this.rootView = rootView;
        this.loader = loader;
        this.webView = webView;
        this.widgetTitleShimmer = widgetTitleShimmer;
    }

    public static WebWidgetBinding bind(final View view) {
        // Records the ID being looked up so the throw after the nested checks can report which one
        // was absent, for example web_view when loader was found but the WebView was not.
        int id;
        id = R.id.loader;
        final ShimmerFrameLayout loader = ViewBindings.findChildViewById(view, id);
        if (loader != null) {
            id = R.id.web_view;
            final WebView webView = ViewBindings.findChildViewById(view, id);
            if (webView != null) {
                id = R.id.widget_title_shimmer;
                final View widgetTitleShimmer = ViewBindings.findChildViewById(view, id);
                if (widgetTitleShimmer != null) {
                    // The cast runs only after all three children are found; a root of another
                    // class throws ClassCastException here.
                    return new WebWidgetBinding((ConstraintLayout) view, loader, webView, widgetTitleShimmer);
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
