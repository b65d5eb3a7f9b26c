/*
 * Describes one unit of a user task as mutable bean properties over BaseHydraItem: its type
 * string, titles, scoring, attempt limit, flags, config and per-user results. The string constants
 * name the recognised unit types. toRefactoredModel compares type against them to build the
 * matching refactored subclass, and DashboardUnitConfig reuses the same constants for its own
 * mapping.
 */
package com.evrinex.core.task.model;

import com.evrinex.core.common.model.BaseHydraItem;
import com.evrinex.core.task.model.config.UnitConfig;
import com.evrinex.core.task.model.config.UnitResult;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * <p>Unit related to some {@link UserTask} </p>
 *
 * @deprecated Outdated model after refactoring
 */
@Deprecated
public class TaskUnit extends BaseHydraItem {

    public static final String EMAIL = "email";
    public static final String QUIZ = "quiz";
    public static final String REPORT = "report";
    public static final String SCORM = "scorm_course";

    /**
     * Source retention means the compiler drops this marker, so it is never visible by reflection;
     * it only documents that getType returns one of the constants above and enforces nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UnitType {
    }

    private String actionTitle;

    private int additionalUnitPoints;

    /**
     * Boxed so that an absent attempt limit can be null, whereas the int fields below default to 0
     * when never set.
     */
    private Integer allowedAttemptsCount;

    /**
     * Each flag keeps its is prefix, while the accessor pair, such as isArchival and setArchival,
     * names the bean property without it.
     */
    private boolean isArchival;
    private boolean isEditable;
    private boolean isRequired;
    private int maxResultsCount;
    private int scores;
    /**
     * Refers to one of the following units:
     * <ul>
     * <li>{@link TaskUnit#EMAIL}</li>
     * <li>{@link TaskUnit#QUIZ}</li>
     * <li>{@link TaskUnit#REPORT}</li>
     * <li>{@link TaskUnit#SCORM}</li>
     * </ul>
     */
    private String type;
    private UnitConfig unitConfig;
    private String unitSummary;
    private String unitTitle;
    /**
     * Stored and returned by reference with no copy, so the list handed to setUnitsResults is the
     * one getUnitsResults later exposes.
     */
    private List<UnitResult> unitsResults;

    public String getActionTitle() {
        return actionTitle;
    }

    public int getAdditionalUnitPoints() {
        return additionalUnitPoints;
    }

    public Integer getAllowedAttemptsCount() {
        return allowedAttemptsCount;
    }

    public int getMaxResultsCount() {
        return maxResultsCount;
    }

    public int getScores() {
        return scores;
    }

    @UnitType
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

    public List<UnitResult> getUnitsResults() {
        return unitsResults;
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

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public void setAdditionalUnitPoints(int additionalUnitPoints) {
        this.additionalUnitPoints = additionalUnitPoints;
    }

    public void setAllowedAttemptsCount(Integer allowedAttemptsCount) {
        this.allowedAttemptsCount = allowedAttemptsCount;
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

    public void setUnitsResults(List<UnitResult> unitsResults) {
        this.unitsResults = unitsResults;
    }

    // REFACTORING -----------------------------------------------------------------------------------------------------

    public com.evrinex.core.task.refactor.model.TaskUnit toRefactoredModel() {
        // type must be non-null here because equals is called on it, so an unset type throws
        // NullPointerException; the comparisons are exact, so "Quiz" would not match QUIZ.
        if (type.equals(QUIZ)) {
            return new com.evrinex.core.task.refactor.model.TaskUnit.QuizTaskUnit(this);
        } else if (type.equals(SCORM)) {
            return new com.evrinex.core.task.refactor.model.TaskUnit.ScormTaskUnit(this);
        } else if (type.equals(REPORT)) {
            return new com.evrinex.core.task.refactor.model.TaskUnit.ReportTaskUnit(this);
        } else {
            // Every other value, including EMAIL, maps to the shared UnknownTaskUnit.INSTANCE
            // value instead of the null that DashboardUnitConfig returns, so all unrecognised
            // units convert to that same reference.
            return com.evrinex.core.task.refactor.model.TaskUnit.UnknownTaskUnit.INSTANCE;
        }
    }

}
