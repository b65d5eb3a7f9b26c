/*
 * Holds a View fixed at construction; ViewFactory reads it through getView.
 */
package app.di.factory;

import android.view.View;

public class ViewModule {
    private final View view;

    public ViewModule(View view) {
        this.view = view;
    }

    View getView(){
        return view;
    }
}
