/*
 * Carries the fields of a sign-in or sign-up body. Each constructor fills a different set of
 * fields, and setters add the auth type and the provider session tokens and user ids.
 */
package com.renmevel.model;

/**
 * The body of a sign-in or sign-up: the device, the e-mail and the fields of the sign-in type.
 */
public class Me {

    private String id;
    private String name;
    private String email;
    private String photoUrl;
    private String type;
    private String token;
    /**
     * Set only by the seven-argument constructor or setPassword; otherwise null.
     */
    private String password;
    private String device;
    /**
     * The Facebook and Google fields below, like device, have no getters here.
     */
    private String authType;
    private String facebookSessionToken;
    private String facebookUserID;
    private String googleSessionToken;
    private String googleUserID;

    /**
     * Sets only the device and the e-mail; every other field stays null until a setter fills it.
     */
    public Me(String device, String email) {
        this.device = device;
        this.email = email;
    }

    /**
     * Leaves password, device and every auth field null.
     */
    public Me(String id, String name, String email, String photoUrl, String type, String token) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.photoUrl = photoUrl;
        this.type = type;
        this.token = token;
    }

    /**
     * Delegates to the six-argument constructor and then adds the password.
     */
    public Me(String id, String name, String email, String photoUrl, String type, String token, String password) {
        this(id, name, email, photoUrl, type, token);
        this.password = password;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getEmail() { return email; }
    public String getPhotoUrl() { return photoUrl; }
    public String getType() { return type; }
    public String getToken() { return token; }
    public String getPassword() { return password; }
    public String getAuthType() { return authType; }

    public void setName(String name) { this.name = name; }
    public void setPassword(String password) { this.password = password; }
    public void setAuthType(String authType) { this.authType = authType; }
    public void setPhotoUrl(String photoUrl) { this.photoUrl = photoUrl; }
    public void setFacebookSessionToken(String facebookSessionToken) { this.facebookSessionToken = facebookSessionToken; }
    public void setFacebookUserID(String facebookUserID) { this.facebookUserID = facebookUserID; }
    public void setGoogleSessionToken(String googleSessionToken) { this.googleSessionToken = googleSessionToken; }
    public void setGoogleUserID(String googleUserID) { this.googleUserID = googleUserID; }
}
