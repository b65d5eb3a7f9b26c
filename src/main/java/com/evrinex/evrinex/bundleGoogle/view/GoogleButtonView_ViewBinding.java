/*
 * Binds a GoogleButtonView to its inflated layout by looking up the google_button_root view in
 * source and casting it to RelativeLayout.
 */
package com.evrinex.evrinex.bundleGoogle.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanbal.android.maya.pe.R;

public class GoogleButtonView_ViewBinding implements Unbinder {

    public GoogleButtonView_ViewBinding(final GoogleButtonView target, View source) {

        View view;
        // The description string goes into the exception raised when no view with this id exists
        // in source.
        view = Utils.findRequiredView(source, R.id.google_button_root, "field 'googleButtonRoot' and method 'onGoogleClick'");
        RelativeLayout googleButtonRoot = Utils.castView(view, R.id.google_button_root, "field 'googleButtonRoot'", RelativeLayout.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }

}
