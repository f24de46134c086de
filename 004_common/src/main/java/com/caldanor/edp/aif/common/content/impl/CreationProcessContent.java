/*
 * Holds a CreationProcessEntity and adds no fields; it only names CreationProcessEntity as the
 * class the inherited loader uses to rebuild the "entity" attribute.
 */
package com.caldanor.edp.aif.common.content.impl;

import com.caldanor.edp.aif.common.content.ICreationProcessContent;
import com.caldanor.edp.aif.common.entity.impl.CreationProcessEntity;

/** 
 类名:CreationProcessContent.java

 源数据生成流程内容
*/
public class CreationProcessContent extends Content<CreationProcessEntity> implements ICreationProcessContent {
    //region EntityClass
    @Override
    protected Class<CreationProcessEntity> GetEntityClass() {
        return CreationProcessEntity.class;
    }
    //endregion
}
