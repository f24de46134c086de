/*
 * doGenerate reads the property name and type once, imports the type if it needs it, and builds
 * three members in this generator's ast: a private field, a getter returning this.name, and a
 * setter assigning its parameter value to this.name. Each member comes from its own info object
 * and is passed to the parent ItemInfoGenerator in the order field, getter, setter. The getter and
 * setter take their modifiers from getAccessModifiers, while the field is always private.
 */
package com.caldanor.edp.caf.generator.property;

import com.caldanor.edp.caf.generator.BaseGenerator;
import com.caldanor.edp.caf.generator.BaseGeneratorContext;
import com.caldanor.edp.caf.generator.baseInfo.ClassMethodGenerateInfo;
import com.caldanor.edp.caf.generator.baseInfo.FieldGenerateInfo;
import com.caldanor.edp.caf.generator.baseInfo.TypeInfo;
import com.caldanor.edp.caf.generator.item.ItemInfoGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.eclipse.jdt.core.dom.Assignment;
import org.eclipse.jdt.core.dom.Block;
import org.eclipse.jdt.core.dom.FieldAccess;
import org.eclipse.jdt.core.dom.Modifier;
import org.eclipse.jdt.core.dom.ReturnStatement;

/**
 * Builds one property: a private field named after it, with a getter and a setter, e.g. name of
 * String gives getName() and setName(String value). All three are added to the type of its parent
 * generator.
 */
public abstract class ClassPropertyGenerator extends BaseGenerator {
	@Override
	protected final BaseGeneratorContext createContext() {
		return new BaseGeneratorContext();
	}

	/**
	 * The field name, in lower camel case.
	 */
	protected abstract String getPropertyName();

	protected abstract TypeInfo getPropertyType();

	/**
	 * Modifiers of the getter and setter.
	 */
	protected ArrayList<Modifier.ModifierKeyword> getAccessModifiers() {
		return new ArrayList<>(Arrays.asList(Modifier.ModifierKeyword.PUBLIC_KEYWORD));
	}

	@Override
	protected void doGenerate() {
		String name = getPropertyName();
		TypeInfo type = getPropertyType();
		if (type.needImport()) {
			addImport(type.getTypeFullName());
		}
		// Upper-cases only the first character, e.g. orderNo gives OrderNo for getOrderNo and
		// setOrderNo; an empty name throws StringIndexOutOfBoundsException here.
		String accessorSuffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		ItemInfoGenerator parent = (ItemInfoGenerator) getParentGenerator();

		FieldGenerateInfo field = new FieldGenerateInfo();
		field.setAst(ast);
		field.setFieldName(name);
		field.setFieldType(type);
		field.setModifiers(new ArrayList<>(Arrays.asList(Modifier.ModifierKeyword.PRIVATE_KEYWORD)));
		field.generate();
		parent.addChildSyntax(field.getFieldResult());

		ReturnStatement returnField = ast.newReturnStatement();
		// thisField is called again for each use because a JDT node can have only one parent, so
		// the getter and the setter each need their own this.name.
		returnField.setExpression(thisField(name));
		ClassMethodGenerateInfo getter = accessor("get" + accessorSuffix, type, returnField);
		getter.generate();
		parent.addChildSyntax(getter.getMethodResult());

		Assignment assignment = ast.newAssignment();
		assignment.setLeftHandSide(thisField(name));
		// The parameter is always named value, matching the key put into the setter's parameter
		// map below.
		assignment.setRightHandSide(ast.newSimpleName("value"));
		ClassMethodGenerateInfo setter = accessor("set" + accessorSuffix, null, ast.newExpressionStatement(assignment));
		LinkedHashMap<String, TypeInfo> parameters = new LinkedHashMap<>();
		parameters.put("value", type);
		setter.setParameters(parameters);
		setter.generate();
		parent.addChildSyntax(setter.getMethodResult());
	}

	/**
	 * Builds this.name as a FieldAccess, so the field is still reached when a parameter has the
	 * same name, e.g. a property called value.
	 */
	private FieldAccess thisField(String name) {
		FieldAccess access = ast.newFieldAccess();
		access.setExpression(ast.newThisExpression());
		access.setName(ast.newSimpleName(name));
		return access;
	}

	/**
	 * Wraps one statement in a new block and returns an info that is not yet generated, so the
	 * caller can still add parameters, as the setter does.
	 */
	private ClassMethodGenerateInfo accessor(String methodName, TypeInfo returnType, org.eclipse.jdt.core.dom.Statement statement) {
		ClassMethodGenerateInfo info = new ClassMethodGenerateInfo();
		info.setAst(ast);
		info.setMethodName(methodName);
		info.setReturnType(returnType);
		info.setModifiers(getAccessModifiers());
		Block body = ast.newBlock();
		body.statements().add(statement);
		info.setBlock(body);
		return info;
	}
}
