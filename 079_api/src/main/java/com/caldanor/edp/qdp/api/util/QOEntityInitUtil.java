/*
 * Static helpers that build query object metadata entries and put them into collections the caller
 * owns. Properties go into a map keyed by code, so a second call with the same code replaces the
 * earlier property. Enum infos and parameters are appended to lists, so repeated entries are kept.
 * None of the helpers checks its arguments.
 */
package com.caldanor.edp.qdp.api.util;

import com.caldanor.edp.qdp.api.queryentity.EnumType;
import com.caldanor.edp.qdp.api.queryentity.I18nResourceInfo;
import com.caldanor.edp.qdp.api.queryentity.ObjectType;
import com.caldanor.edp.qdp.api.queryentity.ParamType;
import com.caldanor.edp.qdp.api.queryentity.QOEnumInfo;
import com.caldanor.edp.qdp.api.queryentity.QOParameter;
import com.caldanor.edp.qdp.api.queryentity.QOProperty;
import com.caldanor.edp.qdp.api.queryentity.UdtType;

import java.util.HashMap;
import java.util.List;

public class QOEntityInitUtil {

    /**
     * The QOProperty constructor takes name before code, the reverse of this method's parameter
     * order.
     */
    public static void putProperties(HashMap<String, QOProperty> properties,
                                     String code,
                                     String name,
                                     String type,
                                     Object defaultValue,
                                     String aggFunc) {
        QOProperty property = new QOProperty(name, code, type, defaultValue, aggFunc);
        properties.put(code, property);
    }

    /**
     * 创建了资源信息的QOProperty
     */
    public static void putProperties(HashMap<String, QOProperty> properties,
                                     String code,
                                     String name,
                                     String type,
                                     Object defaultValue,
                                     String aggFunc,
                                     String resourceItemCode,
                                     String resourceFileName,
                                     String suCode) {
        // Bundles the three resource arguments into one I18nResourceInfo, which the property
        // carries.
        I18nResourceInfo resourceInfo = new I18nResourceInfo(resourceItemCode, resourceFileName, suCode);
        QOProperty property = new QOProperty(name, code, type, defaultValue, aggFunc, resourceInfo);
        properties.put(code, property);
    }

    /**
     * Each call appends a new entry, even when the code is already in the list.
     */
    public static void addEnumInfos(List<QOEnumInfo> enumInfos, String code, String labelID, EnumType enumType, String udtID) {
        QOEnumInfo enumInfo = new QOEnumInfo(code, labelID, enumType, udtID);
        enumInfos.add(enumInfo);
    }

    public static void addQOParameters(List<QOParameter> qoParameters, String code, ParamType paramType, ObjectType objectType, String parentCode, boolean isUdt) {
        QOParameter qoParameter = new QOParameter(code, paramType, objectType, parentCode, isUdt);
        qoParameters.add(qoParameter);
    }

    /**
     * Same as the overload above, but also passes the UdtType to the QOParameter.
     */
    public static void addQOParameters(List<QOParameter> qoParameters, String code, ParamType paramType, ObjectType objectType, String parentCode, boolean isUdt, UdtType udtType) {
        QOParameter qoParameter = new QOParameter(code, paramType, objectType, parentCode, isUdt, udtType);
        qoParameters.add(qoParameter);
    }
}
