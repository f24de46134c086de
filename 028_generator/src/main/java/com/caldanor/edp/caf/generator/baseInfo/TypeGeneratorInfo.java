/*
 * Collects a type's name, modifiers, annotations, super interfaces and member declarations, and
 * generate builds a JDT TypeDeclaration from them in the inherited ast; subclasses choose between
 * class and interface through getIsInterface. Members must be added with addChildDeclaration
 * before generate, because generate moves the list into the node once. getTypeResult is null until
 * generate has run.
 */
package com.caldanor.edp.caf.generator.baseInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.dom.AbstractTypeDeclaration;
import org.eclipse.jdt.core.dom.BodyDeclaration;
import org.eclipse.jdt.core.dom.Modifier;
import org.eclipse.jdt.core.dom.TypeDeclaration;

/**
 * Describes one class or interface. The child generators add their members before generate builds
 * the type declaration.
 */
public abstract class TypeGeneratorInfo extends BaseGenerateInfo {
	protected String typeName;
	protected List<Modifier.ModifierKeyword> modifiers;
	protected List<AnnotationInfo> attributes;
	protected List<BodyDeclaration> bodyDeclarations = new ArrayList<>();
	protected AbstractTypeDeclaration typeDeclarationResult;
	private List<TypeInfo> superInterfaces = new ArrayList<>();

	/**
	 * Must not return null, because generate unboxes the result into setInterface.
	 */
	protected abstract Boolean getIsInterface();

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setModifiers(List<Modifier.ModifierKeyword> modifiers) {
		this.modifiers = modifiers;
	}

	public void setAttributes(List<AnnotationInfo> attributes) {
		this.attributes = attributes;
	}

	public void addSuperInterface(TypeInfo type) {
		superInterfaces.add(type);
	}

	public void addChildDeclaration(BodyDeclaration declaration) {
		bodyDeclarations.add(declaration);
	}

	public AbstractTypeDeclaration getTypeResult() {
		return typeDeclarationResult;
	}

	@Override
	public void generate() {
		TypeDeclaration type = ast.newTypeDeclaration();
		type.setInterface(getIsInterface());
		type.setName(ast.newSimpleName(typeName));
		addModifiers(type.modifiers(), attributes, modifiers);
		for (TypeInfo superInterface : superInterfaces) {
			type.superInterfaceTypes().add(superInterface.getType(ast));
		}
		// The member nodes themselves are attached, not copied, so they must come from the same
		// ast and must not already have a parent; JDT throws otherwise.
		type.bodyDeclarations().addAll(bodyDeclarations);
		typeDeclarationResult = type;
	}
}
