package com.caldanor.edp.cef.api;

/**
 * 定义服务类无返回时调用后会返回此对象
 */
public class VoidReturnType {
}
