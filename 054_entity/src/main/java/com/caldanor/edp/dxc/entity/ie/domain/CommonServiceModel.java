/*
 * Extends the common exchange model with its data source; the Lombok equality also compares the
 * superclass fields.
 */
package com.caldanor.edp.dxc.entity.ie.domain;

import com.caldanor.edp.dxc.entity.model.DxcCommonModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 数据表模型：交换模型及其数据来源
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CommonServiceModel extends DxcCommonModel {
    private DemSource source;
}
