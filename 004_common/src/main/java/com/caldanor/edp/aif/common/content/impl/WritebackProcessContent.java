/*
 * Holds a WritebackProcessEntity and adds no fields; it only names WritebackProcessEntity as the
 * class the inherited loader uses to rebuild the "entity" attribute.
 */
package com.caldanor.edp.aif.common.content.impl;

import com.caldanor.edp.aif.common.content.IWritebackProcessContent;
import com.caldanor.edp.aif.common.entity.impl.WritebackProcessEntity;

/** 
 类名:WritebackProcessContent.java

 回写流程内容
*/
public class WritebackProcessContent extends Content<WritebackProcessEntity> implements IWritebackProcessContent {
    //region EntityClass
    @Override
    protected Class<WritebackProcessEntity> GetEntityClass() {
        return WritebackProcessEntity.class;
    }
    //endregion
}
