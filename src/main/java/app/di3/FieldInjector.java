/*
 * Declares the injection entry points for the three report field views; a component fills each
 * passed-in field with its handler or player.
 */
package app.di3;

import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.FileField;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.ImageField;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.VideoField;

public interface FieldInjector {
    void injectFileField(FileField instance);

    void injectImageField(ImageField instance);

    void injectVideoField(VideoField instance);
}
