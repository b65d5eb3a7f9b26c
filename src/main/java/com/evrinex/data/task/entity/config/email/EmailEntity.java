/*
 * Mutable Gson bean for an e-mail unit's result, with a getter and a setter for every field and no
 * logic.
 */
package com.evrinex.data.task.entity.config.email;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of an e-mail unit's result: the message sent from one of the user's linked identities.
 */
public class EmailEntity {

    private String sender;
    /**
     * Gson runs the implicit no-argument constructor, so recipients, subject and body start empty
     * and keep that when their keys are missing; sender and attachment start null.
     */
    private List<String> recipients = new ArrayList<>();
    private String subject = "";
    private String body = "";
    private String attachment;
    /**
     * An int, so a missing user_identity_id reads as 0.
     */
    @SerializedName("user_identity_id")
    private int userIdentityId;

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public List<String> getRecipients() {
        return recipients;
    }

    /**
     * Keeps the given list itself, not a copy; getRecipients returns that same list.
     */
    public void setRecipients(List<String> recipients) {
        this.recipients = recipients;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public int getUserIdentityId() {
        return userIdentityId;
    }

    public void setUserIdentityId(int userIdentityId) {
        this.userIdentityId = userIdentityId;
    }
}
