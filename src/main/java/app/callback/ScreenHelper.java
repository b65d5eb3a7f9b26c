package app.callback;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.evrinex.core.common.model.error.Violation;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the messages the legacy presenters hand to their screens as toasts. A duration is a Toast
 * length (Toast.LENGTH_SHORT or Toast.LENGTH_LONG).
 */
public final class ScreenHelper {

    private ScreenHelper() {
    }

    public static void showMessage(Context context, String message, int duration) {
        showToast(context, message, duration);
    }

    public static void showToast(Context context, String message, int duration) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, duration).show();
        }
    }

    /**
     * All errors in one toast, one per line.
     */
    public static void showErrors(Context context, List<String> errors) {
        if (errors != null) {
            showToast(context, TextUtils.join("\n", errors), Toast.LENGTH_LONG);
        }
    }

    public static void showViolations(Context context, List<Violation> violations) {
        if (violations != null) {
            List<String> messages = new ArrayList<>();
            for (Violation violation : violations) {
                messages.add(violation.getMessage());
            }
            showErrors(context, messages);
        }
    }

    /**
     * A received list is announced by its items, one per line.
     */
    public static void showData(Context context, List<?> data) {
        showList(context, data);
    }

    public static void showList(Context context, List<?> list) {
        if (list != null && !list.isEmpty()) {
            showToast(context, TextUtils.join("\n", list), Toast.LENGTH_SHORT);
        }
    }
}
