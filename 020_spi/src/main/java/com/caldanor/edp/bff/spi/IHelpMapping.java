package com.caldanor.edp.bff.spi;

import java.util.HashMap;

/**
 * 帮助配置
 */
public interface IHelpMapping {

    /**
     * 维护帮助配置信息的方法
     * @return 返回配置信息
     */
    HashMap<String, VMHelpConfig> getHelpConfig();
}
