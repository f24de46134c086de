package com.caldanor.edp.bff.spi.utils;

/**
 * bff专用动作名称
 */
public class BffActionNames {
    /**
     * 动作名称，默认名称
     */
    public static final String DefaultName = "Default";
}
