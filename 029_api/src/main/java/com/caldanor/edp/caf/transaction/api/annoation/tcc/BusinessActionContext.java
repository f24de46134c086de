/*
 * Gives a TCC action its named parameters and the identifiers of the transaction it runs in.
 * Values stored with putParameter are read back by name through getParameter, whose overloads
 * differ in how the target type is described: a plain class, Jackson type descriptions, a
 * reflective Type, or a collection class with element classes.
 */
package com.caldanor.edp.caf.transaction.api.annoation.tcc;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JavaType;

import java.lang.reflect.Type;

/**
 * 业务上下文
 */
public interface BusinessActionContext {

    /**
     * 指定业务参数
     */
    public void putParameter(String paramName,Object paramValue);

    /**
     * 获取TCC传入的参数
     * @param paramName 参数名
     * @param type 类型
     * @param <T> 泛型
     * @return 参数值
     */
    public <T> T getParameter(String paramName,Class<T> type);

    public <T> T getParameter(String paramName, TypeReference<T> type);

    public <T> T getParameter(String paramName,JavaType type);

    public <T> T getParameter(String paramName, Type type);

    /**
     * For a parameterized collection, for example a List of Long requested as List.class with
     * Long.class.
     */
    public <T> T getParameter(String paramName, Class<?> collectionClass, Class<?>... elementClasses);


    /**
     * 获取当前branch id
     */
    public String getBranchId();

    public String getXid();

    /**
     * 获取TCC名称
     * @return TCC名称
     */
    public String getActionName();

    public String getLogId();
}
