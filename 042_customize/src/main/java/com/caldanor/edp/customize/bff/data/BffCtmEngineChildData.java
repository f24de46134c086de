/*
 * Child-node customization data whose constructor only hands the common-object node to
 * CtmEngineChildData.
 */
package com.caldanor.edp.customize.bff.data;

import com.caldanor.edp.commonmodel.customization.data.CtmEngineChildData;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

public class BffCtmEngineChildData extends CtmEngineChildData {
    public BffCtmEngineChildData(IGspCommonObject node) {
        super(node);
    }
}
