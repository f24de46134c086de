/*
 * Builds a class declaration through the shared type generation, then sets the superclass when one
 * was given.
 */
package com.caldanor.edp.caf.generator.baseInfo;

import org.eclipse.jdt.core.dom.TypeDeclaration;

public class ClassGenerateInfo extends TypeGeneratorInfo{

	private TypeInfo superClass;

	public void setSuperClass(TypeInfo superClass) {
		this.superClass = superClass;
	}

	public static ClassGenerateInfo create(){
		return new ClassGenerateInfo();

	}

	@Override
	protected Boolean getIsInterface() {
		return false;
	}

	@Override
	public void generate(){
		super.generate();

		if(superClass!=null){
			// The cast assumes super.generate() left a TypeDeclaration in typeDeclarationResult;
			// the superclass type is built in the same AST.
			TypeDeclaration type = (TypeDeclaration)this.typeDeclarationResult;
			type.setSuperclassType(superClass.getType(ast));
		}
	}
}
