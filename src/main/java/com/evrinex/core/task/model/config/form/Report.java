/*
 * Describes one form field and converts it into a type-specific object. The string constants list
 * the accepted fieldType values; toRefactoredModel compares fieldType against them in turn and
 * wraps this object in the matching nested class of the Report type in the refactor package,
 * passing itself to that constructor. The remaining members are plain accessors.
 */
package com.evrinex.core.task.model.config.form;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Deprecated
public class Report implements Serializable {
    /**
     * Values of the FieldType kind; each string is distinct, so the order of the checks in
     * toRefactoredModel does not change which branch matches.
     */
    public static final String TEXT = "text";
    public static final String EDITOR = "editor";
    public static final String CHECKBOX = "checkbox";
    public static final String EMAIL = "email";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String DATE = "date";
    public static final String NUMBER = "number";
    public static final String POSITIVE_NUMBER = "positive_number";
    /**
     * The name DROPDOWN and its value differ; the value is what appears in fieldType, and
     * toRefactoredModel maps it to SingleChoiceReport.
     */
    public static final String DROPDOWN = "vertical_radiobutton_list";
    public static final String CHECK_BOX_LIST = "checkbox_list";
    public static final String FILE = "file";
    public static final String IMAGE = "image";
    public static final String VIDEO = "video";
    public static final String SLIDER = "slider";
    public static final String LINK = "link";
    public static final String URL = "url";


    /**
     * Source-only marker, discarded at compile time, that ties fieldType to the constants above
     * without any runtime enforcement.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FieldType {
    }


    /**
     * Per-field options, stored and returned by reference with no check against fieldType.
     */
    private ReportOptions reportFieldOptions;
    private boolean isShareable;
    private boolean isRequired;
    private String uuid;
    private String title;
    private String description;
    @FieldType
    private String fieldType;


    public String getDescription() {
        return description;
    }

    public String getFieldType() {
        return fieldType;
    }

    public ReportOptions getReportFieldOptions() {
        return reportFieldOptions;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public boolean isShareable() {
        return isShareable;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setReportFieldOptions(ReportOptions reportFieldOptions) {
        this.reportFieldOptions = reportFieldOptions;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public void setShareable(boolean shareable) {
        isShareable = shareable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Matching uses case-sensitive equals on fieldType, so a null fieldType throws
     * NullPointerException at the first comparison, and a value such as Text or any unlisted
     * string falls through to return null. For example, fieldType phone_number fails the URL,
     * TEXT, EDITOR, CHECKBOX and EMAIL checks, then returns a PhoneNumberReport built from this
     * object.
     */
    public com.evrinex.core.task.refactor.model.config.form.Report toRefactoredModel() {
        if (fieldType.equals(URL)) {
            return new com.evrinex.core.task.refactor.model.config.form.Report.UrlReport(this);
        } else if (fieldType.equals(TEXT)) {
            return new com.evrinex.core.task.refactor.model.config.form.Report.TextReport(this);
        } else if (fieldType.equals(EDITOR)) {
            return new com.evrinex.core.task.refactor.model.config.form.Report.EditorReport(this);
        } else if (fieldType.equals(CHECKBOX)) {
            return new com.evrinex.core.task.refactor.model.config.form.Report.CheckboxReport(this);
        } else if (fieldType.equals(EMAIL)) {
            return new com.evrinex.core.task.refactor.model.config.form.Report.EmailReport(this);
        } else if (fieldType.equals(PHONE_NUMBER)) {
            return new com.evrinex.core.task.refactor.model.config.form.Report.PhoneNumberReport(this);
        } else if (fieldType.equals(DATE)) {
            return new com.evrinex.core.task.refactor.model.config.form.Report.DateReport(this);
        } else if (fieldType.equals(NUMBER)) {
            return new com.evrinex.core.task.refactor.model.config.form.Report.NumberReport(this);
        } else if (fieldType.equals(POSITIVE_NUMBER)) {
            return new com.evrinex.core.task.refactor.model.config.form.Report.PositiveNumberReport(this);
        } else if (fieldType.equals(DROPDOWN)) {
            return new com.evrinex.core.task.refactor.model.config.form.Report.SingleChoiceReport(this);
        } else if (fieldType.equals(CHECK_BOX_LIST)) {
            return new com.evrinex.core.task.refactor.model.config.form.Report.CheckboxListReport(this);
        } else if (fieldType.equals(FILE)) {
            return new com.evrinex.core.task.refactor.model.config.form.Report.FileReport(this);
        } else if (fieldType.equals(IMAGE)) {
            return new com.evrinex.core.task.refactor.model.config.form.Report.ImageReport(this);
        } else if (fieldType.equals(VIDEO)) {
            return new com.evrinex.core.task.refactor.model.config.form.Report.VideoReport(this);
        } else if (fieldType.equals(SLIDER)) {
            return new com.evrinex.core.task.refactor.model.config.form.Report.SliderReport(this);
        } else if (fieldType.equals(LINK)) {
            return new com.evrinex.core.task.refactor.model.config.form.Report.LinkReport(this);
        }

        // Reached for any fieldType outside the sixteen constants, so callers must handle a null
        // result.
        return null;
    }
}
