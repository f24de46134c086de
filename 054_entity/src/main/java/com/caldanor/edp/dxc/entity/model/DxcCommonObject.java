/*
 * An exchange object with its fields, repeat bases, association keys and child objects, plus a
 * parent object id. The elements and children start as empty lists, but the lookups still check
 * for a null element list.
 */
package com.caldanor.edp.dxc.entity.model;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 交换对象：字段、重复性规则、关联键与子对象
 */
@Data
public class DxcCommonObject {
    private String id;
    private String code;
    private String name;
    private String idColumn;
    private String parentObjectId;
    private String refObjectName;
    private List<RepeatBasis> repeatBases;
    private List<DxcCommonElement> elements = new ArrayList<>();
    private List<DxcCommonObject> childrenDeo = new ArrayList<>();
    private List<DxcAssociationKey> keys;

    /**
     * Each element followed by its udt elements, depth-first.
     */
    public List<DxcCommonElement> getAllElement() {
        List<DxcCommonElement> all = new ArrayList<>();
        if (elements != null) {
            for (DxcCommonElement element : elements) {
                all.add(element);
                // Child elements come right after their owner: for elements [a, b] where a has
                // children [a1, a2], the result is a, a1, a2, b.
                all.addAll(element.getChildElements());
            }
        }
        return all;
    }

    /**
     * Index in elements of the element with this id, -1 when there is none.
     */
    public int getElementIndexById(String id) {
        if (elements != null) {
            for (int i = 0; i < elements.size(); i++) {
                // Elements with a null id are skipped, and when several elements share an id the
                // first one wins.
                if (elements.get(i).getId() != null && elements.get(i).getId().equals(id)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
