/*
 * Declares lookups that, for one EAPI id, return its route endpoint and the Java code of its
 * service and implementation.
 */
package com.caldanor.edp.sgf.runtime.customize.vo;

public interface EapiRuntimeCustomizedJavaCode {
    /**
     * 获取EAPI路由地址
     */
    String getEapiServiceEndPoint(String eapiId);
    /**
     * 获取EAPI服务代码
     */
    JavaCodeInfo getEapiServiceJavaCode(String eapiId);
    /**
     * 获取EAPI服务实现代码
     */
    JavaCodeInfo getEapiServiceImplJavaCode(String eapiId);
}
