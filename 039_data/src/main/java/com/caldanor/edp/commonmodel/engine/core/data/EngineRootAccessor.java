/*
 * Wraps an IEntityData as a writable root accessor whose reads and writes are first checked
 * against the IGspCommonObject metadata held in be. The constructor builds one
 * EngineAccessorCollection per contained child object, so the accessor owns its child collections
 * rather than reading them from the inner data. setValue raises the changing event and calls
 * tryCopy before writing the inner data. acceptChangeCore replays a ModifyChangeDetail onto the
 * fields and child collections. createNewObject and copyCore together produce copies whose child
 * collections are rebound to the copy.
 */
package com.caldanor.edp.commonmodel.engine.core.data;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.entity.accessor.base.AccessorBase;
import com.caldanor.edp.cef.entity.accessor.base.AccessorComparer;
import com.caldanor.edp.cef.entity.accessor.base.IAccessor;
import com.caldanor.edp.cef.entity.accessor.entity.AccessorCollection;
import com.caldanor.edp.cef.entity.accessor.entity.RootEntityAccessor;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;
import com.caldanor.edp.cef.entity.changeset.Util;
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

public class EngineRootAccessor extends RootEntityAccessor {
  // region Fields

  private final IGspCommonObject be;

  /**
   * Child collections keyed by child node code, filled from the metadata in the constructor and
   * replaced wholesale by copyCore.
   */
  private HashMap<String, IEntityDataCollection> childs;

    public EngineRootAccessor(IGspCommonObject be, IEntityData inner) {
        super(inner);
        this.be = be;
        // Runs after super(inner) and after be is set, because the child collections are built
        // from be; with a null inner, as from createNewObject, the collections are still built.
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
    // Only the map is copied, so callers cannot add or remove keys, but the collections in it are
    // the accessor's own and items added through the returned map change this accessor.
    return (HashMap<String, IEntityDataCollection>)childs.clone();
  }

  @Override
  public ICefData createChild(String childCode) {
    Objects.requireNonNull(childCode, "childCode");
    IGspCommonObject childNode = CMUtil.checkNodeExists(this.be, childCode, getNodePredicate());
    // The inner data creates the child and the result is wrapped; neither is added to any child
    // collection here.
    return new EngineChildAccessor(childNode,(IEntityData) getInnerData().createChild(childCode));
  }

  @Override
  public IEntityDataCollection createAndSetChildCollection(String childCode) {
    IGspCommonObject child = CMUtil.checkNodeExists(this.be, childCode, getNodePredicate());
    // A null parent is passed and setParent follows; the put replaces any collection already
    // stored under childCode.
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
            // Only modify changes are applied; any other change detail type, or null, throws.
            ModifyChangeDetail modifyChange = change instanceof ModifyChangeDetail ? (ModifyChangeDetail) change : null;
    if (modifyChange == null) {
      throw new RuntimeException();
    }

    for (java.util.Map.Entry<String, Object> propertyChange : modifyChange.getPropertyChanges().entrySet()) {
      // Property changes for labels that CMUtil.isElementExist rejects are skipped silently,
      // whereas setValue checks the label.
      if (!CMUtil.isElementExist(this.be, propertyChange.getKey(), this.getElementPredicate())) {
        continue;
      }
      // Util.getChangedValue combines the current inner value with the change value; the write
      // goes straight to the inner data, so no changing event is raised and tryCopy is not called.
      this.getInnerData().setValue(propertyChange.getKey(), Util.getChangedValue(getInnerData().getValue(propertyChange.getKey()), propertyChange.getValue()));
    }

    if (modifyChange.getChildChanges().size() > 0) {
      for (java.util.Map.Entry<String, Map<String, IChangeDetail>> childChange : modifyChange.getChildChanges().entrySet()) {
        for (java.util.Map.Entry<String, IChangeDetail> item : childChange.getValue().entrySet()) {
          // Within one child code, add changes are copied into that collection; every other detail
          // is forwarded to the existing item stored under the same key. The child code must be a
          // key of childs.
          AddChangeDetail addChange = item.getValue() instanceof AddChangeDetail ? (AddChangeDetail) item.getValue() : null;
          if (addChange != null) {
            this.getChilds().get(childChange.getKey()).add((IEntityData)addChange.getEntityData().copy());
          } else {
            ((IAccessor) this.getChilds().get(childChange.getKey()).getItem(item.getKey())).acceptChange(item.getValue());
          }
        }
      }
    }
  }

  @Override
  public Object getValue(String labeldId) {
    Objects.requireNonNull(labeldId, "labeldId");
    CMUtil.checkElementExists(this.be, labeldId, this.getElementPredicate());
    return getInnerData().getValue(labeldId);
  }

  @Override
  public void setValue(String labeldId, Object value) {
    Objects.requireNonNull(labeldId, "labeldId");
    CMUtil.checkElementExists(this.be, labeldId, this.getElementPredicate());

    Object orgValue = this.getInnerData().getValue(labeldId);

    // The event is raised even when the new value equals the current one; only the write and
    // tryCopy are skipped in that case.
    this.raisePropertyChanging(labeldId, value, orgValue);

    if (!AccessorComparer.equals(orgValue, value)) {
      this.tryCopy();
      this.getInnerData().setValue(labeldId, value);
    }
  }

  @Override
  public final List<String> getPropertyNames() {
    Stream<IGspCommonElement> stream = this.be.getAllElementList(true).stream();

    if (this.getElementPredicate() != null) {
      // A null predicate, the default here, keeps every element returned by
      // getAllElementList(true).
      stream = stream.filter(getElementPredicate());
    }
    return stream.map(item -> item.getLabelID()).collect(Collectors.toList());
  }

  // endregion

  // region AccessorBase

  @Override
  protected AccessorBase createNewObject() {
    // The copy gets no inner data; copyCore then replaces the child collections that its
    // constructor built.
    return new EngineRootAccessor(this.be, null);
  }

  @Override
  public void setID(String id) {
    // The ID cannot be set through this accessor; every call throws.
    throw new RuntimeException();
  }

  @Override
  public void copyCore(AccessorBase accessor) {
    EngineRootAccessor result = (EngineRootAccessor) accessor;

    result.childs = new HashMap<String, IEntityDataCollection>(this.childs.size());
    for (java.util.Map.Entry<String, IEntityDataCollection> pair : this.childs.entrySet()) {
      // Each collection is copied with the new accessor as owner, so the copy's children are not
      // bound to this instance.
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
                // Unlike createAndSetChildCollection, the parent is passed directly to the
                // constructor.
                EngineAccessorCollection collection = new EngineAccessorCollection(child, this);
                this.childs.put(child.getCode(), collection);
            }
        }

        // endregion


        protected Predicate<IGspCommonField> getElementPredicate() {
            // Default of no element filter; subclasses may override to hide elements from
            // getValue, setValue, acceptChangeCore and getPropertyNames.
            return null;
        }
        protected Predicate<IGspCommonObject> getNodePredicate() {
            return null;
        }
    }
