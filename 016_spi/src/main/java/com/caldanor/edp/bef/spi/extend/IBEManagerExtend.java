/*
 * Combines the common-model manager extension with a settable StandardLcpParam and the root entity
 * extension for the data type.
 */
package com.caldanor.edp.bef.spi.extend;

import com.caldanor.edp.bef.api.lcp.StandardLcpParam;
import com.caldanor.edp.commonmodel.spi.extend.ICMManagerExtend;

public interface IBEManagerExtend extends ICMManagerExtend {
    StandardLcpParam getLcpParam();

    void setLcpParam(StandardLcpParam para);

    IBEEntityExtend getDataTypeExtend();
}
