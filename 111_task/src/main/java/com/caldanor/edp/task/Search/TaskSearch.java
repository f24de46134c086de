package com.caldanor.edp.task.Search;

import lombok.Data;

/**
 * 任务搜索DTO
 *
 */
@Data
public class TaskSearch {
  /**
   * 操作字段名
   */
  private String FilterField;
  /**
   * 对比方式
   */
  private int Compare;
  /**
   * 查询条件值
   */
  private String Value;
  /**
   * 连接符
   */
  private int Relation;
  /**
   * filter类型：1表达式，0语句
   */
  private int Expresstype;
}
