/*
 * Binds a screen made of a toolbar and a WebView inside a LinearLayout. inflate creates that
 * layout and calls bind. bind finds the included toolbar and wraps it in its own ToolbarBinding
 * before looking up the WebView. A missing id throws a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewActivityBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * A nested binding for the included toolbar, found under the id toolbar_with_title.
     */
    public final ToolbarBinding toolbar;

    public final WebView webView;

    private WebViewActivityBinding(LinearLayout root, ToolbarBinding toolbar, WebView webView) {
        this.root = root;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static WebViewActivityBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar_with_title;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // Built before the WebView lookup, so anything ToolbarBinding.bind throws comes
                // out first.
                ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
                id = R.id.web_view;
                WebView webView = ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    // The root cast to LinearLayout runs only once both children are found.
                    return new WebViewActivityBinding((LinearLayout) rootView, binding_toolbar, webView);
                }
                break missingId;
            }
        }
        // id is left at whichever of the two lookups failed, so the message names
        // toolbar_with_title or web_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WebViewActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent; the view is inflated detached and added
     * afterwards so bind gets the activity layout's own root.
     */
    public static WebViewActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_web_view_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
