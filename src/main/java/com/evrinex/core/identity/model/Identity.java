/*
 * Serializable holder for one linked identity: an int id, a type, a String identityId, the granted
 * scopes, the account data and two boolean flags, connected and checked. toRefactoredModel hands
 * the whole object to the newer Identity model's constructor.
 */
package com.evrinex.core.identity.model;

import java.io.Serializable;
import java.util.List;

/**
 * Legacy model of Identity; kept for the screens that still use it.
 */
public class Identity implements Serializable {

    /**
     * An int, the same type UnbindIdentity.Params takes; identityId below is a separate String.
     */
    private int id;
    private String type;
    private String identityId;
    /**
     * A list of scope strings here, whereas BindIdentity carries scope as a single String.
     */
    private List<String> scope;
    private IdentityData identityData;
    /**
     * Both flags are false until their setters are called.
     */
    private boolean isConnected;
    private boolean isChecked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public List<String> getScope() {
        return scope;
    }

    public void setScope(List<String> scope) {
        this.scope = scope;
    }

    public IdentityData getIdentityData() {
        return identityData;
    }

    public void setIdentityData(IdentityData identityData) {
        this.identityData = identityData;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Builds a new refactored Identity from this object; which fields it reads is up to that
     * constructor.
     */
    public com.evrinex.core.identity.refactor.model.Identity toRefactoredModel() {
        return new com.evrinex.core.identity.refactor.model.Identity(this);
    }
}
