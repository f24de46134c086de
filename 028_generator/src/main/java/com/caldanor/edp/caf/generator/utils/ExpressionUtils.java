/*
 * Holds a static helper that builds a qualifier-dot-name expression in a given AST, such as a
 * reference to an enum constant used as an annotation value.
 */
package com.caldanor.edp.caf.generator.utils;

import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.QualifiedName;

public class ExpressionUtils {
	/**
	 * For example, ("ElementType", "METHOD") gives ElementType.METHOD.
	 */
	public static QualifiedName getQualifiedName(AST ast, String qualifier, String name) {
		return ast.newQualifiedName(ast.newName(qualifier), ast.newSimpleName(name));
	}
}
