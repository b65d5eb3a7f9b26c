package callbacks;

/**
 * Saving and submitting state of the task units, shown by the screen that hosts them.
 */
public interface ProgressIndicator {
    /** A draft is being saved. */
    void showProgress();

    /** A result is being submitted; the screen blocks input until stopProgress. */
    void showSubmitProgress();

    /** The draft was saved. */
    void hideProgress();

    /** The submission ended, failed or not. */
    void stopProgress(boolean failed);
}
