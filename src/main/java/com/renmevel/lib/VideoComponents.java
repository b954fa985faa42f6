/*
 * A Message carrying a list of raw JSON elements, built with both Message constructor arguments
 * null.
 */
package com.renmevel.lib;

import com.google.gson.JsonElement;

import java.util.List;

public class VideoComponents extends Message {

	public final List<JsonElement> nativeComponents;

	public VideoComponents(List<JsonElement> nativeComponents){
		super(null, null);
		this.nativeComponents = nativeComponents;
	}

}
