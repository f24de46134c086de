package com.caldanor.edp.bef.api.parameter.save;

/**
 * Options of a save.
 */
public class SaveParameter {
	private boolean clearLock = true;

	public void setClearLock(boolean value) {
		clearLock = value;
	}
}
