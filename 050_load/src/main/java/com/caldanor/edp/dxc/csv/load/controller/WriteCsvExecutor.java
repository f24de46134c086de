/*
 * Turns a DxcCommonData set into a CSV header and rows through a SuperCSV map writer.
 * writeData2Csv selects the data for the rule's main object and drops UDT elements. From that one
 * element list it builds index-aligned header names, cell processors and per-row value maps. The
 * header is written once, before all the rows.
 */
package com.caldanor.edp.dxc.csv.load.controller;

import com.caldanor.edp.dxc.entity.data.CommonDataHeader;
import com.caldanor.edp.dxc.entity.data.CommonDataRow;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceObject;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;
import com.caldanor.edp.dxc.entity.model.DataType;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.supercsv.cellprocessor.FmtDate;
import org.supercsv.cellprocessor.Optional;
import org.supercsv.cellprocessor.constraint.UniqueHashCode;
import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.io.ICsvMapWriter;

/**
 * @Description 写数据到CSV
 */
public class WriteCsvExecutor {
    public static void writeData2Csv(ICsvMapWriter mapWriter, CommonServiceRule rule, DxcCommonData data) throws IOException {

        CommonServiceObject commonServiceObject = (CommonServiceObject) rule.getCommonServiceModel().getMainObject();
        List<DxcCommonElement> elementList = commonServiceObject.getAllElement();

        //数据节点换一个节点
        if (!commonServiceObject.getId().equals(data.getObjectId())) {
            // When the incoming data belongs to another object, the child data whose object id
            // matches the main object is written instead.
            data = data.findChildData(commonServiceObject.getId());
        }
        //剔除udt元素，关联元素保留
        elementList = elementList.stream().
                filter(e -> e.isAssociation() || e.getUdtElements() == null ||
                        e.getUdtElements().size() <= 0)
                .collect(Collectors.toList());
        // Header, processors and row keys all come from this filtered list, so header column i is
        // always paired with processors[i].
        List<String> headerList = elementList.stream().map(DxcCommonElement::getFileElementName).collect(Collectors.toList());
        String[] header = new String[headerList.size()];
        headerList.toArray(header);
        CellProcessor[] processors = getProcessors(elementList);
        List<Map<String, Object>> dataMaps = getDataMaps(elementList, data);

        mapWriter.writeHeader(header);
        for (Map<String, Object> dataMap : dataMaps) {
            // The writer looks up each header name in dataMap, so a name that is not in the map
            // reaches its processor as null.
            mapWriter.write(dataMap, header, processors);
        }

    }

    private static List<Map<String, Object>> getDataMaps(List<DxcCommonElement> elementList, DxcCommonData data) {

        List<Map<String, Object>> dataMaps = new ArrayList<>();
        Map<String, Object> dataMap;
        CommonDataHeader commonDataHeader = data.getCommonDataHeader();

        List<CommonDataRow> dataRowList = data.getDataSet();
        for (CommonDataRow dataRow : dataRowList) {
            Object[] rowData = dataRow.getData();
            dataMap = new HashMap<>(16);
            for (DxcCommonElement element : elementList) {
                // Values are located through the data header's index for the element id, not by
                // element position; for example, if that id maps to 1, the cell takes rowData[1],
                // and a negative index leaves the column out of the map.
                int index = commonDataHeader.getFiledIndex(element.getId());
                if (index < 0) continue;
                dataMap.put(element.getFileElementName(), rowData[index]);
            }
            dataMaps.add(dataMap);
        }

        return dataMaps;
    }

    private static CellProcessor[] getProcessors(List<DxcCommonElement> elementList) {
        CellProcessor[] processors = new CellProcessor[elementList.size()];

        for (int i = 0; i < elementList.size(); i++) {
            DxcCommonElement element = elementList.get(i);
            // The code check is exact and case-sensitive, and one UniqueHashCode instance serves
            // every row, so an ID value repeated in a later row makes write throw.
            if ("ID".equals(element.getCode())) {
                processors[i] = new UniqueHashCode();
            } else if (element.getDataType() == DataType.Date) {
                // Optional passes null through as an empty cell, and any non-null value must be a
                // Date for FmtDate to format it.
                processors[i] = new Optional(new FmtDate("yyyy-MM-dd"));
            } else if (element.getDataType() == DataType.DateTime) {
                processors[i] = new Optional(new FmtDate("yyyy-MM-dd HH:mm:ss"));
            } else {
                // Other columns are written as the string form of the value, and null becomes an
                // empty cell.
                processors[i] = new Optional();
            }
        }

        return processors;
    }

}
