/*
 * Holds the signed-in user's id, token, e-mail, name and auth type, and whether the account is
 * new.
 */
package com.renmevel.model;

/**
 * The signed-in user, as the sign-in answer's "user" member gives it.
 */
public class User {

    private String id;
    private String authToken;
    private String email;
    private String name;
    private String authType;
    /**
     * False unless a value sets it.
     */
    private boolean newUser;
    /**
     * Public and without an accessor, unlike the other fields; it may be null.
     */
    public Preferences preferences;

    public String getId() { return id; }
    public String getAuthToken() { return authToken; }
    public String getEmail() { return email; }
    public String getName() { return name; }
    public String getAuthType() { return authType; }
    public boolean isNewUser() { return newUser; }

    public void setEmail(String email) { this.email = email; }
    public void setAuthType(String authType) { this.authType = authType; }
}
