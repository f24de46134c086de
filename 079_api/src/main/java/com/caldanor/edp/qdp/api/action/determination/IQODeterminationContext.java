package com.caldanor.edp.qdp.api.action.determination;

import com.caldanor.edp.qdp.api.queryresult.IQOData;

/**
 * 查询前后确定性操作的上下文
 */
public interface IQODeterminationContext {
    /**
     * 确定性操作时当前的数据对象
     */
    IQOData getData();
}
