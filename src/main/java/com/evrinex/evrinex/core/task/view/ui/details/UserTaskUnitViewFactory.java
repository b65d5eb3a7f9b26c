package com.evrinex.evrinex.core.task.view.ui.details;

import android.content.Context;

import com.evrinex.data.config.manager.ConfigurationsManager;
import dagger.internal.Factory;

public final class UserTaskUnitViewFactory implements Factory {

    /**
     * Returns a new view on every call; nothing is cached.
     */
    public static UserTaskUnitView create(Context context, ConfigurationsManager configurationManager) {
        return new UserTaskUnitView(context, configurationManager);
    }
}
