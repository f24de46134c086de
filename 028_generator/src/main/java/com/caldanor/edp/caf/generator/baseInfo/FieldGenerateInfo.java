/*
 * Holds the parts of one field declaration, set through the setters, and generate turns them into
 * a JDT FieldDeclaration built in the inherited ast; getFieldResult returns null until generate
 * has run. The name and type must be set before generate, since it passes both straight to node
 * builders.
 */
package com.caldanor.edp.caf.generator.baseInfo;

import java.util.List;

import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.Modifier;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;

/**
 * Describes one field; generate builds its declaration, with the initializer when one is set.
 */
public class FieldGenerateInfo extends BaseGenerateInfo {
	private String fieldName;
	private TypeInfo fieldType;
	private List<Modifier.ModifierKeyword> modifiers;
	private List<AnnotationInfo> attributes;
	private Expression initializer;
	private FieldDeclaration fieldResult;

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public void setFieldType(TypeInfo fieldType) {
		this.fieldType = fieldType;
	}

	public void setModifiers(List<Modifier.ModifierKeyword> modifiers) {
		this.modifiers = modifiers;
	}

	public void setAttributes(List<AnnotationInfo> attributes) {
		this.attributes = attributes;
	}

	public void setInitializer(Expression initializer) {
		this.initializer = initializer;
	}

	public FieldDeclaration getFieldResult() {
		return fieldResult;
	}

	@Override
	public void generate() {
		VariableDeclarationFragment fragment = ast.newVariableDeclarationFragment();
		fragment.setName(ast.newSimpleName(fieldName));
		// A null initializer leaves the fragment without one, giving a plain declaration such as
		// int count;.
		fragment.setInitializer(initializer);
		fieldResult = ast.newFieldDeclaration(fragment);
		// The type node is built in the same ast as the declaration, because JDT rejects child
		// nodes that belong to a different AST.
		fieldResult.setType(fieldType.getType(ast));
		addModifiers(fieldResult.modifiers(), attributes, modifiers);
	}
}
