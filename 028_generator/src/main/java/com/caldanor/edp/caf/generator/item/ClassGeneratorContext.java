/*
 * Class context that narrows the stored item info to ClassGenerateInfo. getItemInfo casts, so any
 * other info type would throw ClassCastException there.
 */
package com.caldanor.edp.caf.generator.item;

import com.caldanor.edp.caf.generator.baseInfo.ClassGenerateInfo;

public class ClassGeneratorContext extends ItemGeneratorContext {
	@Override
	protected ClassGenerateInfo getItemInfo(){
		return (ClassGenerateInfo)super.getItemInfo();
	}
	void setItemInfo(ClassGenerateInfo value){
		super.setItemInfo(value);
	}
}
