/*
 * Plain holder for the distributed-computation flag, which is false until setUseDistribute is
 * called; ComputeConfig.loadConfig reads it.
 */
package com.caldanor.edp.qdp.api.util;

/**
 * 计算设置
 */
public class ComputeConfiguration {

    //region 是否使用分布式计算

    private boolean isUseDistribute = false;

    public boolean isUseDistribute() {
        return isUseDistribute;
    }

    public void setUseDistribute(boolean useDistribute) {
        isUseDistribute = useDistribute;
    }

    //endregion

}
