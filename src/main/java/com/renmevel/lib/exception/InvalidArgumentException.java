/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.renmevel.lib.exception;

public class InvalidArgumentException extends RuntimeException {

	public InvalidArgumentException(String message) {
		super(message);
	}
}
