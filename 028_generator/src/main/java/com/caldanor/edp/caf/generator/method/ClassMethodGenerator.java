/*
 * Subclasses describe a method through hooks: name, modifiers and body, plus, optionally, return
 * type, parameters, override flag, constructor flag and annotations. doGenerate collects every
 * type those hooks mention, imports the ones that need it, fills one ClassMethodGenerateInfo and
 * passes its declaration to the parent ItemInfoGenerator. The info object lives in the generator,
 * not in the context, and doGenerate relies on createContext having already bound it to this
 * generator's ast.
 */
package com.caldanor.edp.caf.generator.method;

import com.caldanor.edp.caf.generator.BaseGenerator;
import com.caldanor.edp.caf.generator.BaseGeneratorContext;
import com.caldanor.edp.caf.generator.baseInfo.AnnotationInfo;
import com.caldanor.edp.caf.generator.baseInfo.ClassMethodGenerateInfo;
import com.caldanor.edp.caf.generator.baseInfo.TypeInfo;
import com.caldanor.edp.caf.generator.item.ItemInfoGenerator;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.eclipse.jdt.core.dom.Block;
import org.eclipse.jdt.core.dom.Modifier;

/**
 * Builds one method, or a constructor when isConstructor is true, and adds it to the type of its
 * parent generator.
 */
public abstract class ClassMethodGenerator extends BaseGenerator {
	private final ClassMethodGenerateInfo methodInfo = new ClassMethodGenerateInfo();

	@Override
	protected final BaseGeneratorContext createContext() {
		methodInfo.setAst(ast);
		return new BaseGeneratorContext();
	}

	/**
	 * For a constructor, the class name.
	 */
	protected abstract String getMethodName();

	protected abstract ArrayList<Modifier.ModifierKeyword> getAccessModifiers();

	/**
	 * The body, built in this generator's AST; null leaves the method without one.
	 */
	protected abstract Block buildMethodBody();

	/**
	 * Null means void.
	 */
	protected TypeInfo getReturnType() {
		return null;
	}

	/**
	 * Parameter names and types, in declaration order.
	 */
	protected LinkedHashMap<String, TypeInfo> getParameters() {
		return new LinkedHashMap<>();
	}

	protected boolean getIsOverride() {
		return false;
	}

	protected boolean isConstructor() {
		return false;
	}

	protected ArrayList<AnnotationInfo> getAttributeList() {
		return null;
	}

	@Override
	protected void doGenerate() {
		TypeInfo returnType = getReturnType();
		LinkedHashMap<String, TypeInfo> parameters = getParameters();
		// Return, parameter and annotation types are pooled so that one loop decides the imports;
		// a type that appears twice is passed to addImport twice.
		ArrayList<TypeInfo> usedTypes = new ArrayList<>();
		if (returnType != null) {
			usedTypes.add(returnType);
		}
		// An override of getParameters may return null, which skips the parameter imports; the
		// null is still passed on through setParameters.
		if (parameters != null) {
			usedTypes.addAll(parameters.values());
		}
		ArrayList<AnnotationInfo> attributes = getAttributeList();
		if (attributes != null) {
			for (AnnotationInfo attr : attributes) {
				usedTypes.add(attr.getTypeInfo());
				methodInfo.addAnnotationInfo(attr);
			}
		}
		for (TypeInfo type : usedTypes) {
			if (type.needImport()) {
				addImport(type.getTypeFullName());
			}
		}
		methodInfo.setMethodName(getMethodName());
		methodInfo.setConstructor(isConstructor());
		methodInfo.setReturnType(returnType);
		methodInfo.setParameters(parameters);
		methodInfo.setModifiers(getAccessModifiers());
		methodInfo.setOverride(getIsOverride());
		// The body hook runs only after the imports are registered, and a null body is passed on
		// unchanged.
		methodInfo.setBlock(buildMethodBody());
		methodInfo.generate();
		((ItemInfoGenerator) getParentGenerator()).addChildSyntax(methodInfo.getMethodResult());
	}
}
