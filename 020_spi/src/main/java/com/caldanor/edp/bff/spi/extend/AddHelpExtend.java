/*
 * Holds one VMHelpConfig, given to the constructor and replaceable through the setter, and returns
 * it as the added help configuration of an IVMHelpExtendInfo.
 */
package com.caldanor.edp.bff.spi.extend;

import com.caldanor.edp.bff.api.extend.IVMHelpExtendInfo;
import com.caldanor.edp.bff.spi.VMHelpConfig;

public class AddHelpExtend implements IVMHelpExtendInfo {
    public VMHelpConfig getAddedHelpConfig() {
        return config;
    }

    public void setAddedHelpConfig(VMHelpConfig value) {
        config = value;
    }

    private VMHelpConfig config;

    public AddHelpExtend(VMHelpConfig config) {
        this.config = config;
    }
}
