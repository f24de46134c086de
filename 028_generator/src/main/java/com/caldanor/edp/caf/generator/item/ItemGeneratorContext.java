/*
 * Context holding the info object for one type being generated. getName and addChildSyntax forward
 * to that object, so setItemInfo must have been called first, as ItemInfoGenerator.createContext
 * does.
 */
package com.caldanor.edp.caf.generator.item;

import com.caldanor.edp.caf.generator.BaseGeneratorContext;
import com.caldanor.edp.caf.generator.baseInfo.TypeGeneratorInfo;

import org.eclipse.jdt.core.dom.BodyDeclaration;

public class ItemGeneratorContext extends BaseGeneratorContext
{
	private TypeGeneratorInfo itemInfo;
	
    protected TypeGeneratorInfo getItemInfo(){
    	return itemInfo;
    }
    protected void setItemInfo(TypeGeneratorInfo value){
    	itemInfo = value;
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
