/*
 * Turns export data into Spire PdfGrid tables, one per export object. buildPdfTables flattens both
 * the object tree and the data tree, pairs each object with the data entry whose object id equals
 * the object's id, and builds a grid for each pair. A grid's columns are the header fields that
 * have a matching element, kept in header order. Each cell value is read from that field's
 * position in the data row, and a gray title row comes first.
 */
package com.caldanor.edp.dxc.pdf.export.writer;

import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.entity.data.CommonDataRow;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import com.caldanor.edp.dxc.pdf.export.common.PdfLoadExceptionCodeHelper;
import com.caldanor.edp.dxc.pdf.export.rule.DxcPdfElement;
import com.caldanor.edp.dxc.pdf.export.rule.DxcPdfModel;
import com.caldanor.edp.dxc.pdf.export.rule.DxcPdfObject;
import com.spire.pdf.PdfPaddings;
import com.spire.pdf.graphics.PdfBrushes;
import com.spire.pdf.graphics.PdfCjkFontFamily;
import com.spire.pdf.graphics.PdfCjkStandardFont;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.grid.PdfGrid;
import com.spire.pdf.grid.PdfGridCell;
import com.spire.pdf.grid.PdfGridRow;

import java.util.ArrayList;
import java.util.List;

class PdfTableWriter {

    /**
     * Shared static styling. The centered format is applied only by buildPdfTable2, while both
     * table builders use the 11-point CJK standard font.
     */
    private static final PdfStringFormat stringFormat = new PdfStringFormat(PdfTextAlignment.Center, PdfVerticalAlignment.Middle);
    private static final PdfCjkStandardFont cjkFont = new PdfCjkStandardFont(PdfCjkFontFamily.Sino_Type_Song_Light, 11f);

    List<PdfGrid> buildPdfTables(DxcCommonData dataTable, DxcPdfModel pdfModel) {
        List<PdfGrid> grids = new ArrayList<>();
        // Objects come parent first and grids keep that order. If any object has no data, the
        // whole build stops with the exception below and no grids are returned.
        List<DxcPdfObject> objects = ((DxcPdfObject)pdfModel.getMainObject()).getAllObject();
        List<DxcCommonData> dataList = buildCommonDatas(dataTable);
        DxcLogHelper.info("生成PDFGrid列表开始");
        for (DxcPdfObject object : objects) {
            DxcLogHelper.info(String.format("生成%s的grid开始", object.getName()));
            // Lookup is by object id against the flattened data. The first entry with an equal id
            // wins, and a null or empty id yields null and so the exception.
            DxcCommonData commonData = getCommonData(dataList, object.getId());
            if (commonData == null) {
                String errInfo = String.format("未能获取导出对象%s对应的数据", object.getName());
                DxcLogHelper.error(errInfo);
                throw new DipCommonException(PdfLoadExceptionCodeHelper.EXPORT_PDFLOAD_NOTFOUNDDATAL, new String[]{errInfo}, null);
            }
            PdfGrid grid = buildPdfTable(commonData, object);
            grids.add(grid);
        }
        return grids;
    }

    private PdfGrid buildPdfTable(DxcCommonData dataTable, DxcPdfObject pdfObject) {
        PdfGrid grid = new PdfGrid();
        grid.getStyle().setCellPadding(new PdfPaddings(3, 3, 3, 3));
        grid.getStyle().setFont(cjkFont);
        grid.getStyle().setTextBrush(PdfBrushes.getBlack());
        DxcLogHelper.info(String.format("组织%s的Columns开始", pdfObject.getName()));
        // Column order follows the data header, not the element order of the object.
        List<DxcPdfElement> exportColumns = organizeExportColumn(dataTable, pdfObject);
        int size = exportColumns.size();
        // One extra row holds the titles: 3 data rows and 2 export columns give a 4 by 2 array,
        // with the titles in row 0.
        String[][] dataSource = new String[dataTable.getDataSet().size() + 1][size];
        String[] titleRow = new String[size];
        for(int i = 0; i < size; i++) {
            String title = String.format("%s", exportColumns.get(i).getFileElementName());
            titleRow[i] = title;
        }
        dataSource[0] = titleRow;
        // Position of each matched column among the data header fields.
        int[] sourceIndex = new int[size];
        int matched = 0;
        int fieldIndex = 0;
        // exportColumns is a subsequence of the header fields in the same order, so one forward
        // pass matches them. With header [a, b, c] and elements only for a and c, sourceIndex
        // becomes [0, 2].
        for (String field : dataTable.getCommonDataHeader().getFields()) {
            if (matched < size && exportColumns.get(matched).getId().equals(field)) {
                sourceIndex[matched++] = fieldIndex;
            }
            fieldIndex++;
        }
        // sourceIndex is ascending, so once one index falls beyond a row's length all later ones
        // do too. Stopping the inner loop there therefore skips no value the row actually has.
        for(int i = 0; i < dataTable.getDataSet().size(); i++) {
            CommonDataRow data = dataTable.getDataSet().get(i);
            String[] row = new String[size];
            // Values are taken from the header field position of each matched column, so values of
            // dropped fields are skipped. A shorter row leaves its trailing cells null.
            for(int j = 0; j < size && sourceIndex[j] < data.getData().length; j++) {
                Object colValue = data.getData()[sourceIndex[j]];
                String value = "";
                if (colValue != null) {
                    value = colValue.toString();
                }
                row[j] = value;
            }
            dataSource[i + 1] = row;
        }
        // The styling loop below reads rows and columns from the grid, so it must run after the
        // data source is set.
        grid.setDataSource(dataSource);

        // Row 0 is the title row from dataSource[0], so only its cells get the gray background.
        for (int i = 0; i < grid.getColumns().getCount(); i++) {
            // 标题行背景色
            grid.getRows().get(0).getCells().get(i).getStyle().setBackgroundBrush(PdfBrushes.getLightGray());
        }
        return grid;
    }

