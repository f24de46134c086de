/*
 * Subclasses supply the field's name, type and modifiers through abstract hooks, and optionally an
 * initializer and annotations. doGenerate reads each hook once, registers the imports those types
 * need, fills the FieldGenerateInfo held in the context, and hands the built declaration to the
 * parent generator. createContext is final, so every subclass's context carries a
 * FieldGenerateInfo bound to this generator's ast.
 */
package com.caldanor.edp.caf.generator.field;

import com.caldanor.edp.caf.generator.BaseGenerator;
import com.caldanor.edp.caf.generator.BaseGeneratorContext;
import com.caldanor.edp.caf.generator.baseInfo.AnnotationInfo;
import com.caldanor.edp.caf.generator.baseInfo.FieldGenerateInfo;
import com.caldanor.edp.caf.generator.baseInfo.TypeInfo;
import com.caldanor.edp.caf.generator.item.ItemInfoGenerator;

import java.util.ArrayList;

import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.Modifier;

/**
 * Builds one field and adds it to the type of its parent generator.
 */
public abstract class FieldGenerator extends BaseGenerator {
	@Override
	protected FieldGeneratorContext getContext() {
		// The cast relies on the context being the FieldGeneratorContext made by createContext.
		return (FieldGeneratorContext) super.getContext();
	}

	@Override
	protected final BaseGeneratorContext createContext() {
		FieldGeneratorContext context = new FieldGeneratorContext();
		context.fieldInfo = new FieldGenerateInfo();
		context.fieldInfo.setAst(ast);
		return context;
	}

	protected abstract String getFieldName();

	protected abstract TypeInfo getFieldType();

	protected abstract ArrayList<Modifier.ModifierKeyword> getAccessModifiers();

	/**
	 * Null means the field has no initializer; the expression must come from this generator's AST.
	 */
	protected Expression getInitializer() {
		return null;
	}

	protected ArrayList<AnnotationInfo> getAttributeList() {
		return null;
	}

	@Override
	protected void doGenerate() {
		FieldGenerateInfo info = getContext().fieldInfo;
		TypeInfo fieldType = getFieldType();
		if (fieldType.needImport()) {
			addImport(fieldType.getTypeFullName());
		}
		// A null annotation list skips the import loop and is passed on to the field info as null.
		ArrayList<AnnotationInfo> attributes = getAttributeList();
		if (attributes != null) {
			for (AnnotationInfo attr : attributes) {
				if (attr.getTypeInfo().needImport()) {
					addImport(attr.getTypeInfo().getTypeFullName());
				}
			}
		}
		info.setFieldName(getFieldName());
		info.setFieldType(fieldType);
		info.setModifiers(getAccessModifiers());
		info.setAttributes(attributes);
		info.setInitializer(getInitializer());
		// The declaration exists only after generate, and the parent must be an ItemInfoGenerator,
		// or the cast on the next line throws ClassCastException.
		info.generate();
		((ItemInfoGenerator) getParentGenerator()).addChildSyntax(info.getFieldResult());
	}
}
