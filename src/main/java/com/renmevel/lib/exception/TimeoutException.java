/*
 * Unchecked exception carrying only a message; it shares its simple name with
 * java.util.concurrent.TimeoutException, so importing both clashes.
 */
package com.renmevel.lib.exception;

public class TimeoutException extends RuntimeException {

	public TimeoutException(String message) {
		super(message);
	}
}
