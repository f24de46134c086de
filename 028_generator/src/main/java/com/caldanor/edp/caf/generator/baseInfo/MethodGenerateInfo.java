/*
 * Collects a method's name, return type, modifiers, annotations and ordered parameters through
 * setters, and generate assembles them into a JDT MethodDeclaration in the inherited ast. The
 * result is read through getMethodResult, or by subclasses through the protected methodResult
 * field. Each generate call replaces methodResult with a new node, so it is null before the first
 * call.
 */
package com.caldanor.edp.caf.generator.baseInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.Modifier;
import org.eclipse.jdt.core.dom.SingleVariableDeclaration;

/**
 * Describes one method or constructor; generate builds its declaration without a body.
 */
public class MethodGenerateInfo extends BaseGenerateInfo {
	private String methodName;
	private TypeInfo returnType;
	private boolean isConstructor = false;
	private List<Modifier.ModifierKeyword> modifiers;
	private List<AnnotationInfo> annotations = new ArrayList<>();
	/**
	 * Parameter names and types, in declaration order.
	 */
	private LinkedHashMap<String, TypeInfo> parameters = new LinkedHashMap<>();
	/**
	 * Protected so subclasses can reach the node built by the latest generate call.
	 */
	protected MethodDeclaration methodResult;

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public void setReturnType(TypeInfo returnType) {
		this.returnType = returnType;
	}

	public void setConstructor(boolean constructor) {
		isConstructor = constructor;
	}

	public void setModifiers(List<Modifier.ModifierKeyword> modifiers) {
		this.modifiers = modifiers;
	}

	/**
	 * A null map is accepted and gives a method without parameters, because generate checks for
	 * null before iterating.
	 */
	public void setParameters(LinkedHashMap<String, TypeInfo> parameters) {
		this.parameters = parameters;
	}

	public void addAnnotationInfo(AnnotationInfo annotationInfo) {
		annotations.add(annotationInfo);
	}

	public MethodDeclaration getMethodResult() {
		return methodResult;
	}

	@Override
	public void generate() {
		methodResult = ast.newMethodDeclaration();
		methodResult.setConstructor(isConstructor);
		methodResult.setName(ast.newSimpleName(methodName));
		// A method without a return type returns void; a constructor has none.
		if (!isConstructor) {
			methodResult.setReturnType2(returnType == null ? new TypeInfo("void").getType(ast) : returnType.getType(ast));
		}
		addModifiers(methodResult.modifiers(), annotations, modifiers);
		if (parameters != null) {
			// Iterating the LinkedHashMap keeps the parameters in the order they were put, e.g.
			// {"id": String, "count": int} gives (String id, int count). Because names are map
			// keys, one name cannot appear twice, and putting an existing name again keeps its
			// first position.
			for (Map.Entry<String, TypeInfo> parameter : parameters.entrySet()) {
				SingleVariableDeclaration declaration = ast.newSingleVariableDeclaration();
				declaration.setName(ast.newSimpleName(parameter.getKey()));
				declaration.setType(parameter.getValue().getType(ast));
				methodResult.parameters().add(declaration);
			}
		}
	}
}
