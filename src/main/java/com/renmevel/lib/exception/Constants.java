/*
 * Holds one shared error message as a public static final string constant.
 */
package com.renmevel.lib.exception;

public class Constants {
	
	public static final String ERROR_CONTACT = "Could not contact renmevel";
	
}
