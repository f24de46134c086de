/*
 * Base for query-result rows that keep their columns in a dynamic property set instead of fixed
 * fields. getValue and setValue pass names through StringUtils.toCamelCase before touching the
 * set. copy returns whatever the subclass's copySelf builds, and that method may use copyTo to
 * carry the properties over.
 */
package com.caldanor.edp.qdp.entity.entitydata;

import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.dynamicProp.DynamicPropSetImpl;
import com.caldanor.edp.cef.entity.entity.dynamicProp.IDynamicPropSet;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.entity.utils.StringUtils;

import java.util.List;

public abstract class AbstractQOData implements IQOData {
    private IDynamicPropSet dynamicPropSet = new DynamicPropSetImpl();

    @Override
    public IDynamicPropSet getDynamicPropSet() {
        return this.dynamicPropSet;
    }

    public abstract ICefData copySelf();

    /**
     * Copies under the stored names as they are and writes straight to the target's property set,
     * so no camel-casing is applied a second time.
     */
    protected void copyTo(IQOData data) {
        List<String> dynamicPropertys = this.getDynamicPropSet().getPropertyNames();
        for (String s : dynamicPropertys) {
            data.getDynamicPropSet().setValue(s, this.dynamicPropSet.getValue(s));
        }
    }


    public List<String> getPropertyNames(){
       return dynamicPropSet.getPropertyNames();
    }

    /**
     * Returns null alike for a missing name, a stored null or any exception from the set.
     */
    public Object getValue(String propName){
        Object value=null;
        try {
            if (!dynamicPropSet.contains(StringUtils.toCamelCase(propName))){
                return null;
            }
            value=dynamicPropSet.getValue(StringUtils.toCamelCase(propName));
        }catch (Exception e){
            return null;
        }

        return value;
    }

    public void setValue(String propName,Object value){
        dynamicPropSet.setValue(StringUtils.toCamelCase(propName),value);
    }

    public ICefData copy() {
        return this.copySelf();
    }

}
