/*
 * Pairs a type string with a list of rules; both fields are public and mutable.
 */
package com.renmevel.model;

import java.util.List;

public class RuleUnit {
	
	public String type;
	public List<Rule> rules;
	
	public RuleUnit(String type, List<Rule> rules) {
		super();
		this.type = type;
		this.rules = rules;
	}

}
