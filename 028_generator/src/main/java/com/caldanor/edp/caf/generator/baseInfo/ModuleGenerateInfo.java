/*
 * Holds a module name and a list of compilation unit infos. generate is empty, so units are only
 * written when something calls generate on each of them.
 */
package com.caldanor.edp.caf.generator.baseInfo;

import java.util.ArrayList;

public class ModuleGenerateInfo extends BaseGenerateInfo {
	private String moduleName;

	private ArrayList<CompilationUnitInfo> unitCollections = new ArrayList<>();

	public ArrayList<CompilationUnitInfo> getCompilationUnitCollections() {
		return unitCollections;
	}

	public void addCompilationUnit(CompilationUnitInfo unitInfo) {
		unitCollections.add(unitInfo);
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	@Override
	public void generate() {

	}
}
