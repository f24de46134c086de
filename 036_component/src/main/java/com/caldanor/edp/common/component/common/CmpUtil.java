/*
 * Reads typed fields out of business-entity rows and builds the filters used for tree-style
 * queries. A field is found one of three ways: by a property name set through setPropertyName, by
 * reflecting over public getters whose return type equals the wanted class, or, when no getter
 * matches, by scanning the row's property values for an instance of that class. The static
 * wrappers create a fresh instance with no name, so they always search by type; only an instance
 * from setPropertyName reads by name. The filter builders derive column names from a label ID plus
 * a fixed suffix and hand the filter to a caller-supplied query function, and the change helpers
 * inspect modify and add change details for given properties.
 */
package com.caldanor.edp.common.component.common;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.api.be.IBusinessEntity;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.cef.entity.condition.ExpressCompareType;
import com.caldanor.edp.cef.entity.condition.ExpressRelationType;
import com.caldanor.edp.cef.entity.condition.ExpressValueType;
import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.cef.entity.condition.SortType;
import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.spi.entity.resourceInfo.EntityResInfo;
import com.caldanor.edp.common.commonudt.udt.attachmentinfo.attachmentinfo.entity.IAttachmentInfo;
import com.caldanor.edp.common.component.common.Dto.Tuple2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

public class CmpUtil {
    /**
     * Optional property name; when non-empty, the instance methods ending in 2 read this property
     * directly instead of searching by type.
     */
    private String propertyName;

    public static CmpUtil getUtil() {
        return new CmpUtil();
    }

    /**
     * 基类强转成派生类
     *
     * @param obj    基类实体
     * @param tClass 派生类
     * @return 派生类，类型不匹配时为null
     */
    public static <T> T as(Object obj, Class<T> tClass) {
        // A null obj fails isInstance, so null in gives null out.
        return tClass.isInstance(obj) ? (T) obj : null;
    }

    /**
     * 首字母转大写
     *
     * @param str 需要转化的字符串
     * @return 首字母大写的str
     */
    public static String prefixLetterToUper(String str) {
        Objects.requireNonNull(str, "字符转换失败！");
        // Only the trimmed copy is changed: " ab" becomes "Ab", but " Ab" is returned as given,
        // untrimmed. An empty or all-blank string has no chars[0] and throws
        // ArrayIndexOutOfBoundsException.
        char[] chars = str.trim().toCharArray();
        if (Character.isUpperCase(chars[0])) {
            return str;
        }
        //char小写转大写，使用Character.toUpperCase
        chars[0] = Character.toUpperCase(chars[0]);
        return String.valueOf(chars);
    }

    /**
     * 判断字符串是否为null或空串
     *
     * @param str 需要判断的字符串
     * @return 是否为null或empty
     */
    public static boolean strIsNullOrEmpty(String str) {
        // A blank string such as " " counts as non-empty.
        return str == null || str.equals("");
    }

    /**
     * 获取当前BE中目标类型的属性或属性值信息：标签ID与标签值
     *
     * @param data   BE实体
     * @param tClass 需要查找的字段类型类
     * @return 目标类型字段的标签ID和标签值
     */
    public static <T> Tuple2 getPropertyInfo(IEntityData data, Class<T> tClass) {
        // getUtil gives an instance with no property name, so this always searches by type.
        return getUtil().getPropertyInfo2(data, tClass);
    }

