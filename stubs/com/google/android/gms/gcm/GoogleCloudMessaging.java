/*
 * Stand-in for GCM (not served here; the push service is not rebuilt).
 */
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
}
