/*
 * Merges two DxcCommonData trees that describe the same object, as produced by successive reads of
 * PDF areas and pages. combinePdfCommonData uses the object id and the parent id to decide whether
 * the pair can merge. It then appends the second object's rows to the first and recurses into the
 * children, matching them by id through getDxcCommonDataForList. When both sides carry an id, the
 * first argument is changed in place and returned.
 */
package com.caldanor.edp.dxc.pdf.extract.common;

import com.caldanor.edp.dxc.entity.data.CommonDataRow;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;

import java.util.ArrayList;
import java.util.List;

public class PdfCommonDataUtil {
    public static DxcCommonData combinePdfCommonData(DxcCommonData data1, DxcCommonData data2) {
        // An object without an id counts as empty. The other side is returned as it is, or a fresh
        // empty DxcCommonData is returned when neither side has an id.
        if (data1 == null || data1.getObjectId() == null || "".equals(data1.getObjectId())) {
            if (data2 == null || data2.getObjectId() == null || data2.getObjectId().isEmpty())
                return new DxcCommonData();
            return data2;
        }
        if (data2 == null || data2.getObjectId() == null || data2.getObjectId().isEmpty())
            return data1;
        // Objects with different ids cannot merge, so both inputs are dropped for an empty result.
        // A later merge into that empty result simply takes the next input.
        if (!data1.getObjectId().equals(data2.getObjectId())) {
            return new DxcCommonData();
        }
        boolean isPidNull = data1.getParentObjId() == null && data2.getParentObjId() == null;
        // Only a non-null parent id on data1 is compared. When data1's parent id is null, the pair
        // merges whatever data2 holds.
        if (!isPidNull && data1.getParentObjId() != null && !data1.getParentObjId().equals(data2.getParentObjId())) {
            return new DxcCommonData();
        }
        List<CommonDataRow> rows = data1.getDataSet();
        if (rows == null) {
            rows = new ArrayList<>();
        }
        if (data2.getDataSet() != null) {
            // Rows keep their order: data1's rows come first, then data2's, all appended into
            // data1's own list.
            rows.addAll(data2.getDataSet());
        }
        data1.setDataSet(rows);
        List<DxcCommonData> childDatas = data1.getChildData();
        List<DxcCommonData> childDatas2 = data2.getChildData();
        boolean data1HasNoChildren = childDatas == null || childDatas.size() == 0;
        boolean data2HasNoChildren = childDatas2 == null || childDatas2.size() == 0;
        if(data1HasNoChildren&&data2HasNoChildren){
            childDatas=new ArrayList<>();
        }
        else if(data1HasNoChildren){
            // data1 takes over data2's child list object itself, not a copy.
            childDatas=childDatas2;
        }
        else{
            if(!data2HasNoChildren) {
                // Only data1's children are walked. Each one is merged with the data2 child of the
                // same id, and a data2 child with no match in data1 is not carried over. A child
                // that has an id but no match comes back unchanged from the recursive call.
                for (int i = 0; i < childDatas.size(); i++) {
                    DxcCommonData childData1 = childDatas.get(i);
                    if (childData1 != null) {
                        DxcCommonData childData2 = getDxcCommonDataForList(childData1.getObjectId(), childDatas2);
                        DxcCommonData childData = combinePdfCommonData(childData1, childData2);
                        childDatas.set(i, childData);
                    }
                }
            }
        }
        data1.setChildData(childDatas);
        return data1;
    }

    /**
     * Scans the list in order and returns the first non-null entry with the given id. A null or
     * empty id never matches anything.
     */
    private static DxcCommonData getDxcCommonDataForList(String id, List<DxcCommonData> dxcCommonDataList) {
        if (id == null || id.isEmpty() || dxcCommonDataList == null)
            return null;
        for (DxcCommonData dxcCommonData : dxcCommonDataList) {
            if (dxcCommonData != null && id.equals(dxcCommonData.getObjectId()))
                return dxcCommonData;
        }
        return null;
    }
}
