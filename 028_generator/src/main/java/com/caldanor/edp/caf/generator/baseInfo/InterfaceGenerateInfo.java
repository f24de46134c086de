/*
 * Marks its declaration as an interface for TypeGeneratorInfo and offers a factory method.
 */
package com.caldanor.edp.caf.generator.baseInfo;

public class InterfaceGenerateInfo extends TypeGeneratorInfo {
	@Override
	protected Boolean getIsInterface() {
		return true;
	}

	public static InterfaceGenerateInfo create(){
		return new InterfaceGenerateInfo();
	}

}
