/*
 * Inserts a subtotal row after each group of rows in the flat query data, with one pass per
 * subtotal set of the query entity. In each pass, subtotalCompute sets aside subtotal rows from
 * earlier passes and has getSummaryData compute count, sum, average, max and min per group and
 * aggregated field. When the entity has properties, it then sorts the remaining rows by the group
 * fields and walks them, adding a row flagged "4" wherever the group key changes and after the
 * last row. The summary map and the walk are joined by keys that getGroupFieldValues builds, so
 * both sides must encode keys the same way. Queries with tree info and empty data are left as they
 * are.
 */
package com.caldanor.edp.qdp.spi.processunit.memresultprocess;

import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.cef.entity.condition.SortType;
import com.caldanor.edp.qdp.api.queryentity.IQOEntity;
import com.caldanor.edp.qdp.api.queryentity.QOProperty;
import com.caldanor.edp.qdp.api.queryentity.SubtotalSet;
import com.caldanor.edp.qdp.api.querymanager.IQOManager;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.entity.entitydata.CommonQOData;
import com.caldanor.edp.qdp.spi.processunit.AbstractProcessUnit;
import com.caldanor.edp.qdp.spi.util.LinqExt;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 *制定了分组字段，输出每个分组的合计
 */
public class GroupSubtotalProcessUnit extends AbstractProcessUnit {
    public GroupSubtotalProcessUnit(IQOManager manager) {
        super(manager, SubtotalProcessUnit.class);
    }

    public GroupSubtotalProcessUnit(IQOManager manager, Class type) {
        super(manager, type);
    }

    /**
     * Always true, so the unit runs wherever it is placed; executeAction and subtotalCompute
     * decide for themselves when to do nothing.
     */
    @Override
    public boolean canExecute() {
        return true;
    }

    /**
     * Runs one subtotal pass per SubtotalSet, in order. Each pass reads the data the previous pass
     * stored, and sets the subtotal rows that earlier sets inserted aside (see subtotalCompute).
     */
    @Override
    public void executeAction() {
        for (SubtotalSet s : this.getManagerContext().getQOEntity().getSubtotalSets()) {
            subtotalCompute(this.getManagerContext(), s);
        }
    }