    /**
     * 获取当前BE中目标类型的属性或属性值信息：标签ID与标签值
     *
     * @param data   BE实体
     * @param tClass 需要查找的字段类型类
     * @return 目标类型字段的标签ID和标签值
     */
    public <T> Tuple2<T> getPropertyInfo2(IEntityData data, Class<T> tClass) {
        Tuple2<T> tuple2 = new Tuple2<>();
        String propName = getPropertyName();
        if (!strIsNullOrEmpty(propName)) {
            // The name path does no type check: item1 is whatever the row holds under that name,
            // including null.
            tuple2.item0 = propName;
            tuple2.item1 = getProperyInfoByName(data, propName);
            return tuple2;
        }
        Method[] methods = getMethods(data);
        int flag = 0;
        for (Method method : methods) {
            // getMethods includes inherited public methods; only an exact match of the declared
            // return type counts, so a getter declared with a subclass or a generic type is not
            // picked.
            if (method.getGenericReturnType() == tClass) {
                // A second getter of the same type throws at once, so at most one getter fills the
                // tuple.
                if (++flag >= 2) {
                    throw new RuntimeException("不允许当前BE存在两个相同类型" + tClass.getName() + "字段！");
                }
                setPropertyInfo(method, data, tuple2);
            }
        }
        // Rows run from metadata have no typed getters: their field is found by its value, which
        // throws when there is none.
        if (strIsNullOrEmpty(tuple2.item0)) {
            return getPropertyInfoFromData(data, tClass);
        }
        return tuple2;
    }

    /**
     * 获取特定字段类型的字段信息
     *
     * @param data BE实体
     * @param cls  目标字段类型的类列表
     * @return Map<字段类型.getname ， tuple.item0 = 标签ID, tuple.item1 = 字段值>
     */
    public static <T> HashMap<String, Tuple2<T>> getTargatPropertyInfo(IEntityData data, List<Class> cls) {
        return getUtil().getTargatPropertyInfo2(data, cls);
    }


    /**
     * 获取特定字段类型的字段信息
     *
     * @param data BE实体
     * @param cls  目标字段类型的类列表
     * @return Map<字段类型.getname ， tuple.item0 = 标签ID, tuple.item1 = 字段值>
     */
    public <T> HashMap<String, Tuple2<T>> getTargatPropertyInfo2(IEntityData data, List<Class> cls) {
        HashMap<String, Tuple2<T>> maps = new HashMap<>();
        String propName = getPropertyName();
        if (!strIsNullOrEmpty(propName)) {
            // One tuple is shared and stored under every class the value is assignable to. A null
            // value is skipped.
            Tuple2<T> tuple2 = new Tuple2<>();
            for (Class cl : cls) {
                T c = getProperyInfoByName(data, propName);
                // The value is read again for each class and stored only where the class is a
                // supertype of its runtime class; a value of type X under classes [X, Object]
                // gives two keys pointing at the same tuple.
                if (c == null || !cl.isAssignableFrom(c.getClass())) {
                    continue;
                }
                tuple2.item1 = c;
                tuple2.item0 = propName;
                maps.put(cl.getName(), tuple2);
            }
            return maps;
        }
        // No duplicate check here: when two getters share a class, the later one in getMethods
        // order overwrites the earlier entry. A class with no getter gets no key, and there is no
        // fallback to the row's values.
        Method[] methods = getMethods(data);
        for (Class cl : cls) {
            for (Method method : methods) {
                if (method.getGenericReturnType() == cl) {
                    Tuple2<T> tuple2 = new Tuple2<>();
                    setPropertyInfo(method, data, tuple2);
                    maps.put(cl.getName(), tuple2);
                }
            }
        }
        return maps;
    }

    /**
     * 获取实体类的所有公共方法
     *
     * @param data BE实体
     * @return 实体类的所有公共方法数组
     */
    private static Method[] getMethods(IEntityData data) {
        Class<?> clz = data.getClass();
        // Class.getMethods returns public members only, inherited ones included, in no fixed
        // order.
        return clz.getMethods();
    }

    /**
     * 为tuple2赋数据的标签ID与标签值
     *
     * @param method 方法
     * @param data   BE实体
     * @param tuple  field的标签ID和标签值
     */
    private static <T> void setPropertyInfo(Method method, IEntityData data, Tuple2<T> tuple) {
        // The label ID is the getter name without its first three characters, so "getTreeInfo"
        // gives "TreeInfo"; a name shorter than three characters makes substring throw.
        String fieldName = method.getName().substring(3);
        try {
            tuple.item1 = (T) method.invoke(data);
            tuple.item0 = fieldName;
        } catch (IllegalAccessException | InvocationTargetException e) {
            // A failing getter is wrapped in an unchecked exception carrying the label ID, so
            // callers need no checked-exception handling.
            throw new RuntimeException("调用方法失败!" + fieldName, e);
        }
    }

