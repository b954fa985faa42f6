package io.habit.analytics.analytics;

/**
 * Analytics Properties.
 */
public class AnalyticsProps {

    /**
     * User Email.
     */
    public static final String USER_EMAIL_PROPERTY = "Email";

    /**
     * User Id.
     */
    public static final String USER_ID_PROPERTY = "User ID";

    /**
     * User's Name.
     */
    public static final String USER_NAME_PROPERTY = "Name";

    /**
     * Source Application Name.
     */
    public static final String APPLICATION_PROPERTY = "Application";
}
