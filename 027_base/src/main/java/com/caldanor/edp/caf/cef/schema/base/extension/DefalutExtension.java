package com.caldanor.edp.caf.cef.schema.base.extension;

/**
 * 默认扩展
 */
public class  DefalutExtension extends BaseExtension {

}
