/*
 * Builds one JDT annotation node of the chosen kind from a type name and its values. getAnnotation
 * takes the target AST, runs generate and returns the fresh node, so each call yields a new node
 * owned by that AST. Normal annotations get one member-value pair per params entry, single-member
 * ones get singleParam, and marker ones get only the name.
 */
package com.caldanor.edp.caf.generator.baseInfo;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.Annotation;
import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.MarkerAnnotation;
import org.eclipse.jdt.core.dom.MemberValuePair;
import org.eclipse.jdt.core.dom.NormalAnnotation;
import org.eclipse.jdt.core.dom.SimpleName;
import org.eclipse.jdt.core.dom.SingleMemberAnnotation;

public class AnnotationInfo extends BaseGenerateInfo {

	private TypeInfo typeInfo;

	public void setSingleParam(Expression singleParam) {
		this.singleParam = singleParam;
	}

	public void setTypeInfo(TypeInfo typeInfo) {
		this.typeInfo = typeInfo;
	}

	public TypeInfo getTypeInfo() {
		return typeInfo;
	}

	/**
	 * Normal unless changed, so a fresh info with no params yields an annotation with no member
	 * pairs.
	 */
	private AnnotationType annotationType = AnnotationType.Normal;

	public void setAnnotationType(AnnotationType annotationType) {
		this.annotationType = annotationType;
	}

	private HashMap<String, Expression> params = new HashMap<>();

	public HashMap<String, Expression> getParams() {
		return params;
	}

	public void setParams(HashMap<String, Expression> params) {
		this.params = params;
	}

	private Annotation annotation;

	@Override
	void generate() {
		switch (annotationType) {
			case Normal:
				annotation = getNormalAnnotation();
				break;
			case Marker:
				annotation = getMarkerAnnotation();
				break;
			case SingleMember:
				annotation = getSingleMemberAnnotation();
				break;
			default:
				annotation = null;
				break;
		}
	}

	private Expression singleParam;

	private SingleMemberAnnotation getSingleMemberAnnotation() {
		SingleMemberAnnotation singleAnnotation = ast.newSingleMemberAnnotation();
		// Marker and single-member kinds use newSimpleName, which rejects a dotted name, while the
		// normal kind uses newName and accepts a qualified one such as a.b.Check.
		singleAnnotation.setTypeName(ast.newSimpleName(typeInfo.getTypeName()));
		// copySubtree lets the same expression be reused across annotations and ASTs; singleParam
		// must be set before this kind is built.
		singleAnnotation.setValue((Expression) ASTNode.copySubtree(ast, singleParam));
		return singleAnnotation;
	}

	private MarkerAnnotation getMarkerAnnotation() {
		MarkerAnnotation markerAnnotation = ast.newMarkerAnnotation();
		markerAnnotation.setTypeName(ast.newSimpleName(typeInfo.getTypeName()));
		return markerAnnotation;
	}

	private NormalAnnotation getNormalAnnotation() {
		try {
			NormalAnnotation normalAnnotation = ast.newNormalAnnotation();
			normalAnnotation.setTypeName(ast.newName(typeInfo.getTypeName()));

			// HashMap iteration order, not insertion order, decides the order of the pairs in the
			// output.
			for (Map.Entry<String, Expression> item : params.entrySet()) {
				SimpleName key = ast.newSimpleName(item.getKey());
				MemberValuePair member = ast.newMemberValuePair();
				member.setName(key);
				member.setValue((Expression) ASTNode.copySubtree(ast, item.getValue()));
				normalAnnotation.values().add(member);
			}
			return normalAnnotation;
		}
		catch (RuntimeException e) {
			throw e;
		}
	}

	public Annotation getAnnotation(AST ast) {
		// Replaces this info's AST so the node can be added to declarations in the caller's AST.
		this.ast = ast;
		this.generate();
		return annotation;
	}

}
