package com.caldanor.edp.caf.cef.rt.api.service;

/**
 * Creates instances from a type name string, so callers must cast the returned Object.
 */
public interface ObjectCreateService {

    /**
     * 根据类型名称创建对象实例
     * @param className 类型名称
     * @return 创建的对象实例
     */
    public Object newInstance(String className);


}
