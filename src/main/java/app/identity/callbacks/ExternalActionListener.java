package app.identity.callbacks;

/**
 * Events of a task's description page: it finished loading, or a link in it opened another app.
 */
public interface ExternalActionListener {
    void onDescriptionLoaded();

    void onExternalActivityOpened();
}
