package com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.title.Align;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

/**
 * 列选项
 *
 */
@Data
@ToString
@EqualsAndHashCode
public class Column {
    private String name; //列名称
    private String type; //字段类型  统一使用基本类型，例：DecimalType、StringType等
    private String bindField; //绑定字段
    private float colWidth; //列宽
    private Align align; //对齐方式
    private boolean visible; //可见性
    /**
     * Lombok names the getter isFixed(), which Jackson would read as "fixed". The annotation keeps
     * the JSON key "isFixed".
     */
    @JsonProperty("isFixed")
    private boolean isFixed; // 是否固定列
    private boolean wordWrap = false; //是否换行
    private boolean autoFit = false; //是否自适应
    /**
     * Normal is also what FormatType.get returns for unknown numbers.
     */
    private FormatType formatType = FormatType.Normal; //格式化类型
    private String formattor; //格式化字符串
    private String formatField; //格式化模板相关字段名称
    private int sortIndex; //排序优先级
    private SortType sort; //排序类型
    private String pageAggreText; //分页汇总字符串
    private Aggregation pageAggre; //分页汇总类型
    /**
     * Same reason as isFixed: it keeps the key "isGroup".
     */
    @JsonProperty("isGroup")
    private boolean isGroup; //是否分组
    /**
     * Keeps the key "isRed".
     */
    @JsonProperty("isRed")
    private boolean isRed; //是否标红
    private String groupAggreText; //组汇总字符串
    private Aggregation groupAggre; //组汇总类型
    private Aggregation groupSubAggre; //组小计类型
    private String totalAggreText; //合计汇总字符串
    private Aggregation totalAggre; //合计汇总类型
    private int level; //多级表头的层级，扁平表头则该项置为0
    /**
     * Starts empty, so childList is non-null unless it is set to null.
     */
    private List<Column> childList = new ArrayList<Column>(); //该表头的子表头集合
    private int dimension; //若标题跨列，则标注下属普通列的数目
    private String rowColor; //行颜色案例 exp: IIF([性别] = '女', '#ed6e5a','')
    private String showType;//是否联立求助、列表
}
