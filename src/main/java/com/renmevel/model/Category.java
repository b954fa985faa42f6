/*
 * Group subtype that adds an optional interface object, which Gson reads and writes under the JSON
 * key "interface" because interface is a Java keyword and cannot name the field.
 */
package com.renmevel.model;

import com.google.gson.annotations.SerializedName;
import com.renmevel.model.channels.Interface;

public class Category extends Group {

	@SerializedName("interface")
	private Interface mInterface;
	
    /**
     * Leaves mInterface null; only the three-argument constructor or the setter fills it.
     */
    public Category(String id, String label) {
        super(id,label);
    }
    
    public Category(String id, String label, Interface mInteface) {
    	super(id, label);
    	this.mInterface = mInteface;
    }

	public Interface getmInterface() {
		return mInterface;
	}

	public void setmInterface(Interface mInterface) {
		this.mInterface = mInterface;
	}
    
    
}
