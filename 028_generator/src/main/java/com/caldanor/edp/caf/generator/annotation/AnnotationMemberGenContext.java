/*
 * Context holding the member info that an annotation member generator fills in by name, type and
 * modifiers.
 */
package com.caldanor.edp.caf.generator.annotation;

import com.caldanor.edp.caf.generator.BaseGeneratorContext;
import com.caldanor.edp.caf.generator.baseInfo.AnnotationMemberInfo;
import com.caldanor.edp.caf.generator.baseInfo.TypeInfo;

import java.util.ArrayList;

import org.eclipse.jdt.core.dom.Modifier;

public class AnnotationMemberGenContext extends BaseGeneratorContext {

	private AnnotationMemberInfo memberInfo;

	AnnotationMemberInfo getMemberGenInfo() {
		return memberInfo;
	}

	public void setMemberGenInfo(AnnotationMemberInfo memberInfo) {
		this.memberInfo = memberInfo;
	}

	/**
	 * Must be called after setMemberGenInfo, since it writes into that object instead of creating
	 * one.
	 */
	public final void initMemberInfo(String name, TypeInfo type, ArrayList<Modifier.ModifierKeyword> accessModifiers) {
		memberInfo.setName(name);
		memberInfo.setType(type);
		memberInfo.setModifiers(accessModifiers);
	}

}
