/*
 * Status codes with a text description, used to report the outcome of SDK operations. The hundreds
 * digit follows the section comments: 1 informational, 2 success, 3 redirection, 4 client error
 * and 5 server error, in the style of HTTP status classes. Every code in the enum is distinct and
 * there are gaps between them. Nothing here enforces uniqueness, so a new entry must pick a number
 * that is not already used.
 */
package io.habit.analytics

/**
 * code is the numeric identifier and description is the human-readable text attached to it. Both
 * are fixed per constant and cannot change at runtime.
 */
enum class HabitStatusCodes(val code: Int, val description: String) {
    INFORMATIONAL(5100, "Informational"),

    //General
    SESSION_INFO_NOT_FOUND(5101, "Session information not found"),

    //Success
    SUCCESS(5200, "Success"),

    USER_INITIALIZATION_SUCCESS(5220, "User initialization successful"),
    HABIT_SDK_INITIALIZATION_SUCCESS(5221, "HabitSDK initialized with success"),
    HABIT_SDK_SET_AUTHENTICATION(5222, "HabitSDK initialized but Authentication must be set"),

    ANALYTICS_UX_INITIALIZATION_SUCCESS(5230, "Analytics UX initialization successful"),
    ANALYTICS_UX_EVENT_SENT(5231, "UX Event sent successfully"),

    /**
     * The last two digits pair these analytics-event success codes with the matching error codes
     * below. Logout is 5244 and 5444, initialization is 5245 and 5445, and user post is 5246 and
     * 5446.
     */
    ANALYTICS_EVENTS_LOGOUT_SUCCESS(5244, "Analytics Events logout success"),
    ANALYTICS_EVENTS_INITIALIZATION_SUCCESS(5245, "Analytics Events authentication success"),
    ANALYTICS_EVENTS_USER_POST_SUCCESS(5246, "Analytics Events user post success"),

    LOGOUT_SUCCESS(5247, "User successfully logged out"),

    //Redirection
    REDIRECTION(5300, "Redirection"),

    //Client Error
    CLIENT_ERROR(5400, "Client Error"),

    //Login Error
    UNAUTHORIZED(5401, "Unauthorized"),
    /**
     * The description tells the caller to log out before another user can be authenticated.
     */
    ANOTHER_USER_ALREADY_AUTHENTICATED_LOGOUT(
        5402,
        "A user has already been authenticated. You need to logout."
    ),

    USER_INITIALIZATION_ERROR(5403, "Refresh token error"),
    HABIT_SDK_INITIALIZATION_ERROR(5404, "User initialization error"),

    LOGOUT_ERROR(5405, "Error initializing HabitSDK"),
    HABIT_SDK_NOT_INITIALIZED(5406, "Invalid Auth Info"),

    REFRESH_TOKEN_ERROR(5412, "Invalid User ID"),

    //Auth Data
    INVALID_AUTH_INFO(5420, "Invalid Client ID"),
    INVALID_USER_ID(5421, "Invalid MQTT URL"),
    INVALID_CLIENT_ID(5422, "Invalid HTTP URL"),

    INVALID_MQTT_URL(5423, "Invalid Access Token"),
    INVALID_HTTP_URL(5424, "Invalid Refresh Token"),

    INVALID_ACCESS_TOKEN(5425, "Invalid Token expiration date"),
    INVALID_REFRESH_TOKEN(5426, "AnalyticsInfo is not valid"),

    INVALID_TOKEN_EXPIRATION_DATE(5427, "Error logging out user"),
    INVALID_ANALYTICS_INFO(5430, "User not set because HabitSDK has not been initialized. Call Initialize method"),

    //Analytics UX Errors
    ANALYTICS_UX_INVALID_APPLICATION_NAME(5431, "Analytics UX: Invalid Application Name"),
    ANALYTICS_UX_INVALID_TOKEN(5432, "Analytics UX: Invalid Token"),
    ANALYTICS_UX_INITIALIZATION_ERROR(5433, "An error occurred initializing UX analytics"),
    ANALYTICS_UX_NOT_INITIALIZED(5434, "Analytics UX is not initialized"),
    ANALYTICS_EVENTS_NOT_INITIALIZED(5435, "Analytics Events handler is not initialized"),

    //Analytics Events Errors
    ANALYTICS_EVENTS_INVALID_ID(5440, "Analytics Events: Invalid ID"),
    ANALYTICS_EVENTS_INVALID_SECRET(5441, "Analytics Events: Invalid Secret"),
    ANALYTICS_EVENTS_OAUTH_ERROR(5443, "Analytics Events: OAuth error"),
    ANALYTICS_EVENTS_LOGOUT_ERROR(5444, "Analytics Events logout error"),
    ANALYTICS_EVENTS_INITIALIZATION_ERROR(5445, "Analytics Events initialization error"),
    ANALYTICS_EVENTS_USER_POST_FAILED(5446, "Analytics Events user post failed"),

    /**
     * The description asks the caller to set the user again with a valid authInfo object.
     */
    SET_VALID_AUTHENTICATION_INFO(
        5450,
        "User refresh token is invalid. Please set user with a valid authInfo object"
    ),

    //Server Error
    SERVER_ERROR(5500, "Server Error")
}