    /**
     * 调用data的method方法
     *
     * @param data 实体
     * @return 方法返回值
     */
    public static <T> T invokeMethod(Method m, IEntityData data) {
        // Unlike setPropertyInfo, a failed call returns null instead of throwing; callers treat
        // that null like a missing field.
        try {
            return (T) m.invoke(data);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }


    /**
     * getPropertyName的get方法
     *
     * @return 当前传入的propertyName
     */
    public String getPropertyName() {
        return this.propertyName;
    }

    /**
     * propertyName的set方法
     *
     * @return CmpUtil对象
     */
    public static CmpUtil setPropertyName(String propertyName) {
        // A static factory, not a setter: each call builds a new instance, so the name must be
        // chained straight into an instance method such as getPropertyInfo2.
        CmpUtil cmpUtil = getUtil();
        cmpUtil.propertyName = propertyName;
        return cmpUtil;
    }

    /**
     * 获取当前BE中目标propertyName的属性信息
     *
     * @param data         BE实体
     * @param propertyName 字段属性名
     * @return 目标field的标签值
     */
    public static <T> T getProperyInfoByName(IEntityData data, String propertyName) {
        // Unchecked cast: a wrong T shows up only as a ClassCastException where the caller assigns
        // the result.
        return (T) data.getValue(propertyName);
    }

    /**
     * 通过方法查找匹配值
     *
     * @param data   BE实体
     * @param tClass 字段类型类
     * @return 匹配的字段值
     */
    public static <T> T getPropertyInfoByInvoke(IEntityData data, Class<T> tClass) {
        return getUtil().getPropertyInfoByInvoke2(data, tClass);
    }

    /**
     * 通过方法查找匹配值
     *
     * @param data   BE实体
     * @param tClass 字段类型类
     * @return 匹配的字段值
     */
    public <T> T getPropertyInfoByInvoke2(IEntityData data, Class<T> tClass) {
        String propName = getPropertyName();
        if (!strIsNullOrEmpty(propName)) {
            return getProperyInfoByName(data, propName);
        }
        Method[] methods = getMethods(data);
        T tInfo = null;
        int flag = 0;
        for (Method method : methods) {
            if (method.getGenericReturnType() == tClass) {
                if (++flag >= 2) {
                    throw new RuntimeException("不允许当前BE存在两个相同类型" + tClass.getName() + "字段！");
                }
                // tInfo keeps the single match; a second match throws before it can overwrite it.
                tInfo = invokeMethod(method, data);
            }
        }
        // Rows run from metadata have no typed getters: their field is found by its value.
        if (flag == 0) {
            return getPropertyInfoFromData(data, tClass).item1;
        }
        // Reached both when the one getter returns null and when its call failed inside
        // invokeMethod.
        if (tInfo == null) {
            throw new RuntimeException(String.format("当前节点不存在%1$s 业务字段，请检查对应的业务实体结构！", tClass.getName()));
        }
        return tInfo;
    }

    /**
     * 获取目标类型字段的内容值
     *
     * @param data      实体
     * @param tClass    字段类型类
     * @param lableId   字段标签ID
     * @param <T>       字段类型
     * @return          字段内容值
     */
    public static <T> T getPropertyInfoByLableId(IEntityData data, Class<T> tClass, String lableId) {
        // Unlike the type searches, both the return type and the label must match; the label
        // compare ignores case, so "treeinfo" finds getTreeInfo.
        Objects.requireNonNull(lableId, "传入字段标签为null,请假查！");
        T tInfo = null;
        int flag = 0;
        Method[] methods = getMethods(data);
        for (Method method : methods) {
            if (method.getGenericReturnType() == tClass) {
                String fieldName = method.getName().substring(3);
                if (fieldName.equalsIgnoreCase(lableId)) {
                    // If several getters match, the last in getMethods order wins.
                    tInfo = invokeMethod(method, data);
                }
            }
        }
        // A missing getter and one returning null are both reported through the same
        // NullPointerException.
        Objects.requireNonNull(tInfo, String.format("当前节点不存在%1$s 业务字段，请检查对应的业务实体结构！", lableId));
        return tInfo;
    }

    /***
     * 查找子级子集或兄弟集的最大节点
     *
     * @param func 查找时实现的方法接口
     * @return 当前查找的最大节点列表
     */
    public static <T> T queryParentNodeInfo(String parentElementName, String hiLabelId, Function<EntityFilter, T> func, EntityFilter efilter) {
        // Column names come from the label ID: "Tree" gives "Tree_ParentElement" and
        // "Tree_Sequence". The query itself is whatever func runs against the built filter.
        String parentId = hiLabelId + "_ParentElement";
        String sequenceId = hiLabelId + "_Sequence";
        EntityFilter filter = setParentEntityFilter(parentElementName, parentId, sequenceId, efilter);
        return func.apply(filter);
    }

    /***
     * 设置实体查询筛选条件
     *
     * @param parentElementName 父级ID value
     * @param parentId  父级列名
     * @param sequenceId 顺序号列名
     * @return 实体筛选条件
     */
    private static EntityFilter setParentEntityFilter(String parentElementName, String parentId
            , String sequenceId, EntityFilter entityFilter) {
        EntityFilter result = new EntityFilter();
        result.setFilterConditions(new ArrayList<>());
        result.setSortConditions(new ArrayList<>());
        // A given parent selects rows whose parent column equals it.
        if (!strIsNullOrEmpty(parentElementName)) {
            FilterCondition filter = new FilterCondition();
            filter.setCompare(ExpressCompareType.Equal);
            filter.setExpresstype(ExpressValueType.Value);
            filter.setValue(parentElementName);
            filter.setFilterField(parentId);
            result.getFilterConditions().add(filter);
        }
        // With no parent, the filter selects top-level rows: (parent = '' Or parent Is null), with
        // the brackets grouping the two tests.
        if (strIsNullOrEmpty(parentElementName)) {
            FilterCondition emptyParentFilter = new FilterCondition();
            emptyParentFilter.setCompare(ExpressCompareType.Equal);
            emptyParentFilter.setExpresstype(ExpressValueType.Value);
            emptyParentFilter.setValue("");
            emptyParentFilter.setFilterField(parentId);
            emptyParentFilter.setLbracket("(");
            emptyParentFilter.setRelation(ExpressRelationType.Or);
            result.getFilterConditions().add(emptyParentFilter);

            FilterCondition nullParentFilter = new FilterCondition();
            nullParentFilter.setCompare(ExpressCompareType.Is);
            nullParentFilter.setExpresstype(ExpressValueType.Value);
            nullParentFilter.setValue(null);
            nullParentFilter.setFilterField(parentId);
            nullParentFilter.setRbracket(")");
            result.getFilterConditions().add(nullParentFilter);
        }
        // Only the caller's pagination is carried over; its filter and sort conditions are not
        // used.
        if (entityFilter != null && entityFilter.getIsUsePagination()) {
            result.setIsUsePagination(entityFilter.getIsUsePagination());
            result.setPagination(entityFilter.getPagination());
        }
        // Descending sequence order puts the row with the highest sequence number first.
        SortCondition sort = new SortCondition(sequenceId);
        sort.setSortType(SortType.Desc);
        result.getSortConditions().add(sort);
        return result;
    }

    /**
     * 查找收集路径节点数据
     *
     * @param path 查找路径
     * @return 数据源实体
     */
    public static <T> T queryPathNodeDatas(String path, int Level, String hiLabelId, Function<EntityFilter, T> func, EntityFilter efilter) {
        // A label ID "Tree" gives the columns "Tree_Path" and "Tree_Layer".
        String pathId = hiLabelId + "_Path";
        String levelId = hiLabelId + "_Layer";
        EntityFilter filter = setPathEntityFilter(path, Level, pathId, levelId, efilter);
        return func.apply(filter);
    }

    /**
     * 查找收集路径节点数据
     *
     * @param path 查找路径
     * @return 数据源实体
     */
    public static <T> T queryPathNodeDatasWithPage(String path, int Level, String hiLabelId, Function<EntityFilter, T> func) {
        String pathId = hiLabelId + "_Path";
        String levelId = hiLabelId + "_Layer";
        // Same conditions as queryPathNodeDatas, but the result is always limited to one row.
        EntityFilter filter = setPathEntityFilterWithPage(path, Level, pathId, levelId);
        return func.apply(filter);
    }

    private static EntityFilter setPathEntityFilterWithPage(String path, int Level, String pathId, String levelId) {
        EntityFilter result = new EntityFilter();
        result.setFilterConditions(new ArrayList<>());
        result.setSortConditions(new ArrayList<>());
        // LikeStartWith keeps rows whose path column begins with path; an empty path adds no
        // condition.
        if (!strIsNullOrEmpty(path)) {
            FilterCondition filter = new FilterCondition();
            filter.setCompare(ExpressCompareType.LikeStartWith);
            filter.setExpresstype(ExpressValueType.Value);
            filter.setValue(path);
            filter.setFilterField(pathId);
            result.getFilterConditions().add(filter);
        }
        // A level of 0 or below means any layer; a positive level is compared as text, so 2
        // becomes "2".
        if (Level > 0) {
            FilterCondition layerFilter = new FilterCondition();
            layerFilter.setCompare(ExpressCompareType.Equal);
            layerFilter.setExpresstype(ExpressValueType.Value);
            layerFilter.setValue(String.valueOf(Level));
            layerFilter.setFilterField(levelId);
            result.addFilterConditions(new ArrayList<FilterCondition>(Arrays.asList(layerFilter)));
        }
        // Descending path order with a page of size 1 at index 1 returns only the row with the
        // greatest path value.
        SortCondition sort = new SortCondition(pathId);
        sort.setSortType(SortType.Desc);
        result.getSortConditions().add(sort);

        result.setIsUsePagination(true);
        Pagination pg = new Pagination();
        pg.setPageSize(1);
        pg.setPageIndex(1);
        result.setPagination(pg);
        return result;
    }

    /**
     * 设置实体查询筛选条件
     *
     * @param path    路径 value
     * @param Level   等级
     * @param pathId  路径列名
     * @param levelId 元素等级列名
     * @return 实体筛选条件
     */
    private static EntityFilter setPathEntityFilter(String path, int Level, String pathId, String levelId, EntityFilter efilter) {
        EntityFilter result = new EntityFilter();
        result.setFilterConditions(new ArrayList<>());
        result.setSortConditions(new ArrayList<>());
        if (!strIsNullOrEmpty(path)) {
            FilterCondition filter = new FilterCondition();
            filter.setCompare(ExpressCompareType.LikeStartWith);
            filter.setExpresstype(ExpressValueType.Value);
            filter.setValue(path);
            filter.setFilterField(pathId);
            result.getFilterConditions().add(filter);
        }
        if (Level > 0) {
            FilterCondition layerFilter = new FilterCondition();
            layerFilter.setCompare(ExpressCompareType.Equal);
            layerFilter.setExpresstype(ExpressValueType.Value);
            layerFilter.setValue(String.valueOf(Level));
            layerFilter.setFilterField(levelId);
            result.addFilterConditions(new ArrayList<FilterCondition>(Arrays.asList(layerFilter)));
        }
        SortCondition sort = new SortCondition(pathId);
        sort.setSortType(SortType.Desc);
        result.getSortConditions().add(sort);

        // As in setParentEntityFilter, only pagination is copied from efilter; without it the
        // query is not paged.
        if (efilter != null && efilter.getIsUsePagination()) {
            result.setIsUsePagination(efilter.getIsUsePagination());
            result.setPagination(efilter.getPagination());
        }
        return result;
    }

    /**
     * 判断变更是否只涉及版本号或没有属性变更
     *
     * @param mc  变更数据
     * @param ctx 决策上下文
     * @return 结果
     */
    public static boolean checkVersionAndParentChange(ModifyChangeDetail mc, IDeterminationContext ctx) {
        String versionName = null;
        Map<String, Object> propChanges = mc.getPropertyChanges();
        // The version property name is known only when the node entity is an IBusinessEntity;
        // otherwise only the no-change test applies.
        if (ctx.getBENodeEntity() instanceof IBusinessEntity) {
            versionName = ((IBusinessEntity) ctx.getBENodeEntity()).getVersionControlPropertyName();
        }
        if (!strIsNullOrEmpty(versionName)) {
            // True when the version property is the only change: {Version} gives true, {Version,
            // Name} gives false.
            if (propChanges != null && propChanges.containsKey(versionName) && propChanges.size() == 1) {
                return true;
            }
        }
        return propChanges == null || propChanges.isEmpty();
    }

    /**
     * 检测变更是否包含指定属性
     *
     * @param change       变更数据
     * @param hierarchyKey 指定名称
     * @return 是否包含
     */
    public static boolean checkPropNameChange(IChangeDetail change, String hierarchyKey) {
        if (strIsNullOrEmpty(hierarchyKey))
            return false;
        boolean flag = false;
        // Change types other than Modify and Added leave flag false.
        switch (change.getChangeType()) {
            case Modify:
                Map<String, Object> propChanges = as(change, ModifyChangeDetail.class).getPropertyChanges();
                if (propChanges != null && propChanges.size() >= 0) {
                    // Modify compares the key exactly, case included.
                    flag = propChanges.containsKey(hierarchyKey);
                }
                break;
            case Added:
                IEntityData data = as(change, AddChangeDetail.class).getEntityData();
                Method[] methods = getMethods(data);
                for (Method method : methods) {
                    // An added row has no list of changed properties, so any public method whose
                    // name without its first three characters equals the key, ignoring case,
                    // counts: "treeinfo" matches getTreeInfo and also setTreeInfo.
                    if (method.getName().substring(3).toLowerCase().equals(hierarchyKey.toLowerCase())) {
                        flag = true;
                    }
                }
                break;
        }
        return flag;
    }

    public static List<String> convertNodes(IBEManagerContext ibeManagerContext, List<String> nodeCodes) {
        List<String> nodesTemp = new ArrayList<>();
        for (String i : nodeCodes) {
            // Each code is capitalised before lookup, so "order" becomes "Order", and that form is
            // kept when the resource has no entity code. The output has one entry per input code,
            // in input order.
            String id = CmpUtil.prefixLetterToUper(i);
            EntityResInfo info = ibeManagerContext.getModelResInfo().getCustomResource(id);
            if (info != null && info.getEntityCode() != null && !info.getEntityCode().equals("")) {
                nodesTemp.add(info.getEntityCode());
            } else {
                nodesTemp.add(id);
            }
        }
        return nodesTemp;
    }

    /**
     * 获取目标类型字段信息
     *
     * @param data  实体
     * @param clazz 字段类型类
     * @param <T>   字段类型
     * @return 唯一匹配字段的标签ID和字段值
     */
    public static <T> Tuple2<T> getPropertyInfoFromData(IEntityData data, Class<T> clazz) {
        Objects.requireNonNull(data, "实体为Null!");
        Objects.requireNonNull(clazz, "类型为Null!");
        Tuple2<T> tTuple2 = new Tuple2<>();
        // getPropNames fills tTuple2 as a side effect and returns every matching name; only
        // exactly one match is accepted, so the tuple then holds that match.
        List<String> names = getPropNames(data, clazz, tTuple2);
        if (names == null || names.size() <= 0) {
            throw new RuntimeException("未从当前BE匹配到" + clazz.getName() + "字段！");
        }
        if (names != null && names.size() >= 2) {
            throw new RuntimeException("匹配到多个" + clazz.getName() + "字段！");
        }
        return tTuple2;
    }

    @NotNull
    public static <T> List<String> getPropNames(IEntityData data, Class<T> clazz, Tuple2<T> tTuple2) {
        // Runs in parallel: peek records each match in the shared tuple under its lock, and filter
        // keeps only names whose value is non-null and an instance of clazz. With several matches,
        // the tuple holds whichever write came last, which parallel order does not fix.
        return data.getPropertyNames().parallelStream().peek(i -> {
            Object value = data.getValue(i);
            if (value == null)
                return;
            if (clazz.isAssignableFrom(value.getClass())) {
                synchronized (tTuple2) {
                    tTuple2.item0 = i;
                    tTuple2.item1 = (T) data.getValue(i);
                }
            }
        }).filter(s -> {
            Object value = data.getValue(s);
            if (value == null)
                return false;
            return clazz.isAssignableFrom(data.getValue(s).getClass());
        }).collect(Collectors.toList());
    }

    /**
     * 获取实体中存在的目标类型字段信息
     *
     * @param data  实体
     * @param clazz 字段类型类
     * @param <T>   字段类型
     * @return 匹配字段的标签ID和字段值列表
     */
    @NotNull
    public static <T> List<Tuple2<T>> getPropertyInfosFromData(IEntityData data, Class<T> clazz) {
        Objects.requireNonNull(data, "数据为null!");
        // 并行流中添加元素，需使用线程安全的列表
        List<Tuple2<T>> infos = Collections.synchronizedList(new ArrayList<>());
        // Each non-null value that is an instance of clazz gives its own tuple; list order follows
        // the parallel run, not property order.
        data.getPropertyNames().parallelStream().forEach(i -> {
            Tuple2<T> info = new Tuple2<>();
            Object value = data.getValue(i);
            if (value == null)
                return;
            if (clazz.isAssignableFrom(value.getClass())) {
                info.item0 = i;
                info.item1 = (T) data.getValue(i);
                infos.add(info);
            }
        });
        return infos;
    }

    /**
     * 获取实体中变更存在的目标类型字段信息
     *
     * @param change 变更数据
     * @param data   实体
     * @param clazz  字段类型类
     * @param <T>    字段类型
     * @return 附件ID不为空的变更字段的标签ID和字段值列表
     */
    @NotNull
    public static <T> List<Tuple2<T>> getPropertyInfosFromData(IChangeDetail change, IEntityData data, Class<T> clazz) {
        Objects.requireNonNull(data, "数据为null!");
        List<Tuple2<T>> infos = new ArrayList<>();
        // Only modified properties are checked, so change must be a ModifyChangeDetail, and each
        // matching current value is read as an IAttachmentInfo; anything else gives a
        // ClassCastException. Entries whose attachment ID is null are left out.
        for (Map.Entry<String, Object> entry : ((ModifyChangeDetail) change).getPropertyChanges().entrySet()) {
            if (data.getValue(entry.getKey()) != null && clazz.isAssignableFrom(data.getValue(entry.getKey()).getClass())) {
                if (((IAttachmentInfo) data.getValue(entry.getKey())).getAttachmentId() != null) {
                    Tuple2<T> info = new Tuple2<>();
                    info.item0 = entry.getKey();
                    info.item1 = (T) data.getValue(entry.getKey());
                    infos.add(info);
                }
            }
        }
        return infos;
    }

    /**
     * 获取指定类型的属性字段与字段值
     *
     * @param data 实体
     * @param clzs 指定类列表
     * @return 属性字段与字段值
     */
    public static <T> HashMap<String, Tuple2<T>> getPropertyInfosFromData(IEntityData data, List<Class> clzs) {
        Objects.requireNonNull(data, "data数据为null;");
        HashMap<String, Tuple2<T>> maps = new HashMap<>(clzs.size());
        for (Class cl : clzs) {
            Tuple2<T> info = new Tuple2<>();
            // Only the side effect on info is used: a class with no matching value leaves item0
            // null and gets no key, and a class with several matching properties keeps one of them
            // without error.
            getPropNames(data, cl, info);
            if (info.item0 == null)
                continue;
            maps.put(cl.getName(), info);
        }
        // Throws only when none of the classes matched.
        if (maps.size() <= 0)
            throw new RuntimeException("未从当前BE匹配到树相关业务字段！");
        return maps;
    }
}
