/*
 * Builds a UserTaskUnitView from a context and a configuration manager, returning a new instance
 * on each call.
 */
package com.evrinex.evrinex.core.task.view.ui.details;

import android.content.Context;

import com.evrinex.data.config.manager.ConfigurationsManager;

public final class UserTaskUnitViewFactory {

    public static UserTaskUnitView create(Context context, ConfigurationsManager configurationManager) {
        return new UserTaskUnitView(context, configurationManager);
    }
}
