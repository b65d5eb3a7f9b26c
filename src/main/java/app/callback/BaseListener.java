package app.callback;

import com.evrinex.core.common.model.error.Violation;

import java.util.List;

/**
 * What every legacy view offers its presenter for failures and short messages.
 */
public interface BaseListener {
    void onError(String message);

    /**
     * Rejected input, one entry per field whose message starts with the field's uuid and ':'.
     */
    void showViolations(List<Violation> violations);

    void showMessage(String message, int duration);
}
