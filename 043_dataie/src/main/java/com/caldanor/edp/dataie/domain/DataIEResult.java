/*
 * Carries the outcome of an import or export back to the caller: a success flag with a failure
 * message, the file name or path, paged form data, per-component validation results, an error
 * level string and the internal execution data.
 */
package com.caldanor.edp.dataie.domain;

import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DataIEResult implements Serializable {

    /**
     * 导入或导出操作是否执行成功
     */
    private boolean succeed;

    /**
     * 失败的原因
     */
    private String message;

    /**
     * 导出文件名
     */
    private String fileName;

    /**
     * 导入文件路径
     */
    private String relativePath;

    /**
     * 导入时分页数据
     */
    private List<Object> formData;

    /**
     * 配置标识
     */
    private String configId;

    /**
     * 校验结果数据
     */
    private List<ValidatedResult> validatedResults;

    /**
     * 错误消息等级
     */
    private String errorLevel;

    /**
     * 导入或导出接口内部执行数据
     */
    private DxcCommonData executeData;

    /**
     * 异常来源
     */
    private Object exceptionSource;
}
