/*
 * Reads the data areas of a PDF page into DxcCommonData objects, with one row per list entry.
 * Child areas are read into child objects and linked to the parent row through association keys.
 * getMainCommonTableData reads the page's main area once per repetition, moving it down by the
 * area offset each time, and merges the results with PdfCommonDataUtil. readPdfDataErea first
 * checks through readPdfAreaRange that the area holds text. It then lets a PdfElementReader
 * compute each field's range and value row after row, stopping on the reader's flag or on an empty
 * row.
 */
package com.caldanor.edp.dxc.pdf.extract.reader;

import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.entity.data.CommonDataHeader;
import com.caldanor.edp.dxc.entity.data.CommonDataRow;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.model.DxcAssociationKey;
import com.caldanor.edp.dxc.pdf.extract.common.PdfCommonDataUtil;
import com.caldanor.edp.dxc.pdf.extract.rule.DxcPdfAreaType;
import com.caldanor.edp.dxc.pdf.extract.rule.DxcPdfDataArea;
import com.caldanor.edp.dxc.pdf.extract.rule.DxcPdfElement;
import com.caldanor.edp.dxc.pdf.extract.rule.DxcPdfPage;
import com.caldanor.edp.dxc.pdf.extract.rule.DxcPdfRange;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.exporting.text.SimpleTextExtractionStrategy;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/*将PDF按区域进行读取，包括表格与卡片形式数据区域
 * 在将PDF处理为DxcCommonData，其中元素为DxcCommonDataRow
 * 关联实体如果由同一主实体生成，应通过key进行关联，生成DxcCommonData树
 * */
class PdfAreaReader {
    /**
     * Text extraction strategy passed to every extractText call made by this reader.
     */
    private SimpleTextExtractionStrategy sim;

    PdfAreaReader() {
        sim = new SimpleTextExtractionStrategy();
    }

    /*通过PdfPageBase、DxcPdfPage读取页，返回DxcCommonData类型主实体*/
    DxcCommonData getMainCommonTableData(DxcPdfPage pdfPage, PdfPageBase pageBase) {
        DxcPdfDataArea pdfDataArea = (DxcPdfDataArea) pdfPage.getMainObject();
        if (pdfDataArea == null)
            return null;
        DxcCommonData tableData = new DxcCommonData();
        //DEO至少会自动读取1条
        if (pdfDataArea.getAreaNumber() < 1)
            pdfDataArea.setAreaNumber(1);
        // Repetition i reads the area moved down by i times the area offset. For example, an
        // offset of 200 and three repetitions read at Y, Y+200 and Y+400.
        for (int i = 0; i < pdfDataArea.getAreaNumber(); i++) {
            DxcCommonData data = readPdfDataErea(pdfDataArea, pageBase, i);

            DxcLogHelper.debug(String.format("%s对象第%s次的内容%s", pdfDataArea.getName(), i, String.valueOf(data)));

            // The starting object has no id, so the first merge simply takes the first read. A
            // repetition whose area holds no text yields null and leaves the result unchanged.
            tableData = PdfCommonDataUtil.combinePdfCommonData(tableData, data);
        }
        return tableData;
    }

