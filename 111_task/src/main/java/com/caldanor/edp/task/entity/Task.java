package com.caldanor.edp.task.entity;

import java.util.List;
import java.util.Map;

import lombok.Data;

/***
 * 工作流任务模型
 *
 */
@Data
public class Task extends TaskBase {

    /***
     * 显示字段
     */
    private Map<String, Object> extendFields;
    /***
     * 任务操作列表
     */
    private List<TaskAction> actions;
}
