/*
 * Adds an optional @Override marker and a body to the method built by MethodGenerateInfo.
 */
package com.caldanor.edp.caf.generator.baseInfo;

import org.eclipse.jdt.core.dom.Block;

public class ClassMethodGenerateInfo extends MethodGenerateInfo {
	private Block block;

	public void setBlock(Block block) {
		this.block = block;
	}

	private boolean isOverride = false;

	public void setOverride(boolean override) {
		isOverride = override;

	}

	@Override
	public void generate() {
		if (isOverride) {
			// Added before super.generate() so the parent can include it when it builds the
			// modifiers.
			AnnotationInfo overrideInfo = new AnnotationInfo();
			overrideInfo.setAnnotationType(AnnotationType.Marker);
			overrideInfo.setTypeInfo(new TypeInfo(Override.class));
			super.addAnnotationInfo(overrideInfo);
		}
		super.generate();
		// The body is attached after the parent creates methodResult; a null block leaves the
		// method without a body.
		this.methodResult.setBody(block);
	}

}
