/*
 * Contract for a full query result: the row list plus paging info, a variable map, dynamic
 * columns, enum item lists, the row class, and format-scheme and drop-down settings, all as paired
 * get and set properties. It extends Cloneable and narrows clone() to return IQueryResult with no
 * checked exception, so callers can copy a result without casting.
 */
package com.caldanor.edp.qdp.api.queryresult;

import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.Column;

import java.util.HashMap;
import java.util.List;

/**
 * 查询结果数据本身
 *
 */
public interface IQueryResult extends Cloneable {
  List<IQOData> getData();

  void setData(List<IQOData> datas);

  Pagination getPageInfo();

  void setPageInfo(Pagination pageInfo);

  HashMap<String, Object> getVariables();

  void setVariables(HashMap<String, Object> variables);

  List<Column> getDynamicCols();

  void setDynamicCols(List<Column> dynamicCols);

  String getQueryInstID();

  void setQueryInstID(String queryInstID);

  List<ResultEnumItem> getResultEnumItems();

  void setResultEnumItems(List<ResultEnumItem> EnumItems);

  Class getDataClazz();

  void setDataClazz(Class dataClazz);

  String getCustomFormatScheme();

  void setCustomFormatScheme(String customFormatScheme);

  String getDropDownOption();

  void setDropDownOption(String dropDownOption);

  IQueryResult clone();
}
