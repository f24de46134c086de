/*
 * Holds static helpers for the model: a generator of sequential element ids, a lookup from an XML
 * node's typeId attribute to the registered element class, and a conversion of raw values to the
 * basic data types. The id counter is shared state, and one lock guards every change to it.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.caldanor.edp.pmf.bpmn.BpmnException;
import com.caldanor.edp.pmf.bpmn.BpmnExceptionCodes;
import com.caldanor.edp.pmf.bpmn.model.mex.BasicDataTypes;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.w3c.dom.Element;

/**
 流程模型帮助类。
*/
public final class BpmnModelHelper
{
    //region 生成 id
    private static final Object generatedIdLocker = new Object();
    /**
     * Seeded once, when the class loads, with the current time as 17 digits, which fit in a long.
     * Each later value is that number plus the count of ids generated so far.
     */
    private static String generatedId = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"));

    /**
     生成一个 id编号。
     @return 唯一标识符。
    */
    public static String GenerateElementId()
    {
        synchronized (generatedIdLocker) {
            // Parsing, adding one and storing back all happen under the lock, so two callers never
            // get the same value. For example, a stored 12345 becomes 12346 and the call returns
            // "_12346".
            long num = Long.parseLong(generatedId);
            num += 1;
            generatedId = String.valueOf(num);
            return  "_" + generatedId;
        }
    }
    //endregion

    /** 
     获取流程元素类型。
     
     @param xmlElement 流程元素 xml 节点。
     @return 流程元素类型。
    */
    public static Type GetElementType(Element xmlElement)
    {
        // The attribute value goes straight to BpmnModelContext.GetElementType, which returns null
        // for a null id and throws for an unregistered one.
        String typeId = ExtensionMethod.getAttributeValue(xmlElement, BpmnModelConstants.CLR_NAMESPACE_URI, "typeId");
        return BpmnModelContext.GetElementType(typeId);    
    }

    /** 
     将客户端的数据类型的值转换成服务端相应的 CLR 类型的值。

     @param type 值类型
     @param clrValue 值
     @return 转换后的值。
    */
    public static Object ConvertToBasicDataTypeValue(BasicDataTypes type, Object clrValue)
    {
        // A null input yields null whatever the requested type.
        if (clrValue == null)
        {
            return null;
        }

        try
        {
            switch (type)
            {
                case String:
                    return String.valueOf(clrValue);
                case Integer:
                    // Parses the value's text, so "42" gives 42, while "4.5" throws
                    // NumberFormatException, which is reported as BPMN_0052.
                    return Integer.parseInt(clrValue.toString());
                case Decimal:
                    return new BigDecimal(clrValue.toString());
                case DateTime:
                    // The value is returned as it is, with no check that it holds a date.
                    return clrValue;
                case Boolean:
                    // A value that is not a Boolean fails the cast and is reported as BPMN_0052.
                    return (Boolean)clrValue;
                default:
                    throw new BpmnException(BpmnExceptionCodes.BPMN_0051.name(), "不支持的操作", null, null);
            }
        }
        catch (BpmnException e)
        {
            // Rethrown unchanged, so the unsupported-type error BPMN_0051 is not replaced by the
            // conversion error below.
            throw e;
        }
        catch (java.lang.Exception e)
        {
            throw new BpmnException(BpmnExceptionCodes.BPMN_0052.name(), "无法将给定的值转成 %1$s 基本数据类型。", new String[]{type.toString()}, null);
        }
    }
}
