/*
 * Holds one unit's dashboard settings as mutable bean properties on top of BaseHydraItem: type,
 * title, summary, scoring, limits and flags, the same fields TaskUnit carries except its attempt
 * limit, action title and results. Its only logic is toRefactoredModel, which picks a refactored
 * subclass from the type string, so type has to be set before that call.
 */
package com.evrinex.core.task.model;

import com.evrinex.core.common.model.BaseHydraItem;
import com.evrinex.core.task.model.config.UnitConfig;

/**
 * @deprecated Outdated model after refactoring
 */
@Deprecated
public class DashboardUnitConfig extends BaseHydraItem {

    private int additionalUnitPoints;
    private boolean isArchival;
    private boolean isEditable;
    private boolean isRequired;
    private int maxResultsCount;
    private int scores;
    /**
     * Compared against the TaskUnit constants in toRefactoredModel, and the only field that method
     * tests itself.
     */
    private String type;
    private UnitConfig unitConfig;
    private String unitSummary;
    private String unitTitle;

    public int getAdditionalUnitPoints() {
        return additionalUnitPoints;
    }

    public int getMaxResultsCount() {
        return maxResultsCount;
    }

    public int getScores() {
        return scores;
    }

    public String getType() {
        return type;
    }

    public UnitConfig getUnitConfig() {
        return unitConfig;
    }

    public String getUnitSummary() {
        return unitSummary;
    }

    public String getUnitTitle() {
        return unitTitle;
    }

    public boolean isArchival() {
        return isArchival;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setAdditionalUnitPoints(int additionalUnitPoints) {
        this.additionalUnitPoints = additionalUnitPoints;
    }

    public void setArchival(boolean archival) {
        isArchival = archival;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public void setMaxResultsCount(int maxResultsCount) {
        this.maxResultsCount = maxResultsCount;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnitConfig(UnitConfig unitConfig) {
        this.unitConfig = unitConfig;
    }

    public void setUnitSummary(String unitSummary) {
        this.unitSummary = unitSummary;
    }

    public void setUnitTitle(String unitTitle) {
        this.unitTitle = unitTitle;
    }

    // REFACTORING -----------------------------------------------------------------------------------------------------

    public com.evrinex.core.task.refactor.model.DashboardUnitConfig toRefactoredModel() {
        // Matching uses exact, case-sensitive equals on type, so a null type throws
        // NullPointerException before any branch is chosen; for example "quiz" yields a
        // QuizDashboardUnitConfig built from this object.
        if (type.equals(TaskUnit.QUIZ)) {
            return new com.evrinex.core.task.refactor.model.DashboardUnitConfig.QuizDashboardUnitConfig(this);
        } else if (type.equals(TaskUnit.SCORM)) {
            return new com.evrinex.core.task.refactor.model.DashboardUnitConfig.ScormDashboardUnitConfig(this);
        } else if (type.equals(TaskUnit.REPORT)) {
            return new com.evrinex.core.task.refactor.model.DashboardUnitConfig.ReportDashboardUnitConfig(this);
        } else {
            // Any other value, including TaskUnit.EMAIL, has no refactored counterpart here and
            // yields null, so callers must check the result; TaskUnit maps the same case to its
            // UnknownTaskUnit.INSTANCE value instead.
            return null;
        }
    }

}
