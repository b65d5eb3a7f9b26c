package listeners;

import java.util.List;

/**
 * The report details screen as the approve and withhold presenters see it.
 */
public interface ReviewDetailsListener {
    void onApproved();

    void onWithheld();

    void onError(String message);

    void showToast(String message, int duration);

    void showErrors(List<String> errors);
}
