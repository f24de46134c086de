/*
 * Holds a LastModifiedBy association value: a key string plus its code and name, each in a
 * package-private field with a JSON-named getter and setter. getValue exposes the key for
 * IAuthFieldValue and drives equals. innerGetValue and innerSetValue map property names to these
 * accessors.
 */
package com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.cef.entity.accessor.base.AccessorComparer;
import com.caldanor.edp.cef.entity.entity.AssoInfoBase;
import com.caldanor.edp.cef.spi.entity.IAuthFieldValue;

public class LastModifiedByInfo extends AssoInfoBase implements IAuthFieldValue {
    @JsonProperty("lastModifiedBy")
    public String getLastModifiedBy() {
        return LastModifiedByfields;
    }

    public void setLastModifiedBy(String value) {
        LastModifiedByfields = value;
    }

    String LastModifiedByfields;
    @JsonProperty("lastModifiedBy_Code")
    public String getLastModifiedBy_Code() {
        return LastModifiedBy_Codefields;
    }

    public void setLastModifiedBy_Code(String value) {
        LastModifiedBy_Codefields = value;
    }

    String LastModifiedBy_Codefields;
    @JsonProperty("lastModifiedBy_Name")
    public String getLastModifiedBy_Name() {
        return LastModifiedBy_Namefields;
    }

    public void setLastModifiedBy_Name(String value) {
        LastModifiedBy_Namefields = value;
    }

    String LastModifiedBy_Namefields;

    public String getValue() {
        return getLastModifiedBy();
    }

    /**
     * Compares only getValue, so two instances with the same key but a different code or name are
     * equal. A null argument gives false, and an argument that is not an IAuthFieldValue throws
     * ClassCastException.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        return AccessorComparer.equals(getValue(), ((IAuthFieldValue)obj).getValue());
    }
    @Override
    protected Object innerGetValue(String propName)
    {
        // Matching is exact and case-sensitive, so the JSON name "lastModifiedBy" is not accepted.
        // An unknown name throws RuntimeException.
        switch (propName)
        {
            case "LastModifiedBy":
                return getLastModifiedBy();
		case "LastModifiedBy_Code":
			return getLastModifiedBy_Code();
		case "LastModifiedBy_Name":
			return getLastModifiedBy_Name();
        }
        throw new RuntimeException("属性名不存在：" + propName);
    }

    @Override
    protected void innerSetValue(String propName, Object value)
    {
        switch (propName)
        {
            case "LastModifiedBy":
			// A non-String value throws ClassCastException, while null passes through and clears
			// the field.
			setLastModifiedBy((String) value);
		    break;
		case "LastModifiedBy_Code":
			setLastModifiedBy_Code((String) value);
		    break;
		case "LastModifiedBy_Name":
			setLastModifiedBy_Name((String) value);
           break;
		default:
			throw new RuntimeException("属性名不存在：" + propName);
}
    }
}
