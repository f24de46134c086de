/*
 * Root-node customization data; the constructor only passes the common-object node to
 * CtmEngineRootData.
 */
package com.caldanor.edp.customize.bff.data;

import com.caldanor.edp.commonmodel.customization.data.CtmEngineRootData;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

public class BffCtmEngineRootData extends CtmEngineRootData {
    public BffCtmEngineRootData(IGspCommonObject node) {
        super(node);
    }
}
