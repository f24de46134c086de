/*
 * Wraps one CompilationUnitInfo; addImport, setPackageName and setFilePath forward straight to it
 * without any checks of their own. setCompilationUnitInfo must therefore be called before any of
 * them, or they throw NullPointerException.
 */
package com.caldanor.edp.caf.generator.compileunit;

import com.caldanor.edp.caf.generator.BaseGeneratorContext;
import com.caldanor.edp.caf.generator.baseInfo.CompilationUnitInfo;

/**
 * Holds the compilation unit being built; imports, package and path are passed on to it.
 */
public class CompileUnitGeneratorContext extends BaseGeneratorContext {
	private CompilationUnitInfo compilationUnitInfo;

	public CompilationUnitInfo getCompilationUnitInfo() {
		return compilationUnitInfo;
	}

	public void setCompilationUnitInfo(CompilationUnitInfo compilationUnitInfo) {
		this.compilationUnitInfo = compilationUnitInfo;
	}

	public void addImport(String importName) {
		compilationUnitInfo.addImport(importName);
	}

	public void setPackageName(String packageName) {
		compilationUnitInfo.setPackageName(packageName);
	}

	public void setFilePath(String filePath) {
		compilationUnitInfo.setFilePath(filePath);
	}
}