    /*获取业务实体DxcCommonData，
    * 输入dataArea数据区域
    * pageBase页面
    * areaIndex需要读取的编号，从0起始
    * */
    private DxcCommonData readPdfDataErea(DxcPdfDataArea dataArea, PdfPageBase pageBase, int areaIndex) {
        DxcPdfAreaType areaType = dataArea.getAreaType();
        DxcPdfRange areaRange = new DxcPdfRange(dataArea.getAreaRange());
        int areaY = areaRange.getY();
        int areaOffset = dataArea.getAreaOffset();
        // The shifted Y is written into a copy of the area's range object, and the later reads use
        // that copy.
        areaRange.setY(areaY + areaOffset * areaIndex);
        // The range was copied first, so the offset does not build up on the rule's range across
        // repetitions.
        Object obj = readPdfAreaRange(pageBase, areaRange);
        // An area whose extracted line is empty yields null, and callers treat that as no data for
        // this repetition.
        if (obj.toString().isEmpty())
            return null;
        DxcCommonData tableData = new DxcCommonData();
        String objCode = dataArea.getId();
        String parObjCode = dataArea.getParentObjectId();
        tableData.setObjectId(objCode);
        tableData.setParentObjId(parObjCode);
        //DxcCommonDataHeader
        CommonDataHeader header = new CommonDataHeader(dataArea, true);
        tableData.setCommonDataHeader(header);
        List<CommonDataRow> rows = new ArrayList<>();
        tableData.setDataSet(rows);

        DxcLogHelper.debug(String.format("区域%s第%s次范围：%s", dataArea.getName(), areaIndex + 1, areaRange.toString()));
        int eleNum = 0;
        //按照行优先顺序读取字段
        PdfElementReader elementReader = new PdfElementReader();
        // flag is set by each getPdfElementRange call. The loop goes on only while the last
        // element's range call allowed another row.
        elementReader.flag = true;
        while (elementReader.flag) {
            CommonDataRow dataRow = new CommonDataRow();
            Object[] dataArray = new Object[header.getFields().length];
            // Builds row eleNum of the area. Each element's range is moved by the same offset as
            // the area and is then shifted by eleNum widths or heights, depending on the area
            // type.
            for (int i = 0; i < dataArea.getElements().size(); i++) {
                DxcPdfElement ele = (DxcPdfElement) dataArea.getElements().get(i);

                DxcPdfRange eleRange = new DxcPdfRange(ele.getValueRange());
                eleRange.setY(eleRange.getY() + areaOffset * areaIndex);
                DxcLogHelper.debug(String.format("区域%s字段%s第%s行/列", dataArea.getName(), ele.getName(), eleNum + 1));
                DxcPdfRange valueRange = elementReader.getPdfElementRange(areaRange, eleRange, areaType, eleNum);
                // An element whose range falls outside the area leaves its slot null.
                if (valueRange == null)
                    continue;//run next
                Object value = elementReader.readPdfElemnt(ele, pageBase, valueRange);
                // Element values fill the last elements.size() slots of the row. For example, 5
                // header fields and 3 elements put elements 0, 1 and 2 at indexes 2, 3 and 4,
                // leaving slots 0 and 1 unset.
                int index = header.getFields().length - dataArea.getElements().size() + i;
                dataArray[index] = value;
            }
            dataRow.setData(dataArray);
            // This check runs before the id is filled in, so a row with no values read ends the
            // loop instead of being stored with only a generated id.
            if (dataRow.isNull())
                break;
            List<String> fields = Arrays.asList(tableData.getCommonDataHeader().getFields());
            int index = fields.indexOf(dataArea.getIdColumn());
            if (index >= 0) {
                // Each stored row gets a fresh random UUID in the id column, so ids differ between
                // rows and between reads.
                dataArray[index] = UUID.randomUUID().toString();
            } else {
                DxcLogHelper.error(String.format("未获取ID字段%s", dataArea.getIdColumn()));
            }
            dataRow.setData(dataArray);
            tableData.getDataSet().add(dataRow);
            // The next row reads every element one width or one height further along.
            eleNum++;
        }
        // Child areas are read only for card areas (NotList), at the same repetition index as the
        // parent.
        if (dataArea.getAreaType() == DxcPdfAreaType.NotList && dataArea.getChildrenDeo() != null) {
            List<DxcCommonData> childDatas = new ArrayList<>();
            tableData.setChildData(childDatas);//子表
            for (int i = 0; i < dataArea.getChildrenDeo().size(); i++) {
                DxcPdfDataArea chiDataArea = (DxcPdfDataArea) dataArea.getChildrenDeo().get(i);
                // The parent's offset is written into the child rule, so the child moves with the
                // parent on each repetition.
                chiDataArea.setAreaOffset(dataArea.getAreaOffset());
                DxcCommonData chiData = readPdfDataErea(chiDataArea, pageBase, areaIndex);
                //处理asosiaction
                List<CommonDataRow> parentRows = tableData.getDataSet();
                // Keys are copied only when the parent produced exactly one row. Otherwise there
                // is no single parent row to link to, so the child is added without links.
                if (parentRows.size() == 1) {
                    CommonDataRow parentRow = parentRows.get(0);
                    if (chiDataArea.getKeys() != null && chiData != null) {
                        for (DxcAssociationKey key : chiDataArea.getKeys()) {
                            if (key == null || key.getSourceElementId() == null || key.getTargetElementId() == null || key.getSourceElementId().isEmpty() || key.getTargetElementId().isEmpty())
                                continue;
                            String cpId = key.getSourceElementId();
                            String pid = key.getTargetElementId();
                            // For each key, the value in the parent's target field is copied into
                            // the source field of every child row. This links the child rows to
                            // the parent card.
                            int pindex = tableData.getCommonDataHeader().getFiledIndex(pid);
                            String parentId = parentRow.getData()[pindex].toString();
                            DxcLogHelper.debug(String.format("子表%s字段赋值为主表%s字段Id:%s", key.getSourceElementDisplay(), key.getTargetElementId(), parentId));
                            int cindex = chiData.getCommonDataHeader().getFiledIndex(cpId);
                            for (CommonDataRow dataRow : chiData.getDataSet()) {
                                dataRow.getData()[cindex] = parentId;
                            }

                        }
                    }
                } else {
                    DxcLogHelper.error(String.format("%s的主表不是卡片", dataArea.getName()));
                }

                // The child is added even when it is null because its area held no text. The merge
                // in PdfCommonDataUtil skips null children.
                tableData.getChildData().add(chiData);
            }
        }
        return tableData;
    }

    //按区域范围读取数据，
    //有多行时读取第2行
    private Object readPdfAreaRange(PdfPageBase pageBase, DxcPdfRange valueRange) {
        Rectangle rectangle = new Rectangle(valueRange.getX(), valueRange.getY(),
                valueRange.getWidth(), valueRange.getHeight());
        DxcLogHelper.debug(String.format("区域范围：%s", valueRange.toString()));
        switch (valueRange.getRangeType()) {
            case String:
                String rangeText = pageBase.extractText(rectangle, sim);
                DxcLogHelper.debug(String.format("区域范围内容：%s", rangeText));
                String[] strings = rangeText.split("\r\n");
                if (strings.length == 0)
                    return "";
                int i = 0;
                if (strings.length < 2 ) {
                    String s = strings[i].trim();
                    if (s.isEmpty())
                        return "";
                    return s;
                }else{
                    String s = strings[i+1].trim();
                    if (s.isEmpty())
                        return "";
                    return s;
                }
            case Image:
                // Only text ranges can be read; image ranges and any other range type throw.
                throw new DipCommonException("", "", "不支持图像识别", null);
            default:
                throw new DipCommonException("", "", String.format("未识别的数据类型%s", valueRange.getRangeType()), null);
        }
    }

}
