/*
 * Wraps an IEntityData as a read-only root accessor. getValue checks the label against the
 * IGspCommonObject metadata and then reads the inner data. setValue and setID throw
 * ReadonlyDataException, and acceptChangeCore throws UnsupportedOperationException. The
 * constructor builds one EngineAccessorReadonlyCollection per contained child object, and
 * createChild wraps new inner child data in a read-only child accessor. createNewObject and
 * copyCore together produce copies whose child collections are rebound to the copy.
 */
package com.caldanor.edp.commonmodel.engine.core.data;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.entity.accessor.base.AccessorBase;
import com.caldanor.edp.cef.entity.accessor.base.ReadonlyDataException;
import com.caldanor.edp.cef.entity.accessor.entity.AccessorCollection;
import com.caldanor.edp.cef.entity.accessor.entity.RootEntityAccessor;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;
import com.caldanor.edp.commonmodel.engine.core.common.CMUtil;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.das.commonmodel.IObjectCollection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class EngineRootReadonlyAccessor extends RootEntityAccessor {
    // region Fields

    private final IGspCommonObject be;

    /**
     * Child collections keyed by child node code; built in the constructor and replaced by
     * copyCore, and createAndSetChildCollection can add or replace entries.
     */
    private HashMap<String, IEntityDataCollection> childs;

    public EngineRootReadonlyAccessor(IGspCommonObject be, IEntityData inner) {
        super(inner);
        this.be = be;
        initialize();
    }

    // endregion

    // region override

    @Override
    public String getNodeCode() {
        return this.be.getCode();
    }

    @Override
    public HashMap<String, IEntityDataCollection> getChilds() {
        // Shallow map copy: keys are protected, but the collections themselves are shared with
        // this accessor.
        return (HashMap<String, IEntityDataCollection>) childs.clone();
    }


    @Override
    public ICefData createChild(String childCode) {
        Objects.requireNonNull(childCode, "childCode");
        IGspCommonObject childNode = CMUtil.checkNodeExists(this.be, childCode, this.getNodePredicate());
        // The inner data creates the child; the result is wrapped read-only and not added to any
        // collection.
        return new EngineChildReadonlyAccessor(childNode, (IEntityData) getInnerData().createChild(childCode));
    }


    @Override
    public IEntityDataCollection createAndSetChildCollection(String childCode) {
        IGspCommonObject child = CMUtil.checkNodeExists(this.be, childCode, this.getNodePredicate());
        // A null parent is passed and setParent follows; any collection already under childCode is
        // replaced.
        EngineAccessorReadonlyCollection collection = new EngineAccessorReadonlyCollection(child, null);
        collection.setParent(this);
        this.childs.put(childCode, collection);
        return collection;
    }

    @Override
    public boolean getIsReadonly() {
        // Always true here, in contrast to EngineRootAccessor.
        return true;
    }

    @Override
    protected void acceptChangeCore(IChangeDetail iChangeDetail) {
        // Change sets cannot be applied to read-only data; every call throws.
        throw new UnsupportedOperationException();
    }


    @Override
    public Object getValue(String labelId) {
        Objects.requireNonNull(labelId, "labelId");
        // The label is checked against the metadata before the inner data is read.
        CMUtil.checkElementExists(this.be, labelId, this.getElementPredicate());
        return getInnerData().getValue(labelId);
    }

    @Override
    public void setValue(String labelId, Object value) {
        throw new ReadonlyDataException();
    }

    // endregion

    // region AccessorBase

    @Override
    protected AccessorBase createNewObject() {
        // The copy starts with no inner data; copyCore then replaces the child collections its
        // constructor built.
        return new EngineRootReadonlyAccessor(this.be, null);
    }

    @Override
    public void setID(String id) {
        throw new ReadonlyDataException();
    }

    @Override
    public void copyCore(AccessorBase accessor) {
        EngineRootReadonlyAccessor result = (EngineRootReadonlyAccessor) accessor;

        result.childs = new HashMap<String, IEntityDataCollection>(this.childs.size());
        for (java.util.Map.Entry<String, IEntityDataCollection> pair : this.childs.entrySet()) {
            // Each collection is copied with the new accessor as its owner.
            result.childs.put(pair.getKey(), ((AccessorCollection) pair.getValue()).copy(result));
        }
    }

    // endregion

    // region Initialize

    private void initialize() {
        this.initializeChildCollection();
    }

    private void initializeChildCollection() {
        IObjectCollection childNodes = this.be.getContainChildObjects();
        this.childs = new HashMap<String, IEntityDataCollection>(childNodes.size());

        for (IGspCommonObject child : childNodes) {
            EngineAccessorReadonlyCollection collection = new EngineAccessorReadonlyCollection(child, this);
            this.childs.put(child.getCode(), collection);
        }
    }

    // endregion

    @Override
    public final List<String> getPropertyNames() {
        Stream<IGspCommonElement> stream = this.be.getAllElementList(true).stream();

        // A null predicate keeps every element returned by getAllElementList(true).
        if (this.getElementPredicate() != null) {
            stream = stream.filter(getElementPredicate());
        }
        return stream.map(item -> item.getLabelID()).collect(Collectors.toList());
    }

    protected Predicate<IGspCommonField> getElementPredicate() {
        // Null means no filtering; subclasses may override to hide elements.
        return null;
    }

    protected Predicate<IGspCommonObject> getNodePredicate() {
        return null;
    }
}
