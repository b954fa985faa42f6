/*
 * Unchecked exception whose message can travel with an optional Gson JSON element; content stays
 * null when the one-argument constructor is used.
 */
package com.renmevel.lib.exception;

import com.google.gson.JsonElement;

public class ContentException extends RuntimeException {
    
    public final JsonElement content;
    
	public ContentException(String message) {
		super(message);
		content = null;
	}   
	    
	public ContentException(String message, JsonElement content) {
		super(message);
		this.content = content;
	}   
}
