/*
 * Contract for an object with three int states, off 0, on 1 and undefined -1, that can be set,
 * read or toggled.
 */
package com.renmevel.util.ui.triStateToggle;

public interface Statable {
	static final int STATE_UNDEF = -1;
	static final int STATE_ON = 1;
	static final int STATE_OFF = 0;

	public void setState(int state);
	public void toggle();
	public int getState();
}
