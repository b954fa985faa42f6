/*
 * Stand-in for the social-login manager's user (the library is not served here).
 */
package com.jaychang.slm;

public class SocialUser {
    public String userId;
    public String accessToken;
    public String photoUrl;
    public Profile profile = new Profile();

    public static class Profile {
        public String name;
        public String email;
    }
}
