/*
 * Builds an annotation type declaration from the inherited name, body declarations, keyword
 * modifiers and annotations, plus @Target and @Retention made from the targets list and retention
 * policy. generate stores the node both in typeResult and in the inherited typeDeclarationResult,
 * so callers can read it either way. Both targets and retention must be set before generate, since
 * both are dereferenced unconditionally.
 */
package com.caldanor.edp.caf.generator.baseInfo;

import com.caldanor.edp.caf.generator.utils.ExpressionUtils;

import java.lang.annotation.ElementType;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.eclipse.jdt.core.dom.AbstractTypeDeclaration;
import org.eclipse.jdt.core.dom.Annotation;
import org.eclipse.jdt.core.dom.AnnotationTypeDeclaration;
import org.eclipse.jdt.core.dom.ArrayInitializer;
import org.eclipse.jdt.core.dom.Modifier;
import org.eclipse.jdt.core.dom.QualifiedName;

public class AnnotationTypeGenerateInfo extends TypeGeneratorInfo {
	private List<ElementType> targets;

	private RetentionPolicy retention;
	private AnnotationTypeDeclaration typeResult;

	public void setTargets(List<ElementType> targets) {
		this.targets = targets;
	}

	public void setRetention(RetentionPolicy retention) {
		this.retention = retention;
	}


	@Override
	protected Boolean getIsInterface() {
		return false;
	}

	@Override
	public AbstractTypeDeclaration getTypeResult() {
		return typeResult;
	}

	@Override
	public void generate() {

		typeResult = ast.newAnnotationTypeDeclaration();

		// Body declaration nodes must belong to ast and have no parent yet, as JDT requires for
		// any node added to a child list.
		typeResult.bodyDeclarations().addAll(bodyDeclarations);
		typeResult.setName(ast.newSimpleName(typeName));

		// Modifier order is @Target, @Retention, then keywords, then the other annotations, which
		// is also the order they print in.
		typeResult.modifiers().add(this.getTargetAnnotation());
		typeResult.modifiers().add(this.getRetentionAnnotation());

		if (modifiers != null) {
			for (Modifier.ModifierKeyword modifier : modifiers) {
				typeResult.modifiers().add(ast.newModifier(modifier));
			}
		}

		if (attributes != null) {
			for (AnnotationInfo attributeInfo : attributes) {
				typeResult.modifiers().add(attributeInfo.getAnnotation(ast));
			}
		}

		typeDeclarationResult = typeResult;
	}

	private Annotation getTargetAnnotation() {
		AnnotationInfo targetInfo = new AnnotationInfo();
		targetInfo.setAnnotationType(AnnotationType.SingleMember);
		TypeInfo typeInfo = new TypeInfo("Target");
		typeInfo.setTypePackageName("java.lang.annotation");
		targetInfo.setTypeInfo(typeInfo);
		ArrayInitializer initializer = ast.newArrayInitializer();
		// Each constant becomes a qualified name built by ExpressionUtils from ElementType and the
		// constant's name, so targets [TYPE, METHOD] give a two-element array initializer and an
		// empty list gives an empty one.
		for (ElementType elementType : targets) {

			QualifiedName qualifiedName = ExpressionUtils.getQualifiedName(ast, "ElementType", elementType.name());
			initializer.expressions().add(qualifiedName);
		}
		targetInfo.setSingleParam(initializer);
		return targetInfo.getAnnotation(ast);
	}

	private Annotation getRetentionAnnotation() {
		AnnotationInfo retentionInfo = new AnnotationInfo();
		retentionInfo.setAnnotationType(AnnotationType.SingleMember);
		TypeInfo typeInfo = new TypeInfo("Retention");
		typeInfo.setTypePackageName("java.lang.annotation");
		retentionInfo.setTypeInfo(typeInfo);
		// Retention takes a single policy value rather than an array.
		retentionInfo.setSingleParam(ExpressionUtils.getQualifiedName(ast, "RetentionPolicy", retention.name()));
		return retentionInfo.getAnnotation(ast);
	}
}
