package com.caldanor.edp.qdp.api.queryresult;

/**
 * 查询数据的标记常量.
 *
 */
public class QueryDataFlag {
  /** 普通数据* */
  public final static String Normal = "0";
  /** 总计汇总数据* */
  public final static String TotalSummary = "1";
  /** 小计汇总数据* */
  public final static String SubtotalSummary = "2";
  /** 页总计数据* */
  public final static String PagetotalSummary = "3";
  /** 组总计数据* */
  public final static String GroupSubtotalSummary = "4";
}
