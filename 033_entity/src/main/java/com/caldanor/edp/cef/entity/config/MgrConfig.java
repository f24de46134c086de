package com.caldanor.edp.cef.entity.config;

/**
 * Where a manager class lives: its assembly (jar) and class name.
 */
public class MgrConfig {
	private String assembly;
	private String className;

	public String getAssembly() {
		return assembly;
	}

	public void setAssembly(String value) {
		assembly = value;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String value) {
		className = value;
	}
}
