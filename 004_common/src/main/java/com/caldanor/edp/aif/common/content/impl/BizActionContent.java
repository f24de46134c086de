/*
 * Holds a BizActionEntity and adds no fields of its own; it only names BizActionEntity as the
 * class the inherited loader uses to rebuild the "entity" attribute.
 */
package com.caldanor.edp.aif.common.content.impl;

import com.caldanor.edp.aif.common.content.IBizActionContent;
import com.caldanor.edp.aif.common.entity.impl.BizActionEntity;

/** 
 类名:BizActionContent.java

 业务操作内容
*/
public class BizActionContent extends Content<BizActionEntity> implements IBizActionContent {
    //region EntityClass
    @Override
    protected Class<BizActionEntity> GetEntityClass() {
        return BizActionEntity.class;
    }
    //endregion
}
