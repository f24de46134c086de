/*
 * Static helpers that turn imported spreadsheet rows into business entity data. reflexEntity
 * reaches a nested object through a public getter and builds one when it is absent.
 * getCefDataTypeMgr and getEntityData obtain the runtime managers and fresh entity data that
 * StoreInfoUtil caches. getElementType classifies an element so ConstructStrategyFactory can pick
 * a strategy. checkDefaultValue fills a blank cell from the element's configured default, parsed
 * to its data type.
 */
package com.caldanor.edp.dxc.common.excel.convert;

import com.caldanor.edp.cef.api.manager.ICefDataTypeManager;
import com.caldanor.edp.cef.designtime.api.entity.ClassInfo;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.commonmodel.api.ICMManager;
import com.caldanor.edp.dxc.common.excel.common.BefSessionOperator;
import com.caldanor.edp.dxc.common.excel.common.ServiceManager;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import com.caldanor.edp.udt.designtime.api.entity.UnifiedDataTypeDef;

import dxc.utils.common.date.DateHelper;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.ParseException;

public class ExtractUtil {
    /**
     * Calls the public no-argument getter named "get" plus label; if no such getter exists,
     * NoSuchMethodException propagates to the caller.
     */
    public static Object reflexEntity(Object object,String label) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException, InstantiationException {
        //通过类反射去构造子结构
        Class entity = object.getClass();
        Method method = entity.getMethod("get" + label);
        Object assObj = method.invoke(object);
        if(assObj == null){
            // When the getter returns null, the declared return type is built instead.
            // Class.toString gives text such as "class com.a.B", and the part after the first
            // space, "com.a.B", is loaded and created with its no-argument constructor. The new
            // object is returned but not set back on the entity, and an interface or abstract type
            // throws InstantiationException.
            String tempStr = method.getReturnType().toString();
            String infoStr = tempStr.substring(tempStr.indexOf(' ') + 1);
            Class infoClass = Class.forName(infoStr);
            assObj = infoClass.newInstance();
        }
        if(assObj == null){
            String errorMessage =String.format("数据转换获取字段{%s}实体信息异常", label);
            DxcLogHelper.error(errorMessage);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ConstructComplexData_Error,errorMessage,null, ExceptionLevel.Error);
        }
        return  assObj;

    }

    /**
     * Derives the manager namespace by dropping the last two dot-separated segments of the
     * generated class namespace and appending the UDT code. For example "a.b.c.d" with code
     * "Money" gives "a.b." and then "a.b.Money". A namespace with no dot makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public static ICefDataTypeManager getCefDataTypeMgr(UnifiedDataTypeDef unifiedDataType) throws DipCommonException {
        ICefDataTypeManager cefDataTypeManager = null;
        String code = unifiedDataType.getCode();
        ClassInfo classInfo = unifiedDataType.getGeneratedEntityClassInfo();
        String classNameSpace = classInfo.getClassNamespace();
        int tempIndex = classNameSpace.lastIndexOf('.');
        String tempString = classNameSpace.substring(0, tempIndex);
        String nameSpace = tempString.substring(0,tempString.lastIndexOf('.') + 1) + code;
        ServiceManager serviceManager = new ServiceManager();
        cefDataTypeManager = serviceManager.getUdtFactory().createManager(nameSpace);
        if(cefDataTypeManager!= null)
            return cefDataTypeManager;
        else{
            // The message reports the class namespace, not the derived one that was looked up.
            String errorMessage =String.format("未找到命名空间为{%s}的udt", classInfo.getClassNamespace());
            DxcLogHelper.error(errorMessage);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_OrganizeUdtData_Error,errorMessage,null, ExceptionLevel.Error);
        }
    }

    public static IEntityData getEntityData(String beType, String objCode) throws DipCommonException {
        IEntityData entityData = null;
        try{
            BefSessionOperator befSessionOperator = new BefSessionOperator();
            ICMManager icmManager = befSessionOperator.getIcmManager(beType);
            // A non-empty objCode creates child data for that code, while null or empty creates
            // root data. Any failure, including one from getIcmManager, is wrapped with its cause.
            if(objCode != null && !objCode.isEmpty())
                entityData = icmManager.createChildData(objCode,"");
            else
                entityData = icmManager.createData("");
            return entityData;
        }catch (Exception e){
            String errorMessage = "获取BE实体数据异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ConstructComplexData_Error, errorMessage, e, ExceptionLevel.Error);
        }
    }

    public static ElementType getElementType(CommonServiceElement element){
        // The order of the tests decides the type: UDT child elements win over enum values, and a
        // custom association wins over isUdt. For example, an element with UDT children that is
        // not an association is Multi_Udt even when isUdt is false.
        if(element.getUdtElements()!=null && element.getUdtElements().size() >0){
            if (element.isAssociation()) {
                if(element.getDxcAssociation().isCustomAssociation())
                    return ElementType.Custom_Association;
                if(element.isUdt())
                    return ElementType.Udt_Association;
                else
                    return ElementType.Ordinay_Association;
            } else
                return ElementType.Multi_Udt;
        }else if(element.getContainEnumValues() != null && element.getContainEnumValues().size()>0){
            if(element.isUdt())
                return ElementType.Udt_Enum;
            else
                return ElementType.Ordinay_Enum;
        }else {
            if(element.isUdt())
                return ElementType.Single_Udt;
            else
                return ElementType.Ordinay_Data;
        }
    }

    /**
     * Only a null or zero-length value takes the default; a single space has length 1 and is kept
     * as data.
     */
    public static boolean needDefaultValue(Object data,DxcCommonElement element){
        if(data != null && data.toString().length()>0 )
            return false;
        if(element.getDefaultValue()!=null && !element.getDefaultValue().isEmpty())
            return true;
        return false;
    }
    /**
     * Returns data unchanged unless needDefaultValue holds, and a null data type makes the switch
     * throw NullPointerException. Boolean yields true only for "true" in any case. Integer throws
     * NumberFormatException on text such as " 5", since only Decimal trims. Date and DateTime
     * share DateHelper.parse.
     */
    public static Object checkDefaultValue(Object data,DxcCommonElement element) throws ParseException {
        if(needDefaultValue(data,element)){
            switch (element.getDataType()){
                case Boolean:
                    data = Boolean.parseBoolean(element.getDefaultValue());
                    break;
                case Integer:
                    data = Integer.parseInt(element.getDefaultValue());
                    break;
                case Decimal:
                    // The default is parsed as written, so its scale and digits are kept.
                    data = new BigDecimal(element.getDefaultValue().trim());
                    break;
                case Date:
                    data = DateHelper.parse(element.getDefaultValue());
                    break;
                case DateTime:
                    data = DateHelper.parse(element.getDefaultValue());
                    break;
                default:
                    data = element.getDefaultValue();
                    break;
            }
        }
        return data;
    }

    
}
