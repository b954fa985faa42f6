/*
 * Maps lowercase sign-in type keys to capitalised display labels through one static method. The
 * class otherwise holds only label constants.
 */
package com.renmevel.util;

public class AnalyticsUtil {

  public static final String SIGN_TYPE_FACEBOOK = "Facebook";
  public static final String SIGN_TYPE_GOOGLE = "Google";
  public static final String SIGN_TYPE_RENMEVEL = "Renmevel";

  public static String normalizeAuthType(String authType){
    if(authType == null){
      return "Email";
    }
    switch (authType){
      // Any unmatched value falls through to the email case and yields "Email", including
      // differently cased input such as "Google".
      default:
      case "email":{
        return "Email";
      }
      case "facebook":{
        return SIGN_TYPE_FACEBOOK;
      }
      case "google":{
        return SIGN_TYPE_GOOGLE;
      }
    }
  }

}
