/*
 * Holds one process-wide ComputeConfig, created on the first current() call and filled from a new
 * ComputeConfiguration, so the distribution flag starts false.
 */
package com.caldanor.edp.qdp.api.util;

/**
 * 计算配置信息
 */

public class ComputeConfig {
    private static ComputeConfig gCurrent;

    private ComputeConfig() {
    }

    public static synchronized ComputeConfig current() {
        if (gCurrent == null) {
            gCurrent = new ComputeConfig();
            loadConfig();
        }

        return gCurrent;
    }

    /**
     * Reads gCurrent, so calling it before current() throws NullPointerException; a later call
     * resets the flag from a fresh ComputeConfiguration.
     */
    public static void loadConfig() {
        ComputeConfiguration computeConfig = new ComputeConfiguration();
        gCurrent.isUseDistribute = computeConfig.isUseDistribute();
    }

    private boolean isUseDistribute = false;

    public boolean isUseDistribute() {
        return isUseDistribute;
    }

    public void setUseDistribute(boolean useDistribute) {
        isUseDistribute = useDistribute;
    }

}
