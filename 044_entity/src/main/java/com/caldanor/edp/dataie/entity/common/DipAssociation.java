package com.caldanor.edp.dataie.entity.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

/// <summary>
/// 关联
/// </summary>
@Data
public class DipAssociation {
    /// <summary>
    /// 关联ID
    /// </summary>
    @JsonProperty("ID")
    private String id = "";
    /// <summary>
    /// 关联模型的ID
    /// </summary>
    @JsonProperty("RefModelID")
    private String refModelId = "";
    /// <summary>
    /// 关联模型的Code
    /// </summary>
    @JsonProperty("RefModelCode")
    private String refModelCode = "";
    /// <summary>
    /// 关联模型的Name
    /// </summary>
    @JsonProperty("RefModelName")
    private String refModelName = "";
    /// <summary>
    /// 引用标识集合
    /// </summary>
    @JsonProperty("RefElementCollection")
    private List<RefElement> refElementCollection = null;
    /// <summary>
    /// 是否为自定义属性关联
    /// </summary>
    private boolean customAssociation = false;
}
