/*
 * Carries the association data of a CreatedBy value: an ID plus its code and name, serialized
 * under createdBy, createdBy_Code and createdBy_Name. getValue returns the ID, and equals compares
 * only that ID. innerGetValue and innerSetValue let the base class read and write the three fields
 * by property name.
 */
package com.caldanor.edp.common.commonudt.udt.createdby.createdby.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.cef.entity.accessor.base.AccessorComparer;
import com.caldanor.edp.cef.entity.entity.AssoInfoBase;
import com.caldanor.edp.cef.spi.entity.IAuthFieldValue;

/** 
 关联信息
 
*/
public class CreatedByInfo extends AssoInfoBase implements IAuthFieldValue
{
	String CreatedByfields;
	String CreatedBy_Codefields;
	String CreatedBy_Namefields;
	@JsonProperty("createdBy")
	public String getCreatedBy()
	{
		return CreatedByfields;
	}
	public void setCreatedBy(String value)
	{
		CreatedByfields = value;
	}
	@JsonProperty("createdBy_Code")
	public String getCreatedBy_Code()
	{
		return CreatedBy_Codefields;
	}
	public void setCreatedBy_Code(String value)
	{
		CreatedBy_Codefields = value;
	}
	@JsonProperty("createdBy_Name")
	public String getCreatedBy_Name()
	{
		return CreatedBy_Namefields;
	}
	public void setCreatedBy_Name(String value)
	{
		CreatedBy_Namefields = value;
	}
	/** 
	获取值和普通值对象保持结构一致
	*/
	public String getValue()
	{
		return this.getCreatedBy();
	}

	/**
	 * Any non-null argument is cast to IAuthFieldValue, so another type fails the cast. Two infos
	 * with the same ID but a different code or name are equal.
	 */
	public boolean equals(Object obj)
	{
		if (obj == null) {
			return false;
		}
		else {
			return AccessorComparer.equals(getValue(), ((IAuthFieldValue)obj)
					.getValue());
		}
	}

	/**
	 * Keys are the capitalized property names such as CreatedBy_Code, not the JSON names. Any
	 * other name throws RuntimeException.
	 */
	protected Object innerGetValue(String propName){
       switch(propName){
           case "CreatedBy":
                   return this.getCreatedBy();
           case "CreatedBy_Code":
                   return this.getCreatedBy_Code();
           case "CreatedBy_Name":
                   return this.getCreatedBy_Name();
       }
       throw new RuntimeException("属性名不存在："+propName);
	}
	protected void innerSetValue(String propName,Object value){
       switch(propName){
           case "CreatedBy":
                   // Casts to String, so a non-String value throws ClassCastException, while null
                   // is stored as is.
                   this.setCreatedBy((String)value);
                   break;
           case "CreatedBy_Code":
                   this.setCreatedBy_Code((String)value);
                   break;
           case "CreatedBy_Name":
                   this.setCreatedBy_Name((String)value);
                   break;
            default:
                   throw new RuntimeException("属性名不存在："+propName);
       }
	}
}
