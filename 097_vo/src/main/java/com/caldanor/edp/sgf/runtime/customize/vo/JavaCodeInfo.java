package com.caldanor.edp.sgf.runtime.customize.vo;

/**
 * Java code of an eapi service or of its implementation, as EapiRuntimeCustomizedJavaCode returns it.
 */
public class JavaCodeInfo {
}
