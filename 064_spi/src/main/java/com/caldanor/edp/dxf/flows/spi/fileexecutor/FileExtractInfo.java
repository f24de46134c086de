/*
 * Package and class name that FileExecutorFactory joins to load an extractor.
 */
package com.caldanor.edp.dxf.flows.spi.fileexecutor;

import lombok.Data;

@Data
public class FileExtractInfo {
    private String id;
    private String packageInfo;
    private String classInfo;
}
