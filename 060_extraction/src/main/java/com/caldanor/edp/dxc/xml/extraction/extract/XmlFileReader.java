/*
 * Parses an XML file with dom4j and turns it into DxcCommonData tables shaped by an XmlObject
 * model. Execute checks the rule and wraps checked parse and reflection errors, and readXmlFile
 * configures the parser and hands the root to organizeCommonDataTemplate. That method builds a
 * header from the model's elements and one row per matching node, then recurses into child
 * objects. Each cell is converted by kind: plain values through ConvertDataByType, enum values
 * through getEnumValue, and associations through getAssociationEntity, which creates BE entity
 * data through an ICMManager and fills the association object by reflection.
 */
package com.caldanor.edp.dxc.xml.extraction.extract;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.commonmodel.api.ICMManager;
import com.caldanor.edp.dxc.common.excel.common.BefSessionOperator;
import com.caldanor.edp.dxc.common.excel.convert.ExtractUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.data.CommonDataHeader;
import com.caldanor.edp.dxc.entity.data.CommonDataRow;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.extraction.XmlExtractionRule;
import com.caldanor.edp.dxc.entity.model.DataType;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import com.caldanor.edp.dxc.entity.model.DxcCommonObject;
import com.caldanor.edp.dxc.entity.model.DxcEnumValue;
import com.caldanor.edp.dxc.entity.model.ElementObjectType;
import com.caldanor.edp.dxc.xml.extraction.entity.XmlElement;
import com.caldanor.edp.dxc.xml.extraction.entity.XmlObject;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * XML读取
 */
