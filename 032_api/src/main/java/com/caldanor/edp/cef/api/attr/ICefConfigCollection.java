/*
 * Exposes a group of configs and extend configs, both returned as ArrayList, together with a
 * config type string.
 */
package com.caldanor.edp.cef.api.attr;

import com.caldanor.edp.cef.entity.config.CefConfig;
import com.caldanor.edp.cef.entity.config.CefExtendConfig;

import java.util.ArrayList;

public interface ICefConfigCollection {
    ArrayList<CefConfig> getConfigs();

    ArrayList<CefExtendConfig> getExtendConfigs();

    String getConfigType();
}
