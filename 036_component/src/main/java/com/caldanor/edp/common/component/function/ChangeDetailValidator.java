/*
 * Reports whether a property changed within change sets, and which data IDs carried the change
 * with what value. A property may be a slash path such as "Items/Price", where each segment but
 * the last is a child node code. The private helpers recurse through modify change sets, the
 * entity data of added rows and their child collections. Along the way they fill a map from data
 * ID to value, which the public methods read. Deleted rows always count as changed, with a null
 * value.
 */
package com.caldanor.edp.common.component.function;

import com.caldanor.edp.cef.entity.changeset.AbstractModifyChangeDetail;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ChangeType;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeDetailValidator {
    /**
     * 检查所有数据中字段变更
     */
    public boolean checkPropertyChange(List<IChangeDetail> changeDetails, String propName) {
        // Returns true as soon as any one change detail reports the property; later details are
        // not examined.
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        boolean result = false;
        if (changeDetails == null || changeDetails.size() == 0)
            return false;
        for (IChangeDetail changeDetail : changeDetails) {
            if (checkChangeDetailPropertyChange(changeDetail, propName, 0, hashMap)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Always returns an empty list, whatever the arguments.
     */
    public List<String> getChangeIds(IChangeDetail changeDetail, String propName) {
        return new ArrayList<>();
    }

    /**
     * 判断字段是否发生变更
     */
    public boolean checkIfPropertyChange(IChangeDetail changeDetail, String propName) {
        // Unlike the path-aware checks, propName is used here as a single field name. Added and
        // deleted rows count as changed; a modify counts only when its item is non-null, and any
        // other change type gives false.
        boolean result = false;
        if (changeDetail.getChangeType() == ChangeType.Added || changeDetail.getChangeType() == ChangeType.Deleted)
            return true;

        if (changeDetail.getChangeType() == ChangeType.Modify) {
            return ((AbstractModifyChangeDetail) changeDetail).getItem(propName) != null;
        }

        return result;
    }

    /**
     * 获取变更ChangeDetail中字段数值
     */
    public Object getPropertyChangeValue(IChangeDetail changeDetail, String propName) {
        // An added row yields the entity's current value, a deleted row null, a modify its
        // recorded item; any other change type yields null.
        Object value = null;
        if (changeDetail.getChangeType() == ChangeType.Added)
            return ((AddChangeDetail) changeDetail).getEntityData().getValue(propName);
        else if (changeDetail.getChangeType() == ChangeType.Deleted)
            return null;
        else if (changeDetail.getChangeType() == ChangeType.Modify)
            return ((AbstractModifyChangeDetail) changeDetail).getItem(propName);
        return value;
    }

    /**
     * 检查所有数据中字段变更的dataID
     */
    public List<String> getDataIds(IChangeDetail changeDetail, String propName) {
        // Returns the data IDs the recursive check recorded; because they come from a HashMap,
        // their order is not defined.
        List<String> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<String, Object>();
        this.checkChangeDetailPropertyChange(changeDetail, propName, 0, map);
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                list.add(entry.getKey());
            }
        }
        return list;
    }

    /**
     * 根据dataID获取全字段变更明细中字段数值
     */
    public Object getPropertyChangeValueByDataId(IChangeDetail changeDetail, String propName, String dataId) {
        // A null return can mean the ID was not recorded, the row was deleted, or the recorded
        // value is null.
        HashMap<String, Object> map = new HashMap<String, Object>();
        Object value = null;
        this.checkChangeDetailPropertyChange(changeDetail, propName, 0, map);
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                if (entry.getKey().equals(dataId)) {
                    value = entry.getValue();
                    break;
                }
            }
        }
        return value;
    }

    /**
     * 判断变更ChangeDetail是否包含此字段
     */
    private boolean checkChangeDetailPropertyChange(IChangeDetail changeDetail, String propName, int layer, HashMap<String, Object> map) {
        // layer is the index of the path segment being matched, so it starts at 0 at the root
        // change detail.
        boolean result = false;
        List<Object> list = new ArrayList<>();

        // A deletion is recorded and counts as a change at any depth, whatever the property path.
        if (changeDetail.getChangeType() == ChangeType.Deleted) {
            map.put(changeDetail.getDataID(), null);
            return true;
        }
        // An added row that yields no match falls through and ends with false, since it is not a
        // modify.
        if (changeDetail.getChangeType() == ChangeType.Added) {
            if (checkAddChangeDetail((AddChangeDetail) changeDetail, propName, layer, map)) {
                return true;
            }
        }

        if (changeDetail.getChangeType() == ChangeType.Modify) {
            // A value-object change is checked against the whole propName and records nothing in
            // the map.
            if (changeDetail instanceof ValueObjModifyChangeDetail) {
                return ((AbstractModifyChangeDetail) changeDetail).getItem(propName) != null;
            } else if (changeDetail instanceof ModifyChangeDetail) {
                return this.checkModifyChange((ModifyChangeDetail) changeDetail, propName, layer, map);
            }
        }

        return result;
    }

    /**
     * 判断ModifyChangeDetail是否包含此字段
     */
    private boolean checkModifyChange(ModifyChangeDetail modifyChangeDetail, String propName, int layer, HashMap<String, Object> map) {
        // With "Items/Price" at layer 0, the segments are ["Items","Price"]: the "Items" child
        // changes are searched at layer 1, where getItem("Price") decides and records each match.
        boolean result = false;
        Object value;
        String[] array = propName.split("/");
        // At the last segment a non-null item is recorded; otherwise the code goes on to look up
        // child changes under that same segment.
        if (array.length > 1) {
            // 进入最大层
            if (layer == array.length - 1) {
                value = ((AbstractModifyChangeDetail) modifyChangeDetail).getItem(array[layer]);
                if (value != null) {
                    map.put(modifyChangeDetail.getDataID(), value);
                    return true;
                }
            }
            //  此节点的该字段数据没有变更，去子节点中查询
            Map<String, IChangeDetail> childChanges = modifyChangeDetail.getChildChanges().get(array[layer]);
            // No child changes under this node code means the path cannot match below this point.
            if (childChanges == null)
                return false;
            boolean childChanged = false;
            // The loop does not stop at the first match, so every matching child row is recorded
            // in the map.
            for (Map.Entry<String, IChangeDetail> entry : childChanges.entrySet()) {
                IChangeDetail changeDetail = entry.getValue();
                if (this.checkChangeDetailPropertyChange(changeDetail, propName, layer + 1, map)) {
                    childChanged = true;
                }
            }
            if (childChanged) {
                return true;
            }
        } else {
            // A single-segment name is checked only on this change detail; its child changes are
            // not searched.
            value = ((AbstractModifyChangeDetail) modifyChangeDetail).getItem(propName);
            if (value != null) {
                map.put(modifyChangeDetail.getDataID(), value);
                return true;
            }
        }
        return result;
    }

    /**
     * 判断AddChangeDetail是否包含此字段
     */
    private boolean checkAddChangeDetail(AddChangeDetail addChangeDetail, String propName, int layer, HashMap<String, Object> map) {
        // For added rows the value is always recorded, even when null, so any named field counts
        // as changed.
        boolean result = false;

        String[] array = propName.split("/");
        if (array.length > 1) {
            if (layer == array.length - 1) {
                map.put(addChangeDetail.getDataID(), addChangeDetail.getEntityData().getValue(array[layer]));
                return true;
            }
            // Below the last segment, the added entity's own child collection for this node is
            // searched row by row from the next layer.
            IEntityDataCollection entityDataCollection = addChangeDetail.getEntityData().getChilds().get(array[layer]);
            if (this.checkEntityData(entityDataCollection, array, layer + 1, map)) {
                return true;
            }
            return result;
        } else {
            map.put(addChangeDetail.getDataID(), addChangeDetail.getEntityData().getValue(propName));
            return true;
        }
    }

    /**
     * 遍历实体数据是否包含此字段
     */
    private boolean checkEntityData(IEntityDataCollection entityDataCollection, String[] array, int layer, HashMap<String, Object> map) {
        boolean result = false;
        // A missing child collection ends this path with false.
        if (entityDataCollection == null)
            return false;
        // At the last segment each row's ID and field value are recorded. An empty collection
        // falls through to the loop below, which then visits nothing and returns false.
        if (layer == array.length - 1 && entityDataCollection.size() > 0) {
            for (IEntityData entityData : entityDataCollection) {
                map.put(entityData.getID(), entityData.getValue(array[layer]));
            }
            return true;
        }
        boolean childChanged = false;
        // Every row is searched one level deeper, and all matches are recorded before the combined
        // result is returned.
        for (IEntityData entityData : entityDataCollection) {
            IEntityDataCollection childCollection = entityData.getChilds().get(array[layer]);
            if (checkEntityData(childCollection, array, layer + 1, map)) {
                childChanged = true;
            }
        }
        if (childChanged)
            return true;
        return result;
    }
}
