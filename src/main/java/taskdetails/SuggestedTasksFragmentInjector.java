package taskdetails;

import com.evrinex.evrinex.core.task.view.adapter.SuggestedTasksAdapter;

/**
 * Sets the sheet's adapter from outside the instance.
 */
public final class SuggestedTasksFragmentInjector {
    public static void injectAdapter(SuggestedTasksFragment instance, SuggestedTasksAdapter adapter) {
        instance.adapter = adapter;
    }
}