public class XmlFileReader {
    /**
     * A null rule gives an empty DxcCommonData with no header. Checked parse and reflection
     * exceptions are wrapped as DipCommonException, while unchecked ones, such as a
     * NumberFormatException from a number cell, pass through unchanged.
     */
    public DxcCommonData Execute(XmlExtractionRule rule, XmlObject xmlObject) {
        DxcCommonData dataEntity = new DxcCommonData();
        if (rule == null) {
            return dataEntity;
        }
        DxcLogHelper.info("读取Xml文件开始");
        try {
            dataEntity = readXmlFile(rule, xmlObject);
        } catch (DocumentException | ClassNotFoundException | NoSuchMethodException | InvocationTargetException |
                 InstantiationException | IllegalAccessException e) {
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ExecuteError,
                    "XML数据导入执行异常", e, ExceptionLevel.Error);
        }
        DxcLogHelper.info("读取Xml文件结束");
        return dataEntity;
    }

    /**
     * 读取Xml文档
     *
     * @throws DocumentException
     * @throws ClassNotFoundException
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    private DxcCommonData readXmlFile(XmlExtractionRule rule, XmlObject xmlObject) throws DocumentException,
            ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException {
        ArrayList<String> allTableCodes = new ArrayList<String>();
        allTableCodes.add(xmlObject.getCode());

        DxcCommonData commonData = new DxcCommonData();
        // 读取XML内容，禁止加载外部实体
        SAXReader reader = new SAXReader();
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            // Rethrown as DocumentException so that Execute's catch list, which has no
            // SAXException, wraps it like any parse error.
            throw new DocumentException(e.getMessage(), e);
        }
        // The file path goes to dom4j as a system ID string, and a missing or malformed document
        // raises DocumentException.
        Document document = reader.read(rule.getFilePath());
        Element root = document.getRootElement();

        // The top object is processed with isMain true, so its entity data comes from createData;
        // the recursion passes false for child objects.
        organizeCommonDataTemplate(commonData, xmlObject, root, rule.getBeType(), true);

        return commonData;
    }

    /***
     * 构造DxcCommonData
     * @param commonData
     * @param commonObject
     * @param root
     * @param CommonInfo
     * @param isMain
     * @throws ClassNotFoundException
     * @throws NoSuchMethodException
     * @throws InstantiationException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private void organizeCommonDataTemplate(DxcCommonData commonData, XmlObject commonObject, Element root, String CommonInfo, boolean isMain
    ) throws ClassNotFoundException, NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException {
        //设置表模板
        CommonDataHeader commonDataHeader = new CommonDataHeader();
        commonDataHeader.setTableName(commonObject.getCode());

        // The header's field ids and each row's data array share the element order of
        // getXmlElements, so column i of every row belongs to ids[i].
        int dim = commonObject.getXmlElements().size();
        List<XmlElement> eles = commonObject.getXmlElements();
        String[] ids = new String[dim];
        for (int i = 0; i < dim; i++) {
            ids[i] = eles.get(i).getId();
        }

        commonDataHeader.setFields(ids);
        commonData.setCommonDataHeader(commonDataHeader);

        //设置数据
        List<CommonDataRow> rows = new ArrayList<>();

        // Only direct children of the root that carry the object's node name become rows; for
        // example, with node name Item, three Item children give three rows, and no match gives an
        // empty data set.
        List<Element> elements = root.elements(commonObject.getNodeName());

        for (Element element : elements) {
            CommonDataRow row = new CommonDataRow();
            Object[] datas = new Object[dim];

            for (int i = 0; i < dim; i++) {

                {
                    // Each cell's branch is chosen by element kind in a fixed order: a UDT element
                    // aborts the whole read, then association, then enum, and anything else is
                    // treated as a plain value.
                    XmlElement xmlElement = eles.get(i);

                    //Udt字段处理
                    if (xmlElement.isUdt()) {
                        //XML导入暂时没有UDT字段处理
                        throw new DipCommonException("", "XML暂不支持udt字段", null, ExceptionLevel.Error);
                    }
                    //Association字段处理
                    else if (xmlElement.getObjectType() == ElementObjectType.Association) {
                        Object obj = getAssociationEntity(CommonInfo, xmlElement, commonObject.getCode(), element, isMain);
                        datas[i] = obj;
                    }
                    //枚举字段处理
                    else if (xmlElement.getObjectType() == ElementObjectType.Enum) {
                        // Enum text is read from the row node's child with the element's node
                        // name; whether a default applies is decided inside getEnumValue, not
                        // here.
                        String value = element.elementText(xmlElement.getNodeName());
                        Object obj = getEnumValue(xmlElement, value, CommonInfo, commonObject.getCode(), isMain);
                        datas[i] = obj;
                    } else {
                        String value = element.elementText(xmlElement.getNodeName());
                        // For plain values the default replaces the text before conversion, so the
                        // default string must also parse as the element's data type.
                        if (ExtractUtil.needDefaultValue(value, xmlElement)) {
                            value = xmlElement.getDefaultValue();
                        }
                        Object obj = ConvertDataByType(value, xmlElement.getDataType());
                        datas[i] = obj;
                    }

                    // The parent id column is found by a case-insensitive code match and recorded
                    // inside the row loop, so an object with no rows never sets it.
                    if ("PARENTID".equals(xmlElement.getCode().toUpperCase())) {
                        commonData.setParentIdDataIndex(i);
                    }
                }
            }

            row.setData(datas);
            rows.add(row);
        }

        commonData.setDataSet(rows);
        commonData.setObjectId(commonObject.getId());
        commonData.setParentObjId(commonObject.getParentObjectId());

        // Children are read from direct children of the same document root, not from inside each
        // parent row node. Each one produces its own DxcCommonData, appended in getChildrenDeo
        // order, and deeper levels recurse the same way.
        if (commonObject.getChildrenDeo() != null && commonObject.getChildrenDeo().size() > 0) {
            //关联子表格模板
            commonData.setChildData(new ArrayList<DxcCommonData>());
            for (DxcCommonObject childDeo : commonObject.getChildrenDeo()) {
                DxcCommonData childCommonData = new DxcCommonData();
                XmlObject childXmlObj = (XmlObject) childDeo;
                organizeCommonDataTemplate(childCommonData, childXmlObj, root, CommonInfo, false);
                commonData.getChildData().add(childCommonData);
            }
        }
    }

    /***
     * 根据类型进行相应的数据转换
     * @param value
     * @param dataType
     * @return
     */
    private Object ConvertDataByType(String value, DataType dataType) {

        // Integer and Decimal parse the text directly. A null value throws (NumberFormatException
        // for Integer, NullPointerException for BigDecimal), and empty text throws
        // NumberFormatException. Types not listed return the text unchanged.
        switch (dataType) {
            case Binary:
            case Text:
            case String:
                return value;
            case Integer:
                return Integer.parseInt(value);
            case Decimal:
                return new BigDecimal(value);
            case DateTime:
            case Date:
                // Null or empty text yields null instead of a parse error, while non-empty text
                // that fails the chosen pattern is wrapped as DipCommonException.
                if (value != null && !value.isEmpty()) {
                    // A value without a time part is parsed with a date-only pattern.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(value.contains(":") ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
                    Date date = null;
                    try {
                        date = simpleDateFormat.parse(value);
                        return date;
                    } catch (ParseException e) {
                        throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ExecuteError,
                                "时间转换错误", e, ExceptionLevel.Error);
                    }
                } else {
                    return null;
                }
            case Boolean:
                // Boolean.valueOf yields true only for text equal to true ignoring case; null,
                // empty or any other text, such as 1, gives false.
                return Boolean.valueOf(value);
            default:
                return value;
        }
    }

    /***
     * 根据关联id获取关联实体
     * @param CommonInfo
     * @param xmlElement
     * @param objCode
     * @param element
     * @param isMain
     * @return
     */
    private Object getAssociationEntity(String CommonInfo, XmlElement xmlElement, String objCode, Element element, boolean isMain) {
        // Each association cell creates fresh entity data, resolves the association object through
        // its getter and fills it. Any exception, including a DipCommonException from those steps,
        // is logged and rewrapped with the complex-data error code.
        Object result = null;
        try {
            //1.获取BE实体数据
            IEntityData entityData = getEntityData(CommonInfo, objCode, isMain);
            //2.获取关联实体
            Object assObj = getAssEntity(entityData, xmlElement.getLabelId());
            //3.为关联实体属性赋值
            organizeAssEntity(assObj, element, xmlElement, CommonInfo, objCode, isMain);
            result = assObj;
        } catch (Exception e) {
            String errorMessage = "数据转换构建关联数据实体异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ConstructComplexData_Error, errorMessage, e, ExceptionLevel.Error);
        }
        return result;
    }

    /**
     * 关联实体属性赋值
     *
     * @param assObj
     * @param element
     * @param xmlElement
     * @param CommonInfo
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     * @throws NoSuchFieldException
     * @throws InstantiationException
     * @throws ClassNotFoundException
     */
    private void organizeAssEntity(Object assObj, Element element, XmlElement xmlElement, String CommonInfo, String objCode, boolean isMain
    ) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, NoSuchFieldException,
            InstantiationException, ClassNotFoundException {
        {
            //关联字段的set方法
            Method assColumn = assObj.getClass().getMethod("set" + xmlElement.getLabelId(), String.class);
            // The setter receives the association node's own text once, before the sub-elements
            // are read.
            assColumn.invoke(assObj, element.elementText(xmlElement.getNodeName()));
            //构建实体
            for (DxcCommonElement ele : xmlElement.getUdtElements()) {
                XmlElement xmlChildElement = (XmlElement) ele;
                Object data = null;

                // Sub-values are read from the row node itself, not from inside the association
                // node, so in the XML they sit beside that node.
                String value = element.elementText(xmlChildElement.getNodeName());

                // Enum sub-elements go through getEnumValue with the outer object's code and
                // isMain flag, while all others keep the raw text, which may be null.
                if (ele.isEnum()) {
                    //udt字段－枚举处理
                    data = getEnumValue(xmlChildElement, value, CommonInfo, objCode, isMain);
                } else {
                    //udt字段－普通字段处理
                    data = value;
                }

                //通过反射为字段赋值
                Field field = assObj.getClass().getDeclaredField(ele.getLabelId() + "fields");
                // The target is a declared field named by the label id followed by fields, made
                // accessible so private fields can be written; a missing field raises
                // NoSuchFieldException.
                field.setAccessible(true);
                // getClassTypeValue substitutes type defaults for null and rebuilds BigDecimal
                // values before Field.set assigns them.
                field.set(assObj, getClassTypeValue(field.getType(), data));
            }

        }

    }

    /**
     * 获取枚举值
     * @param xmlElement
     * @param value
     * @param CommonInfo
     * @param objCode
     * @param isMain
     * @return
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     * @throws ClassNotFoundException
     * @throws InstantiationException
     */
    private Object getEnumValue(XmlElement xmlElement, String value, String CommonInfo, String objCode, boolean isMain
    ) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException, InstantiationException {
        Object res = null;

        List<DxcEnumValue> enumValues = xmlElement.getContainEnumValues();

        DxcEnumValue enumValue = null;
        // When a default is needed, the entry whose index equals the default parsed as an int is
        // chosen; otherwise the match is by exact, case-sensitive name. For example, text Open
        // matches only the entry named Open, and a default of 2 matches index 2.
        if (ExtractUtil.needDefaultValue(value, xmlElement)) {
            enumValue = enumValues.stream().filter(t -> t.getIndex() == Integer.parseInt(xmlElement.getDefaultValue())).findAny().orElse(null);
        } else {
            enumValue = enumValues.stream().filter(t -> t.getName().equals(value)).findAny().orElse(null);
        }

        // A missing match is an error rather than null data, and the message carries the element
        // code.
        if (enumValue == null) {
            String errorMessage = String.format("字段{%s}获取的枚举数据未包含在枚举列表中", xmlElement.getCode());
            DxcLogHelper.error(errorMessage);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_OrganizeHelpData_Error, errorMessage, null, ExceptionLevel.Error);
        }


        BefSessionOperator befSessionOperator = new BefSessionOperator();
        ICMManager icmManager = befSessionOperator.getIcmManager(CommonInfo);

        //动态获取enum数据
        IEntityData entityData = null;
        // Fresh entity data is created only to find the enum property's type through its getter;
        // main objects use createData, child objects use createChildData with the object code.
        if (isMain) {
            entityData = icmManager.createData("");
        } else {
            entityData = icmManager.createChildData(objCode, "");
        }

        Class entity = entityData.getClass();
        //获取枚举属性
        Method method = entity.getMethod("get" + xmlElement.getLabelId());

        Object enumObj = method.invoke(entityData);

        // When the getter returns null, the declared return type is instantiated by name. Its
        // toString, for example class a.b.Status, is cut after the first space to a.b.Status and
        // loaded, which needs an accessible no-argument constructor.
        if (enumObj == null) {
            String tempStr = method.getReturnType().toString();
            String infoStr = tempStr.substring(tempStr.indexOf(" ") + 1);
            Class infoClass = Class.forName(infoStr);
            enumObj = infoClass.newInstance();
        }

        Class enumClass = enumObj.getClass();
        // forValue must take a boxed Integer parameter, and the enum entry's index is passed to
        // it.
        Method enumMethod = enumClass.getMethod("forValue", Integer.class);

        res = enumMethod.invoke(enumObj, enumValue.getIndex());

        //有父元素的枚举字段直接构造枚举实例
        if (xmlElement.getParentElementId() != null && xmlElement.getParentElementId().length() > 0) {
            //尝试对value进行设置
            Constructor constructor = enumClass.getDeclaredConstructor(Integer.class);
            // For elements with a non-empty parent element id, the forValue result is discarded. A
            // new instance is built instead from the declared Integer constructor with the same
            // index, made accessible in case it is private.
            constructor.setAccessible(true);
            enumObj = constructor.newInstance(enumValue.getIndex());
            return enumObj;
        }

        return res;
    }

    /***
     * 获取java类型对应的对象
     * @param typeClass
     * @param value
     * @return
     */
    private static Object getClassTypeValue(Class<?> typeClass, Object value) {

        // An Integer value is returned as is, whatever the field type. For null, numeric primitive
        // fields get 0, String fields an empty string, boolean fields true and BigDecimal fields
        // ZERO.
        if (typeClass == int.class || value instanceof Integer) {
            if (null == value) {
                return 0;
            }
            return value;
        } else if (typeClass == short.class) {
            if (null == value) {
                return 0;
            }
            return value;
        } else if (typeClass == byte.class) {
            if (null == value) {
                return 0;
            }
            return value;
        } else if (typeClass == double.class) {
            if (null == value) {
                return 0;
            }
            return value;
        } else if (typeClass == long.class) {
            if (null == value) {
                return 0;
            }
            return value;
        } else if (typeClass == String.class) {
            if (null == value) {
                return "";
            }
            return value;
        } else if (typeClass == boolean.class) {
            if (null == value) {
                return true;
            }
            return value;
        } else if (typeClass == BigDecimal.class) {
            if (null == value) {
                return BigDecimal.ZERO;
            }
            // Non-null input is rebuilt from its string form, so the text 12.50 becomes BigDecimal
            // 12.50, and non-numeric text throws NumberFormatException.
            return new BigDecimal(value + "");
        } else {
            // Other types are cast unchanged: null passes through, and a value of another type
            // raises ClassCastException.
            return typeClass.cast(value);
        }


    }

    /***
     * 获取关联实体实例
     * @param obj
     * @param label
     * @return
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     * @throws ClassNotFoundException
     * @throws InstantiationException
     */
    private static Object getAssEntity(Object obj, String label) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ClassNotFoundException, InstantiationException {
        // The association object comes from a public getter named get plus the label id; for
        // example, label Customer calls getCustomer.
        Class entity = obj.getClass();
        //获取关联属性
        Method method = entity.getMethod("get" + label);

        Object assObj = method.invoke(obj);
        // A null getter result is replaced by a new instance of the getter's declared return type,
        // loaded from the name after the first space of its toString; an interface return type
        // cannot be instantiated this way.
        if (assObj == null) {
            String tempStr = method.getReturnType().toString();
            String infoStr = tempStr.substring(tempStr.indexOf(" ") + 1);
            Class infoClass = Class.forName(infoStr);
            assObj = infoClass.newInstance();
        }
        return assObj;
    }


    /***
     * 获取BE实体数据内容
     * @param CommonInfo
     * @param objCode
     * @param isMain
     * @return
     * @throws DipCommonException
     */
    private IEntityData getEntityData(String CommonInfo, String objCode, boolean isMain) throws DipCommonException {
        IEntityData entityData = null;
        try {
            // CommonInfo is the rule's BE type and selects the ICMManager; unlike the same steps
            // in getEnumValue, failures here are logged and wrapped.
            BefSessionOperator befSessionOperator = new BefSessionOperator();
            ICMManager icmManager = befSessionOperator.getIcmManager(CommonInfo);

            if (isMain) {
                entityData = icmManager.createData("");
            } else {
                entityData = icmManager.createChildData(objCode, "");
            }
        } catch (Exception e) {
            String errorMessage = "获取BE实体数据异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ConstructComplexData_Error, errorMessage, e, ExceptionLevel.Error);
        }
        return entityData;
    }
}
