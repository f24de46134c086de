package com.caldanor.edp.caf.generator.item;

import com.caldanor.edp.caf.generator.BaseGeneratorContext;
import com.caldanor.edp.caf.generator.baseInfo.TypeGeneratorInfo;

import org.eclipse.jdt.core.dom.BodyDeclaration;

/**
 * Holds the type description being built. getName and addChildSyntax need it set first, which
 * ItemInfoGenerator.createContext does.
 */
public class ItemGeneratorContext extends BaseGeneratorContext
{
	private TypeGeneratorInfo privateItemInfo;
	
    protected TypeGeneratorInfo getItemInfo(){
    	return privateItemInfo;
    }
    protected void setItemInfo(TypeGeneratorInfo value){
    	privateItemInfo = value;
    }



	public final String getName()
	{
		return getItemInfo().getTypeName();
	}

	public final void addChildSyntax(BodyDeclaration childSyntax)
	{
		getItemInfo().addChildDeclaration(childSyntax);
	}


}
