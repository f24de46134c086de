package com.caldanor.edp.dxf.flows.api.entity;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import lombok.Data;

import java.util.Dictionary;
import java.util.List;

@Data
public class ExecuteResult {
    /// <summary>
    /// 是否执行成功
    /// </summary>
    private boolean isSucceed;

    /// <summary>
    /// 返回信息
    /// </summary>
    private String message;

    /// <summary>
    /// 校验结果
    /// </summary>
    private List<CommonResult> validateResult;

    /// <summary>
    /// 保存执行的结果
    /// </summary>
    private Dictionary<String, DxcCommonData> datas;

    /// <summary>
    /// 保存修改前的数据结构树
    /// </summary>
    private Dictionary<String, List<String>> changeDatailIdLists;

    private CommonResult result;
}
