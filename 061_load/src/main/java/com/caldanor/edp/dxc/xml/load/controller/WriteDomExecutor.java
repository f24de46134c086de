/*
 * Builds an in-memory dom4j XML document from a service rule's main object and a tree of exported
 * data. writeData2Dom creates a diptemplate root and calls writeAllElements. That method writes
 * one element per data row and one child element per configured field, then recurses into each
 * child object with the matching child data. Rows of every object, nested or not, are appended
 * directly under the same root, so the output is flat. Errors at any level are logged and rethrown
 * as DipCommonException.
 */
package com.caldanor.edp.dxc.xml.load.controller;

import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.data.CommonDataHeader;
import com.caldanor.edp.dxc.entity.data.CommonDataRow;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceObject;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;
import com.caldanor.edp.dxc.entity.model.DataType;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.text.SimpleDateFormat;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 写入xml对象
 */
public class WriteDomExecutor {

    /**
     * 写入xml对象
     * @param commonServiceRule 中间元数据
     * @param commonData 待写入数据
     * @return 生成的xml对象
     */
    public static Document writeData2Dom(CommonServiceRule commonServiceRule, DxcCommonData commonData) {
        Document document = null;
        try {
            // The main object is cast to CommonServiceObject; a model holding another type fails
            // the cast, and the catch below reports it.
            CommonServiceObject commonServiceObject = (CommonServiceObject) commonServiceRule.getCommonServiceModel().getMainObject();
            document = DocumentHelper.createDocument();
            //创建根节点
            Element root = document.addElement("diptemplate");
            root.addAttribute("author", "examplevendor");
            //遍历根节点
            writeAllElements(root, commonServiceObject, commonData);
        } catch (Exception e) {
            String errorMessage = "创建document对象生成节点出错";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_ExcelLoadExecutor, errorMessage, e, ExceptionLevel.Error);
        }
        return document;
    }

    /**
     * 遍历根节点写数据
     */
    private static void writeAllElements(Element root, CommonServiceObject commonServiceObject, DxcCommonData commonData) {
        // Because the recursion runs inside this try and DipCommonException is unchecked, a
        // child's error is wrapped again at each parent level and once more in writeData2Dom.
        try {
            List<CommonServiceElement> elements = commonServiceObject.getCommonServiceElements();
            List<CommonDataRow> dataSet = commonData.getDataSet();
            if (dataSet != null && dataSet.size() > 0) {
                CommonDataHeader dataHeader = commonData.getCommonDataHeader();
                for (CommonDataRow dataRow : dataSet) {
                    // Each row becomes one element named by the object's file object name, so an
                    // object with three rows gives three sibling elements under the root.
                    Element rowEle = root.addElement(commonServiceObject.getFileObjectName());
                    Object[] datas = dataRow.getData();
                    if (elements != null && elements.size() > 0) {
                        for (CommonServiceElement e : elements) {
                            // The field element is added before the index lookup, so a field
                            // missing from the header still appears as an empty element.
                            Element ele = rowEle.addElement(e.getFileElementName());
                            // The header maps the field id to its column in the row's data array;
                            // a negative index means the row has no such column.
                            int index = dataHeader.getFiledIndex(e.getId());
                            if (index < 0) continue;
                            // Example: with fields A and B mapped to columns 0 and 1 and a row
                            // holding "x" and null, the row gets element A with text x and element
                            // B with empty text.
                            if (e.getDataType() == DataType.DateTime && datas[index] != null) {
                                // DateFormat.format accepts only a Date or a Number; any other
                                // value throws IllegalArgumentException, which the catch below
                                // wraps.
                                SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String dateStr = dateTimeFormat.format(datas[index]);
                                ele.setText(dateStr);
                                continue;
                            }
                            // A null value of any type becomes empty text, so the element is never
                            // left out.
                            if (datas[index] == null) {
                                ele.setText("");
                                continue;
                            }
                            ele.setText(datas[index].toString());
                        }
                    }
                }
            }
            // Child objects are written even when this object has no rows, and their rows go under
            // the same root, not under a parent row.
            List<CommonServiceObject> childrenDeo = commonServiceObject.getCommonServiceChildrenDeo();
            if (childrenDeo != null && childrenDeo.size() > 0) {
                for (CommonServiceObject obj : childrenDeo) {
                    // Child data is looked up in this object's data by the child object's id.
                    DxcCommonData dxcCommonData = commonData.findChildData(obj.getId());
                    writeAllElements(root, obj, dxcCommonData);
                }
            }
        } catch (Exception e) {
            String errorMessage = "xml节点写数据出错，出错对象：" + commonServiceObject.getFileObjectName();
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_ExcelLoadExecutor, errorMessage, e, ExceptionLevel.Error);
        }
    }
}
