/*
 * A package-level annotation kept at runtime; it has a single required configType member naming a
 * class, which reflection over the package can read.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PACKAGE)
@Retention(RetentionPolicy.RUNTIME)
public @interface CefConfigAttribute {
    //region 额外属性begin
    /// <summary>
    /// 额外属性的扩展类型
    /// </summary>
    Class configType();
    //endregion 额外属性begin

}
