package com.caldanor.edp.bef.api.parameter.save;

/**
 * Options of a save.
 */
public class SaveParameter {
	private boolean clearLock = true;

	public boolean getClearLock() {
		return clearLock;
	}

	public void setClearLock(boolean value) {
		clearLock = value;
	}
}
