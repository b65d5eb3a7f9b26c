/*
 * Callback for a unit result body being submitted, updated or removed, each call carrying its
 * learning unit position; removal alone passes no id.
 */
package app.identity.callbacks;

import com.evrinex.core.task.model.config.UnitResultBody;

public interface UnitResultListener {

    void onUnitResultSubmitted(long id, UnitResultBody unitResultBody, int learningUnitPosition);
    void onUnitResultUpdated(long id, UnitResultBody unitResultBody, int learningUnitPosition);
    void onUnitResultRemoved(UnitResultBody unitResultBody, int learningUnitPosition);

}
