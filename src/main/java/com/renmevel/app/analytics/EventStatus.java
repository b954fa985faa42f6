/*
 * Defines two fixed outcome values, Success and Error.
 */
package com.renmevel.app.analytics;

public enum EventStatus {
    Success, Error
}
