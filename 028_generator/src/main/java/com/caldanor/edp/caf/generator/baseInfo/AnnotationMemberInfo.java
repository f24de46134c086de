package com.caldanor.edp.caf.generator.baseInfo;

import java.util.List;

import org.eclipse.jdt.core.dom.Modifier;

/**
 * Name, type and modifiers of one member of an annotation type.
 */
public class AnnotationMemberInfo {
	private String name;
	private TypeInfo type;
	private List<Modifier.ModifierKeyword> modifiers;

	public void setName(String name) {
		this.name = name;
	}

	public void setType(TypeInfo type) {
		this.type = type;
	}

	public void setModifiers(List<Modifier.ModifierKeyword> modifiers) {
		this.modifiers = modifiers;
	}
}
