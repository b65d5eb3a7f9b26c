package app.identity.callbacks;

import app.media.callback.Refreshable;

/**
 * Events of a task's description page: onRefresh when it has finished loading, and
 * onExternalActivityOpened when something in the task opened another app.
 */
public interface ExternalActionListener extends Refreshable {
    void onExternalActivityOpened();
}
