/*
 * Mutable model of one user's automation rule set: trigger, action and state rule lists, worker
 * execute messages, a label and an enabled flag. The id and last-run strings are set by no
 * constructor and only change through their setters. isValid checks that the fields a usable rule
 * set needs are filled; it changes no state and can be called at any time.
 */
package com.renmevel.model;

import java.util.List;

public class AgentRules {
	private String id;
	private String user;
	private String label;
	private String lastRun;	
	private List<Rule> triggers;
	private List<Rule> actions;
	private List<Rule> states;
	private List<WorkerExecuteMessage> execute;
	
	private boolean enabled;
	

	/**
	 * Leaves id and lastRun null, and stores each list by reference without copying it, so later
	 * changes to the caller's lists show up here.
	 */
	public AgentRules(String user, String label, List<Rule> triggers, List<Rule> actions, List<Rule> states, List<WorkerExecuteMessage> execute, boolean enabled){
		this.user = user;
		this.label = label;
		this.triggers = triggers;
		this.actions = actions;
		this.states = states;
		this.execute = execute;
		this.enabled = enabled;
	}
	
	public List<WorkerExecuteMessage> getExecute() {
		return execute;
	}
	
	public void setExecute(List<WorkerExecuteMessage> execute) {
		this.execute = execute;
	}
	
	public String getUser() {
		return user;
	}
	
	public void setUser(String user) {
		this.user = user;
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<Rule> getTriggers() {
		return triggers;
	}
	public List<Rule> getActions() {
		return actions;
	}
	public List<Rule> getStates() {
		return states;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public void setTriggers(List<Rule> triggers) {
		this.triggers = triggers;
	}
	public void setActions(List<Rule> actions) {
		this.actions = actions;
	}
	public void setStates(List<Rule> states) {
		this.states = states;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public String getLastRun() {
		return lastRun;
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setLastRun(String lastRun) {
		this.lastRun = lastRun;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	/**
	 * Requires a non-empty user, label, triggers and actions; states, execute and the enabled flag
	 * are not checked, so a disabled set with null states still passes. An empty triggers list
	 * returns false even if every other field is set.
	 */
	public boolean isValid(){
		if (user == null || user.isEmpty())
			return false;
		if (label == null || label.isEmpty())
			return false;
		if (triggers == null || triggers.isEmpty())
			return false;
		if (actions == null || actions.isEmpty())
			return false;
		
		return true;
	}
	
	
}
