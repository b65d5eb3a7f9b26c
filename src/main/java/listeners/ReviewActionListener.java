package listeners;

/**
 * The two decisions on a report card: approve it, or open the dialog that withholds it.
 */
public interface ReviewActionListener {
    void loadReview();

    void showRejectDialog();
}
