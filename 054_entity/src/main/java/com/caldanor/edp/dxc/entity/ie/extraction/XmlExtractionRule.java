/*
 * An extraction rule that adds the path of the XML file to read.
 */
package com.caldanor.edp.dxc.entity.ie.extraction;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * XML 抽取规则：文件路径
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class XmlExtractionRule extends ExtractionServiceRule {
    private String filePath;
}