    /**
     * Alternative builder that adds columns, rows and cells one at a time, centers each cell and
     * sets a light gray background on the whole grid style rather than only the title row. Data
     * cells take every value of a row by position, not through the matched columns, so a row's
     * cell count follows its own length.
     */
    public PdfGrid buildPdfTable2(DxcCommonData dataTable, DxcPdfObject pdfObject) {
        PdfGrid grid = new PdfGrid();
        grid.getStyle().setCellPadding(new PdfPaddings(3, 3, 3, 3));
        grid.getStyle().setFont(cjkFont);
        grid.getStyle().setTextBrush(PdfBrushes.getBlack());
        grid.getStyle().setBackgroundBrush(PdfBrushes.getLightGray());
        DxcLogHelper.info(String.format("组织%s的Columns开始", pdfObject.getName()));
        List<DxcPdfElement> exportColumns = organizeExportColumn(dataTable, pdfObject);
        grid.getColumns().add(exportColumns.size());

        PdfGridRow titleRow = grid.getRows().add();
        for (int i = 0; i < exportColumns.size(); i++) {
            PdfGridCell cell = new PdfGridCell();
            cell.setValue(String.format("%s", exportColumns.get(i).getFileElementName()));
            cell.setStringFormat(stringFormat);
            cell.getStyle().setFont(cjkFont);
            titleRow.getCells().add(cell);
        }
        for (CommonDataRow data : dataTable.getDataSet()) {
            PdfGridRow row = grid.getRows().add();
            for (int i = 0; i < data.getData().length; i++ ) {
                Object colValue = data.getData()[i];
                String value = "";
                if (colValue != null) {
                    value = colValue.toString();
                }
                PdfGridCell cell = new PdfGridCell();
                cell.setValue(String.format("%s", value));
                cell.setStringFormat(stringFormat);
                cell.getStyle().setFont(cjkFont);
                row.getCells().add(cell);
            }
        }
        return grid;
    }

    /**
     * 按数据表头组织导出的列
     * @param dataTable 导出数据
     * @param pdfObject 导出对象
     * @return 找到的列元素
     */
    private List<DxcPdfElement> organizeExportColumn(DxcCommonData dataTable, DxcPdfObject pdfObject) {
        // For each header field, the first element with an equal id is taken. Fields with no
        // element are logged and left out, so the result can be shorter than the header. Each
        // matched element must be a DxcPdfElement for the cast to succeed.
        List<DxcPdfElement> dxcPdfElements = new ArrayList<>();
        List<DxcCommonElement> pdfElements = pdfObject.getAllElement();
        for (String field : dataTable.getCommonDataHeader().getFields()) {
            DxcCommonElement element = pdfElements.stream().filter(e -> e.getId().equals(field)).findFirst().orElse(null);
            if (element != null) {
                DxcPdfElement pdfElement = (DxcPdfElement) element;
                dxcPdfElements.add(pdfElement);
            } else {
                DxcLogHelper.error(String.format("未找到%s对应的列", field));
            }
        }
        return dxcPdfElements;
    }

    /**
     * 将数据及其子数据展开为列表
     */
    private List<DxcCommonData> buildCommonDatas(DxcCommonData dataTable) {
        // Walks the data tree depth first, parent before children: root R with children A (holding
        // C) and B gives [R, A, C, B].
        List<DxcCommonData> commonDataList = new ArrayList<>();
        // Each entry is a new instance given only the dataset, header, object id and parent id, so
        // listed entries carry no child data of their own.
        DxcCommonData data = new DxcCommonData();
        data.setDataSet(dataTable.getDataSet());
        data.setCommonDataHeader(dataTable.getCommonDataHeader());
        data.setObjectId(dataTable.getObjectId());
        data.setParentObjId(dataTable.getParentObjId());
        commonDataList.add(data);
        if (dataTable.getChildData() != null) {
            for (DxcCommonData childDatum : dataTable.getChildData()) {
                List<DxcCommonData> chiDataList = buildCommonDatas(childDatum);
                commonDataList.addAll(chiDataList);
            }
        }
        return commonDataList;
    }

    private DxcCommonData getCommonData(List<DxcCommonData> dataList, String objectId) {
        // A null list, or a null or empty id, returns null, which buildPdfTables treats as missing
        // data.
        if (dataList == null | objectId == null || objectId.isEmpty()) {
            return null;
        }
        // Linear scan; if object ids repeat, only the first entry in tree order is returned.
        for (DxcCommonData dxcCommonData : dataList) {
            if (objectId.equals(dxcCommonData.getObjectId())) {
                return dxcCommonData;
            }
        }
        return null;
    }



}
