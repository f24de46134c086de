/*
 * PDF-export object that can list itself and every descendant in one flat list, for use by callers
 * that need each node of the export tree in turn.
 */
package com.caldanor.edp.dxc.pdf.export.rule;

import com.caldanor.edp.dxc.entity.model.DxcCommonObject;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class DxcPdfObject extends DxcCommonObject {

    /**
     * 当前节点以及子节点的所有对象
     */
    public List<DxcPdfObject> getAllObject() {
        List<DxcPdfObject> objects = new ArrayList<>();
        // The order is depth first, parent before children: root R with children A (holding C) and
        // B gives [R, A, C, B].
        objects.add(this);
        if (this.getChildrenDeo() != null) {
            for (DxcCommonObject dxcCommonObject : this.getChildrenDeo()) {
                // Every child in the tree must be a DxcPdfObject, or this cast throws
                // ClassCastException.
                DxcPdfObject pdfObject = (DxcPdfObject) dxcCommonObject;
                List<DxcPdfObject> chiObjects = pdfObject.getAllObject();
                objects.addAll(chiObjects);
            }
        }
        return objects;
    }

}
