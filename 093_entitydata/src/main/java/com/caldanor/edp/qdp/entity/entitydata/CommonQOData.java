/*
 * Concrete query-result row whose setValue can convert a value by a type suffix in the property
 * name before storing it under the camel-cased name part. It declares its own property set and
 * overrides every accessor and copyTo to use it, so copySelf yields a new row filled from that
 * set.
 */
package com.caldanor.edp.qdp.entity.entitydata;

import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.dynamicProp.DynamicPropSetImpl;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.api.util.ConvertUtil;
import com.caldanor.edp.qdp.entity.utils.StringUtils;

import java.sql.Clob;
import java.util.List;

public class CommonQOData extends AbstractQOData {
    /**
     * Every method of this class reads and writes this field, not the one declared in
     * AbstractQOData.
     */
    private DynamicPropSetImpl dynamicPropSet = new DynamicPropSetImpl();

    @Override
    public ICefData copySelf() {
        CommonQOData data = new CommonQOData();
        this.copyTo(data);
        return data;
    }

    @Override
    protected void copyTo(IQOData data) {
        List<String> dynamicPropertys = this.getDynamicPropSet().getPropertyNames();
        for (String s : dynamicPropertys) {
            data.getDynamicPropSet().setValue(s, this.dynamicPropSet.getValue(s));
        }
    }

    @Override
    public DynamicPropSetImpl getDynamicPropSet() {
        return dynamicPropSet;
    }

    @Override
    public Object getValue(String propName) {
        Object value = null;
        try {
            if (!dynamicPropSet.contains(StringUtils.toCamelCase(propName))) {
                return null;
            }
            value = dynamicPropSet.getValue(StringUtils.toCamelCase(propName));
        } catch (Exception e) {
            return null;
        }

        return value;
    }

    // 属性名形如 "名称&&类型" 时，按类型转换值
    @Override
    public void setValue(String propName, Object value) {
        // For example "amount&&decimal" stores ConvertUtil.toDecimal(value) under the camel-cased
        // "amount". A name with more than one "&&" skips this branch and is stored whole. So does
        // a trailing one such as "amount&&", because split drops the trailing empty part and
        // leaves one part.
        if (propName.contains("&&")) {
            String[] strs = propName.split("&&");
            if (strs.length == 2) {
                String valuePropName = strs[0];
                String type = strs[1];
                switch (type) {
                   case "string":
                   case "enum":
                       value = ConvertUtil.toString(value);
                       break;

                   case "text":
                       value = ConvertUtil.toText(value);
                       break;

                   case "bool":
                       value = ConvertUtil.toBoolean(value);
                       break;

                   case "int":
                       value = ConvertUtil.toInteger(value);
                       break;

                   case "decimal":
                       value = ConvertUtil.toDecimal(value);
                       break;

                   case "date":
                       value = ConvertUtil.toDate(value);
                       break;

                   case "dateTime":
                       value = ConvertUtil.toDateTime(value);
                       break;

                   // An unknown suffix keeps the value unchanged but still stores it under the
                   // name part alone.
                   default:
                       break;
                }
                dynamicPropSet.setValue(StringUtils.toCamelCase(valuePropName), value);
                return;
            }

        }
        // Clob values are turned into strings only on the plain-name path; a suffixed name is
        // converted only through its type case.
        if(value instanceof Clob){
            value = ConvertUtil.toString(value);
        }
        dynamicPropSet.setValue(StringUtils.toCamelCase(propName), value);
    }

    @Override
    public List<String> getPropertyNames() {
        return dynamicPropSet.getPropertyNames();
    }
}