    /**
     * Reads the context's data anew on each call, so a pass sees the rows the previous pass
     * stored. It does nothing for a query with tree info or for null or empty data. Otherwise it
     * always stores a list back with setAllData, even when no subtotal row was added.
     */
    protected void subtotalCompute(IQOManagerContext managerContext, SubtotalSet subtotalSet) {
        List<IQOData> datas = managerContext.getAllData();
        IQOEntity qoEntity  = managerContext.getQOEntity();

        if (qoEntity.getTreeInfo() == null) {
            if (datas != null && datas.size() > 0) {
                // Subtotal rows of an earlier set are neither summed nor walked again; they go back
                // first, where their empty group fields sorted them.
                List<IQOData> earlierSubtotals = datas.stream().filter(d -> "4".equals(d.getValue("qdp_data_flag"))).collect(Collectors.toList());
                datas = datas.stream().filter(d -> !"4".equals(d.getValue("qdp_data_flag"))).collect(Collectors.toList());
                // Maps a group key to each aggregated field, then to one of "count", "sum", "avg",
                // "max" or "min", then to its value, so the sum of amount for a group is read as
                // dataMap.get(key).get("amount").get("sum").
                LinkedHashMap<String, HashMap<String, HashMap<String, Object>>> dataMap = new LinkedHashMap<>(getSummaryData(datas, subtotalSet.getFields(), qoEntity.getPropertyList()));
                // With an empty property list the rows are stored back unsorted and with no
                // subtotal rows added.
                if (qoEntity.getPropertyList() != null && qoEntity.getPropertyList().size() > 0) {
                    // Chains one ascending comparator per group field, first field first, so rows
                    // sharing a key end up next to each other. The walk below treats any key
                    // change as the end of a group, so unsorted rows would split one group into
                    // several subtotals.
                    Comparator<IQOData> comparator = null;
                    for (int i = 0; i < subtotalSet.getFields().size(); i++) {
                        SortCondition sort = new SortCondition(subtotalSet.getFields().get(i), SortType.Asc);
                        if (i == 0) {
                            if (sort.getSortType() == SortType.Asc) {
                                comparator = LinqExt.sortCondition(datas, sort.getSortField(), qoEntity.getPropertys());
                            } else {
                                comparator = LinqExt.sortCondition(datas, sort.getSortField(), qoEntity.getPropertys()).reversed();
                            }
                        } else {
                            if (sort.getSortType() == SortType.Asc) {
                                comparator = comparator.thenComparing(LinqExt.sortCondition(datas, sort.getSortField(), qoEntity.getPropertys()));
                            } else {
                                comparator = comparator.thenComparing(LinqExt.sortCondition(datas, sort.getSortField(), qoEntity.getPropertys()).reversed());
                            }
                        }
                    }
                    // Stream sorting of an ordered list is stable, so rows inside one group keep
                    // the order they had before.
                    datas = datas.stream().sorted(comparator).collect(Collectors.toList());

                    // Keys of the groups met so far, in order; the last entry is the group
                    // currently being walked.
                    List<String> groupKey=new ArrayList();
                    // datas.size() grows as subtotal rows are inserted. Inserting at i pushes the
                    // new group's first row to i+1, which the next step finds already keyed, so an
                    // inserted row is never read as data. With keys A, A, B: at i=2 key B is new,
                    // so S(A) goes in at 2, giving A, A, S(A), B. At i=3 B is known and i is the
                    // last index, so S(B) is appended and the loop stops, giving A, A, S(A), B,
                    // S(B).
                    for (int i = 0; i < datas.size(); i++) {
                        String groupFields=this.getGroupFieldValues(datas.get(i), subtotalSet.getFields());

                        // The first row records its key; in a one-row list it is also the last
                        // row, so it goes on to the final-append check.
                        if(i==0){
                            groupKey.add(groupFields);
                        }
                        if(i!=0||datas.size()==1){
                            // An unrecorded key means row i opens a new group, so the previous
                            // group, named by the last recorded key, is closed here.
                            if(!groupKey.contains(groupFields)){
                                CommonQOData commonQOData=new CommonQOData();
                                String preGroupFields=groupKey.get(groupKey.size() - 1);
                                if(dataMap.containsKey(preGroupFields)){
                                    //生成 合计
                                    HashMap<String, HashMap<String, Object>> item = dataMap.get(preGroupFields);
                                    // Fills only the aggregated fields and leaves the group fields
                                    // unset. Each value is the property's aggregate text plus a
                                    // colon when that text is set, followed by the entry named by
                                    // its group aggregation function. For example, text "Total",
                                    // function "sum" and a sum of 15 give the string "Total:15".
                                    for (String key : item.keySet()) {
                                        String aggreText="";
                                        if(qoEntity.getProperty(key).getGroupAggreText()!=null&&qoEntity.getProperty(key).getGroupAggreText().length()!=0){
                                            aggreText=qoEntity.getProperty(key).getGroupAggreText()+":";
                                        }
                                        commonQOData.setValue(key,aggreText+numberFormat(key,item.get(key).get(qoEntity.getProperty(key).getGroupAggregationFunction())));
                                    }
                                    //标记为合计行，数据标记设置为4
                                    commonQOData.setValue("qdp_data_flag", "4");
                                    // 添加
                                    datas.add(i,commonQOData);
                                    groupKey.add(groupFields);
                                }
                            }
                            else{
                                // A known key at the last index closes the final group, which has
                                // no following group to trigger its subtotal. The subtotal is
                                // appended here, and the loop stops because the list has just
                                // grown by one.
                                if(i==datas.size()-1){
                                    CommonQOData commonQOData=new CommonQOData();
                                    String preGroupFields=groupKey.get(groupKey.size() - 1);
                                    if(dataMap.containsKey(preGroupFields)){
                                        HashMap<String, HashMap<String, Object>> item = dataMap.get(preGroupFields);
                                        for (String key : item.keySet()) {
                                            String aggreText="";
                                            if(qoEntity.getProperty(key).getGroupAggreText()!=null&&qoEntity.getProperty(key).getGroupAggreText().length()!=0){
                                                aggreText=qoEntity.getProperty(key).getGroupAggreText()+":";
                                            }
                                            commonQOData.setValue(key,aggreText+numberFormat(key,item.get(key).get(qoEntity.getProperty(key).getGroupAggregationFunction())));
                                        }

                                        commonQOData.setValue("qdp_data_flag", "4");
                                        // 添加
                                        datas.add(commonQOData);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // Stores the earlier sets' subtotal rows, then the sorted list with its subtotal
                // rows, as the context's data.
                earlierSubtotals.addAll(datas);
                this.getManagerContext().setAllData(earlierSubtotals);
            }
        }
    }
    /**
     * getGroupFields builds its keys here too, since the result is looked up in dataMap.
     * Each value is written as its text length, a colon and its text, and null appears as "null";
     * for example, "A" and 12 give "1:A2:12".
     */
    private String getGroupFieldValues(IQOData data,List<String> props){
        StringBuffer stringBuffer=new StringBuffer();
        for (String p: props) {
            // The length prefix keeps apart values that plain joining would merge: "AB","C" gives
            // 2:AB1:C and "A","BC" gives 1:A2:BC. A null value and the text "null" give the same
            // part.
            String text=String.valueOf(data.getValue(p));
            stringBuffer.append(text.length()).append(':').append(text);
        }
        return stringBuffer.toString();
    }

    /**
     * 类汇总
     *
     * @param datas
     * @param groupbyFields
     * @param props
     * @return
     */
    private Map<String, HashMap<String, HashMap<String, Object>>> getSummaryData(List<IQOData> datas, List<String> groupbyFields, List<QOProperty> props) {
        // Only properties with a non-empty group aggregation function get an entry, so subtotal
        // rows leave every other property unset.
        List<QOProperty> aggregationProps=props.stream().filter(d->d.getGroupAggregationFunction()!=null&&d.getGroupAggregationFunction().length()!=0).collect(Collectors.toList());
        // Groups rows by the same key the walk computes. groupingBy creates only groups that hold
        // at least one row, so count is never zero and the max and min lookups always find an
        // element.
        return datas.stream().collect(
                Collectors.groupingBy(
                        r -> getGroupFields(r,groupbyFields),
                        Collectors.collectingAndThen(
                                Collectors.toList(),
                                m -> {
                                    HashMap<String, HashMap<String, Object>> pivotValueDimension = new HashMap<String, HashMap<String, Object>>();
                                    if (aggregationProps != null && aggregationProps.size() > 0) {
                                        for (int i = 0; i < aggregationProps.size(); i++) {
                                            int finalI = i;
                                            HashMap<String, Object> map = new HashMap<>();
                                            BigDecimal count = new BigDecimal(m.stream().count());
                                            map.put("count", count);

                                            // getSum may return a long, a BigDecimal or the int 0,
                                            // so its text is parsed into one BigDecimal.
                                            BigDecimal sum = new BigDecimal(getSum(m, aggregationProps.get(finalI).getField()).toString());

                                            map.put("sum", sum);
                                            // The average keeps 15 decimal places, rounded half
                                            // up: a sum of 10 over 3 rows gives 3.333333333333333,
                                            // which numberFormat later cuts to 8 places unless a
                                            // number format applies.
                                            map.put("avg", sum.divide(count, 15, BigDecimal.ROUND_HALF_UP));

                                            // The type of the group's first non-null value picks
                                            // the comparison used for both max and min.
                                            String dataType=this.getDataType(m,aggregationProps.get(finalI).getField());
                                            Object max = m.stream().max(new Comparator<IQOData>() {
                                                @Override
                                                public int compare(IQOData o1, IQOData o2) {
                                                    return doubleCompare(o1,o2,aggregationProps.get(finalI).getField(), dataType);
                                                }
                                            }).get().getValue(aggregationProps.get(finalI).getField());

                                            // Max and min hold the raw field value of the winning
                                            // row, not a converted number; a null value is stored
                                            // as 0.
                                            map.put("max", max == null ? 0 : max);
                                            Object min = m.stream().min(new Comparator<IQOData>() {
                                                @Override
                                                public int compare(IQOData o1, IQOData o2) {
                                                    return doubleCompare(o1,o2,aggregationProps.get(finalI).getField(), dataType);
                                                }
                                            }).get().getValue(aggregationProps.get(finalI).getField());

                                            map.put("min", min == null ? 0 : min);
                                            pivotValueDimension.put(aggregationProps.get(finalI).getField(), map);
                                        }
                                    }
                                    return pivotValueDimension;
                                })
                )
        );
    }
    /**
     * Picks a LinqExt comparison by the type name getDataType returns. int, long and short compare
     * as longs, float and double as doubles, and an unknown or empty type, such as a group whose
     * values are all null, compares as strings.
     */
    private int doubleCompare(IQOData o1,IQOData o2,String field,String dataType){
        switch (dataType){
            case "int": return LinqExt.longCompare(o1, o2, field);
            case "long":return LinqExt.longCompare(o1, o2, field);
            case "short":return LinqExt.longCompare(o1, o2, field);
            case "decimal":return LinqExt.bigDecimalCompare(o1, o2, field);
            case "string":return LinqExt.stringCompare(o1, o2, field);
            case "double":return LinqExt.doubleCompare(o1, o2, field);
            case "float":return LinqExt.doubleCompare(o1, o2, field);
            case "boolean":return LinqExt.booleanCompare(o1, o2, field);
            case "date":return LinqExt.dateCompare(o1, o2, field);
            case "byte":return LinqExt.byteCompare(o1, o2, field);
            case "char":return LinqExt.charCompare(o1, o2, field);
            default:return LinqExt.stringCompare(o1, o2, field);
        }
    }

    /**
     * With no group field list every row gets the key "", so the whole list forms a single group.
     */
    private String getGroupFields(IQOData data, List<String> groupbyFields) {
        return groupbyFields == null ? "" : getGroupFieldValues(data, groupbyFields);
    }

    /**
     * Sums by the type of the first non-null value, counting null as 0. Whole-number types add as
     * a long after parsing each value's text. double, float and decimal add as BigDecimal parsed
     * from text, so 0.1 and 0.2 give exactly 0.3. Any other type, such as string or date, and an
     * all-null column give 0.
     */
    private Object getSum(List<IQOData> datas, String field) {
        switch (this.getDataType(datas,field)){
            case "int":
                return  datas.stream().mapToLong(data -> data.getValue(field) == null ? 0 : Long.valueOf(data.getValue(field).toString())).sum();
            case "long":
                return  datas.stream().mapToLong(data -> data.getValue(field) == null ? 0 : Long.valueOf(data.getValue(field).toString())).sum();
            case "short":
                return  datas.stream().mapToLong(data -> data.getValue(field) == null ? 0 : Long.valueOf(data.getValue(field).toString())).sum();
            case "double":
                return  datas.stream().map(data -> {
                    String r = data.getValue(field) == null ? "0" : data.getValue(field).toString();
                    return new BigDecimal(r);
                }).reduce((a, b) -> a.add(b)).orElse(BigDecimal.valueOf(0.0));
            case "float":
                return  datas.stream().map(data -> {
                    String r = data.getValue(field) == null ? "0" : data.getValue(field).toString();
                    return new BigDecimal(r);
                }).reduce((a, b) -> a.add(b)).orElse(BigDecimal.valueOf(0.0));
            case "decimal":
                return  datas.stream().map(data -> {
                    String r = data.getValue(field) == null ? "0" : data.getValue(field).toString();
                    return new BigDecimal(r);
                }).reduce((a, b) -> a.add(b)).orElse(BigDecimal.valueOf(0.0));
            default:return 0;
        }
    }

    /**
     * Returns the LinqExt type name of the first non-null value, or an empty string when the list
     * is empty or holds only nulls.
     */
    private String getDataType(List<IQOData> datas,String field){
        String type="";
        if(datas!=null&&datas.size()>0){
            for (int i = 0; i < datas.size(); i++) {
                if(datas.get(i).getValue(field)!=null){
                    type= LinqExt.isDataType(datas.get(i).getValue(field));
                    break;
                }
            }
        }
        return type;
    }

    /**
     * Formats an aggregate for a subtotal cell. A property with format type "number" and a
     * non-empty pattern without "&" is formatted with that DecimalFormat pattern, using the
     * default locale's symbols; for example, "0.00" turns 1234.5 into 1234.50. Any error, such as
     * a non-numeric max under a number format, is rethrown wrapped in a RuntimeException.
     */
    private Object numberFormat(String feild,Object value){
        IQOEntity qoEntity  = this.getManagerContext().getQOEntity();
        try {
            if(qoEntity.getProperty(feild)!=null&&"number".equals(qoEntity.getProperty(feild).getFormatType())
                    &&qoEntity.getProperty(feild).getFormattor()!=null
                    &&qoEntity.getProperty(feild).getFormattor().length()!=0
                    &&!qoEntity.getProperty(feild).getFormattor().contains("&")){
                BigDecimal decimal=new BigDecimal(String.valueOf(value));
                DecimalFormat decimalFormat=new DecimalFormat(qoEntity.getProperty(feild).getFormattor());
                return decimalFormat.format(decimal);
            }
            String newValue=String.valueOf(value);
            // Only the text after the first point is measured: 3.333333333333333 has 15 digits
            // there and becomes 3.33333333, while 2.5 comes back unchanged.
            if(newValue.indexOf(".")>=0){
                //判断小数点是不是超过8位
                if(newValue.split("\\.")[1].length()>8){
                    BigDecimal decimal=new BigDecimal(String.valueOf(value));
                    DecimalFormat decimalFormat=new DecimalFormat("0.00000000");
                    return decimalFormat.format(decimal);
                }
            }
            return value;
        } catch (Exception ex) {
            String[] params={};
            throw new RuntimeException(ex);
        }
    }
}
