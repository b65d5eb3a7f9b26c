/*
 * Callback with one method each for a unit result being saved, deleted or loaded.
 */
package app.identity.callbacks;

import com.evrinex.core.task.model.config.UnitResult;

import app.callback.BaseListener;

public interface UnitResultCallbacks extends BaseListener {

    void onUnitResultSaved(UnitResult unitResult);
    void onUnitResultDeleted(UnitResult unitResult);
    void onUnitResultLoaded(UnitResult unitResult);

}
