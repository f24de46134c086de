package com.caldanor.edp.dxc.spi.components;

import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.model.DxcCommonModel;
import lombok.Data;

/**
 * Component that writes the export file in place of the file writer.
 */
@Data
public abstract class BaseCustomFileExportComponent {
    private DxcCommonData data;
    private String filePath;
    private DxcCommonModel model;
}
