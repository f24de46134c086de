package com.caldanor.edp.dxc.spi.components;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionContext;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;
import java.util.Map;
import lombok.Data;

/**
 * Component that reads the import file in place of the file reader.
 */
@Data
public abstract class BaseCustomFileExtractComponent {
    private ExtractionContext context;
    private String filePath;
    private Map<String, Object> params;
    private CommonResult result;
    private CommonServiceRule rule;
}
