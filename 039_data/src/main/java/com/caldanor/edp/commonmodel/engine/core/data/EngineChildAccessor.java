/*
 * Wraps one child entity row as an editable accessor bound to a model node. Reads and writes go
 * through the inner data after the label is checked against the node's elements. A write that
 * really changes a value calls the base class's tryCopy before writing. The constructor builds one
 * EngineAccessorCollection per contained child node, keyed by code, which loads its rows from this
 * accessor's inner data. acceptChangeCore replays change details: modifications update values and
 * recurse into child rows, while deletes and adds act on the parent's collection for this node's
 * code.
 */
package com.caldanor.edp.commonmodel.engine.core.data;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.entity.accessor.base.AccessorBase;
import com.caldanor.edp.cef.entity.accessor.base.AccessorComparer;
import com.caldanor.edp.cef.entity.accessor.base.IAccessor;
import com.caldanor.edp.cef.entity.accessor.entity.AccessorCollection;
import com.caldanor.edp.cef.entity.accessor.entity.ChildEntityAccessor;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.DeleteChangeDetail;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;
import com.caldanor.edp.cef.entity.changeset.Util;
import com.caldanor.edp.commonmodel.engine.core.common.CMUtil;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.das.commonmodel.IObjectCollection;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public class EngineChildAccessor extends ChildEntityAccessor {
    protected final IGspCommonObject node;
    /**
     * Child collections keyed by child node code, filled in the constructor and replaced for a
     * copy in copyCore.
     */
    protected HashMap<String, IEntityDataCollection> childs;

    public EngineChildAccessor(final IGspCommonObject node, IEntityData data) {
        super(data);
        Objects.requireNonNull(node, "node");
        this.node = node;
        initialize();
    }

    public String getNodeCode() {
        return this.node.getCode();
    }

    @Override
    public HashMap<String, IEntityDataCollection> getChilds() {
        // HashMap.clone is shallow: callers can add or remove keys without affecting this
        // accessor, but the collections inside are the same objects.
        return (HashMap<String, IEntityDataCollection>) this.childs.clone();
    }

    public ICefData createChild(String childCode) {
        Objects.requireNonNull(childCode, "childCode");
        // Resolves the child node by code; the inner data creates the row and the accessor wraps
        // it so edits go through validation.
        IGspCommonObject childNode = CMUtil.checkNodeExists(this.node, childCode, getNodePredicate());
        return new EngineChildAccessor(childNode, (IEntityData) getInnerData().createChild(childCode));
    }

    public IEntityDataCollection createAndSetChildCollection(String childCode) {
        final IGspCommonObject child = CMUtil.checkNodeExists(this.node, childCode, getNodePredicate());
        // A null parent makes the constructor skip row loading; the parent is attached afterwards,
        // and any collection already stored under childCode is replaced.
        EngineAccessorCollection collection = new EngineAccessorCollection(child, null);
        collection.setParent(this);
        this.childs.put(childCode, collection);
        return collection;
    }

    @Override
    public boolean getIsReadonly() {
        return false;
    }

    @Override
    protected void acceptChangeCore(IChangeDetail change) {
        ModifyChangeDetail modifyChangeDetail = (change instanceof ModifyChangeDetail) ? (ModifyChangeDetail) change : null;
        if (modifyChangeDetail != null) {
            // 1.属性的值设置
            for (Map.Entry<String, Object> propertyChange : modifyChangeDetail.getPropertyChanges().entrySet()) {
                // Property keys that are not elements of this node are skipped silently rather
                // than rejected.
                if (!CMUtil.isElementExist(this.node, propertyChange.getKey(), getElementPredicate())) {
                    continue;
                }
                // The stored value is what Util.getChangedValue derives from the current value and
                // the change entry.
                getInnerData().setValue(propertyChange.getKey(), Util.getChangedValue(getInnerData().getValue(propertyChange.getKey()), propertyChange.getValue()));
            }

            // 2.子表的SetData
            if (modifyChangeDetail.getChildChanges() == null) {
                // A modify change without child changes ends here, after the property updates.
                return;
            }
            for (Map.Entry<String, Map<String, IChangeDetail>> childChange : modifyChangeDetail.getChildChanges().entrySet()) {
                for (Map.Entry<String, IChangeDetail> item : childChange.getValue().entrySet()) {
                    // An add inserts a copy of its entity data, so the change detail keeps its own
                    // object; any other detail goes to the row that getItem finds by the entry
                    // key, which applies it recursively.
                    AddChangeDetail addChange = (item.getValue() instanceof AddChangeDetail) ? (AddChangeDetail) item.getValue() : null;
                    if (addChange != null) {
                        this.getChilds().get(childChange.getKey()).add((IEntityData) addChange.getEntityData().copy());
                    } else {
                        ((IAccessor) this.getChilds().get(childChange.getKey()).getItem(item.getKey())).acceptChange(item.getValue());
                    }
                }
            }
            return;
        }
        DeleteChangeDetail deleteChangeDetail = (change instanceof DeleteChangeDetail) ? (DeleteChangeDetail) change : null;
        if (deleteChangeDetail != null) {
            if (getParent() != null) {
                // A delete removes this row by its ID from the parent's collection for this node's
                // code; with no parent nothing happens.
                getParent().getChilds().get(getNodeCode()).remove(getID());
            }
            return;
        }
        AddChangeDetail addChangeDetail = (change instanceof AddChangeDetail) ? (AddChangeDetail) change : null;
        if (addChangeDetail != null) {
            if (getParent() != null) {
                // An add inserts a copy of the added data into the parent's collection for this
                // node's code, not into this row.
                getParent().getChilds().get(getNodeCode()).add((IEntityData) addChangeDetail.getEntityData().copy());
            }
            return;
        }
        // Change types other than modify, delete and add are rejected.
        throw new RuntimeException();
    }

    @Override
    public Object getValue(String labeldId) {
        Objects.requireNonNull(labeldId, "labeldId");
        // The label is validated against the node's elements, filtered by getElementPredicate,
        // before the inner data is read.
        CMUtil.checkElementExists(this.node, labeldId, getElementPredicate());
        return getInnerData().getValue(labeldId);
    }

    @Override
    public void setValue(String labeldId, Object value) {
        Objects.requireNonNull(labeldId, "labeldId");
        CMUtil.checkElementExists(this.node, labeldId, getElementPredicate());
        Object orgValue = getInnerData().getValue(labeldId);
        // Listeners are told about the write even when old and new values are equal; only a
        // difference per AccessorComparer leads to tryCopy and the actual write.
        super.raisePropertyChanging(labeldId, value, orgValue);
        if (!AccessorComparer.equals(orgValue, value)) {
            super.tryCopy();
            getInnerData().setValue(labeldId, value);
        }
    }

    @Override
    protected AccessorBase createNewObject() {
        // Blank accessor for the same node with no data, used as a copy target; copyCore then
        // replaces its child map.
        return new EngineChildAccessor(this.node, null);
    }

    @Override
    public void setID(String id) {
        // IDs cannot be changed through this accessor.
        throw new RuntimeException();
    }

    @Override
    public void copyCore(AccessorBase accessor) {
        EngineChildAccessor result = (EngineChildAccessor) accessor;
        // Each child collection is copied with the new accessor as owner, so the copy's
        // collections refer to the copy rather than to this accessor.
        result.childs = new HashMap(this.childs.size());
        for (Map.Entry<String, IEntityDataCollection> pair : this.childs.entrySet()) {
            result.childs.put(pair.getKey(), ((AccessorCollection) pair.getValue()).copy(result));
        }
    }

    private void initialize() {
        initializeChildCollection();
    }

    private void initializeChildCollection() {
        IObjectCollection childNodes = this.node.getContainChildObjects();
        this.childs = new HashMap<>(childNodes.size());
        for (IGspCommonObject child : childNodes) {
            EngineAccessorCollection collection = new EngineAccessorCollection(child, this);
            this.childs.put(child.getCode(), collection);
        }
    }

    /**
     * Null means no filter; subclasses can override these to narrow which elements and child nodes
     * are accepted.
     */
    protected Predicate<IGspCommonField> getElementPredicate() {
        return null;
    }

    protected Predicate<IGspCommonObject> getNodePredicate() {
        return null;
    }
}
