package com.evrinex.core.identity.model;

import java.io.Serializable;

/**
 * What a Google sign-in hands over to link the account: the id token, the granted scopes
 * (space-separated) and the server auth code.
 */
public class BindIdentity implements Serializable {

    private String token;
    private String scope;
    private String code;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
