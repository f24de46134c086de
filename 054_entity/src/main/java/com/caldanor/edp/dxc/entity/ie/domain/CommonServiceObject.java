/*
 * A table object that adds a file-object name and main-object, write-protect, child-content and
 * filter flags to the base object. It also returns typed lists of its elements and child objects.
 */
package com.caldanor.edp.dxc.entity.ie.domain;

import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import com.caldanor.edp.dxc.entity.model.DxcCommonObject;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.ArrayList;
import java.util.List;

//数据表对象
@Data
@EqualsAndHashCode(callSuper = true)
public class CommonServiceObject extends DxcCommonObject {
    //关联的文件对象名
    private String fileObjectName;

    //是否主对象
    private boolean mainObject;

    //是否需要写入保护 例如 如果需要导出模板 在模板中是否需要写入保护
    private boolean needWriteProtect;

    //子(允许录入的)是否有内容
    private boolean childrenHasContent;

    //是否允许过滤
    private boolean enableFilter;


    /**
     * Builds a new list on each call holding only the CommonServiceElement instances and skips
     * other elements. A null or empty base list gives an empty list, never null.
     */
    public List<CommonServiceElement> getCommonServiceElements() {
        List<DxcCommonElement> elements = super.getElements();
        List<CommonServiceElement> eles = new ArrayList<>();
        if (elements != null && elements.size() > 0) {
            for (DxcCommonElement e : elements) {
                if (e instanceof CommonServiceElement) {
                    eles.add((CommonServiceElement) e);
                }
            }
        }
        return eles;


    }

    /**
     * Applies the same filtering to child objects, keeping only CommonServiceObject instances in a
     * new list. Adding to or removing from the returned list leaves the base children unchanged.
     */
    public List<CommonServiceObject> getCommonServiceChildrenDeo() {
        List<DxcCommonObject> childrenDeo = super.getChildrenDeo();
        List<CommonServiceObject> deos = new ArrayList<>();

        if (childrenDeo != null && childrenDeo.size() > 0) {
            for (DxcCommonObject d : childrenDeo) {
                if (d instanceof CommonServiceObject) {
                    deos.add((CommonServiceObject) d);
                }
            }
        }
        return deos;
    }

}
