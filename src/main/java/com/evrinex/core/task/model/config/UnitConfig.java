/*
 * Holds one unit's configuration as a mutable serializable bean: message-style fields (subject,
 * body, attachment, recipients), a list of form field definitions as Report objects, a user
 * Identity, and quiz settings. Every accessor only reads or replaces one field, so no validation
 * or defaulting happens here and any field never set stays null, false or 0.
 */
package com.evrinex.core.task.model.config;

import com.evrinex.core.identity.model.Identity;
import com.evrinex.core.task.model.config.form.Report;
import com.evrinex.core.task.model.config.quiz.Quiz;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class UnitConfig implements Serializable {

    private String subject;
    private String body;
    private String attachment;
    /**
     * Form field definitions; each Report can be converted on its own through its
     * toRefactoredModel method, which needs a non-null fieldType.
     */
    private List<Report> fields;
    private List<String> recipients;
    /**
     * Java serialization of this object also serializes the referenced Identity and the report and
     * quiz elements, so it succeeds only if those runtime objects are serializable too.
     */
    private Identity userIdentity;

    // quiz
    private List<Quiz> quizQuestions;

    private String courseId;
    private boolean showsCorrectAnswersAfterSubmitIfFailed;
    private boolean showsCorrectAnswersAfterSubmitIfPassed;
    /**
     * Defaults to 0 when never set; nothing here checks it against the size of quizQuestions.
     */
    private int requiredCorrectAnswersCount;


    public String getAttachment() {
        return attachment;
    }

    public String getBody() {
        return body;
    }

    public String getCourseId() {
        return courseId;
    }

    /**
     * Returns the stored list itself, so changes made by the caller are seen by this object and
     * the reverse; the other list getters and setters share references the same way.
     */
    public List<Report> getFields() {
        return fields;
    }

    public List<Quiz> getQuizQuestions() {
        return quizQuestions;
    }

    public List<String> getRecipients() {
        return recipients;
    }

    public int getRequiredCorrectAnswersCount() {
        return requiredCorrectAnswersCount;
    }

    public String getSubject() {
        return subject;
    }

    public Identity getUserIdentity() {
        return userIdentity;
    }

    public boolean isShowsCorrectAnswersAfterSubmitIfFailed() {
        return showsCorrectAnswersAfterSubmitIfFailed;
    }

    public boolean isShowsCorrectAnswersAfterSubmitIfPassed() {
        return showsCorrectAnswersAfterSubmitIfPassed;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setFields(List<Report> fields) {
        this.fields = fields;
    }

    public void setQuizQuestions(List<Quiz> quizQuestions) {
        this.quizQuestions = quizQuestions;
    }

    public void setRecipients(List<String> recipients) {
        this.recipients = recipients;
    }

    public void setRequiredCorrectAnswersCount(int requiredCorrectAnswersCount) {
        this.requiredCorrectAnswersCount = requiredCorrectAnswersCount;
    }

    public void setShowsCorrectAnswersAfterSubmitIfFailed(boolean showsCorrectAnswersAfterSubmitIfFailed) {
        this.showsCorrectAnswersAfterSubmitIfFailed = showsCorrectAnswersAfterSubmitIfFailed;
    }

    public void setShowsCorrectAnswersAfterSubmitIfPassed(boolean showsCorrectAnswersAfterSubmitIfPassed) {
        this.showsCorrectAnswersAfterSubmitIfPassed = showsCorrectAnswersAfterSubmitIfPassed;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUserIdentity(Identity userIdentity) {
        this.userIdentity = userIdentity;
    }
}
