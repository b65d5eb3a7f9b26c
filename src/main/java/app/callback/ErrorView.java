package app.callback;

/**
 * Failure callbacks of the task screen's presenters. A failed HTTP call reports its status
 * through onErrorWithCode before onError shows the message.
 */
public interface ErrorView {
    void onError(String message);

    void onErrorWithCode(String message, int code);
}
