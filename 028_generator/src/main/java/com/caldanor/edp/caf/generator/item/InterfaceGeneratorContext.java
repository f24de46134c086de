/*
 * Interface context that narrows the stored item info to InterfaceGenerateInfo and exposes its
 * getter and setter publicly.
 */
package com.caldanor.edp.caf.generator.item;

import com.caldanor.edp.caf.generator.baseInfo.InterfaceGenerateInfo;

public class InterfaceGeneratorContext extends ItemGeneratorContext {
	@Override
	public InterfaceGenerateInfo getItemInfo(){
		return (InterfaceGenerateInfo)super.getItemInfo();
	}
	public void setItemInfo(InterfaceGenerateInfo value){
		super.setItemInfo(value);
	}
}
