/*
 * Config entity contract: a free-form content string, plus a tag string formatted as a JSON array
 * of keys.
 */
package com.caldanor.edp.aif.common.entity;

/** 
 类名:IAifConfigEntity.java

 常用配置
*/
public interface IAifConfigEntity extends IEntity {
    /** 
     内容

      供扩展用
    */
    String getContent();

    void setContent(String value);

    /** 
     标签

      格式（json数组）：["key1","key2"]
    */
    String getTag();

    void setTag(String value);
}
