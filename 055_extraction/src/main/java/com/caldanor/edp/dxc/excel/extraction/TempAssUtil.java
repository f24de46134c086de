/*
 * Builds one flat map of field values for an element: its own code and the code of each
 * getUdtElements entry map to the data value at the position dataHeader gives for that entry's ID.
 */
package com.caldanor.edp.dxc.excel.extraction;

import com.caldanor.edp.dxc.entity.data.CommonDataHeader;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;

import java.util.HashMap;
import java.util.Map;

public class TempAssUtil {
    /**
     * 整理报文传递数据
     * @param element 数据交换模型字段
     * @param data 数据
     * @param dataHeader 数据头
     * @return 传输报文拼接数据
     */
    public static Map getAssData(CommonServiceElement element, Object[] data, CommonDataHeader dataHeader) {
        Map<String, Object> map = new HashMap<>(16);
        int filedIndex = dataHeader.getFiledIndex(element.getId());
        // Example: if the header puts the element's ID at index 2, the map gets code to data[2]; a
        // sub-element with the same code later overwrites that entry.
        map.put(element.getCode(), data[filedIndex]);
        for (DxcCommonElement e : element.getUdtElements()) {
            int index = dataHeader.getFiledIndex(e.getId());
            map.put(e.getCode(), data[index]);
        }
        return map;
    }
}
