/*
 * Mutable bean for a form's report options: a choice list, slider minimum, maximum and step as
 * floats, labels for the two ends, a url and a title, with getters and setters. toRefactoredModel
 * passes this object to the refactored ReportOptions constructor.
 */
package com.evrinex.core.task.model.config.form;

import java.io.Serializable;
import java.util.List;

/**
 * Legacy model of ReportOptions; kept for the screens that still use it.
 */
public class ReportOptions implements Serializable {

    /**
     * getChoices returns this list itself, so changes made through it show here; null until set.
     */
    private List<String> choices;
    /**
     * Slider values default to 0f; the setters store any float, and nothing here keeps the minimum
     * below the maximum or the step positive.
     */
    private float sliderMaxProgress;
    private float sliderMinProgress;
    private float sliderProgressStep;
    private String toLabel;
    private String fromLabel;
    private String url;
    private String title;

    public List<String> getChoices() {
        return choices;
    }

    public void setChoices(List<String> choices) {
        this.choices = choices;
    }

    public float getSliderMaxProgress() {
        return sliderMaxProgress;
    }

    public void setSliderMaxProgress(float sliderMaxProgress) {
        this.sliderMaxProgress = sliderMaxProgress;
    }

    public float getSliderMinProgress() {
        return sliderMinProgress;
    }

    public void setSliderMinProgress(float sliderMinProgress) {
        this.sliderMinProgress = sliderMinProgress;
    }

    public float getSliderProgressStep() {
        return sliderProgressStep;
    }

    public void setSliderProgressStep(float sliderProgressStep) {
        this.sliderProgressStep = sliderProgressStep;
    }

    public String getToLabel() {
        return toLabel;
    }

    public void setToLabel(String toLabel) {
        this.toLabel = toLabel;
    }

    public String getFromLabel() {
        return fromLabel;
    }

    public void setFromLabel(String fromLabel) {
        this.fromLabel = fromLabel;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns a new refactored instance on each call.
     */
    public com.evrinex.core.task.refactor.model.config.form.ReportOptions toRefactoredModel() {
        return new com.evrinex.core.task.refactor.model.config.form.ReportOptions(this);
    }
}
