/*
 * Holds an ActionBar fixed at construction; ActionBarFactory reads it through package-private
 * getActionBar.
 */
package app.di.factory;

import androidx.appcompat.app.ActionBar;

public class ActionBarModule {
    private final ActionBar actionBar;

    public ActionBarModule(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    ActionBar getActionBar() {
        return actionBar;
    }
}
