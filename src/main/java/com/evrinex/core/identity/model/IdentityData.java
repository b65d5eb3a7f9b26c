/*
 * Serializable holder of one identity's account data: an id, an email and first and last names,
 * all null until set. toRefactoredModel passes this object to the newer IdentityData's
 * constructor.
 */
package com.evrinex.core.identity.model;

import java.io.Serializable;

/**
 * Legacy model of IdentityData; kept for the screens that still use it.
 */
public class IdentityData implements Serializable {

    /**
     * A String id, unlike the int id of Identity.
     */
    private String id;
    private String email;
    private String firstName;
    private String lastName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public com.evrinex.core.identity.refactor.model.IdentityData toRefactoredModel() {
        return new com.evrinex.core.identity.refactor.model.IdentityData(this);
    }
}
