/*
 * Holds one entity's field values in a HashMap keyed by label ID and its child rows in one
 * EntityDataCollection per contained child node; both maps are created lazily on first use. Reads
 * and writes first consult any registered data extends, then check the label against the node
 * metadata. Reference elements are read from the AssociationInfo stored under the element that
 * owns their association. copy produces separate values and child rows, while copySelf is a plain
 * clone that shares both maps.
 */
package com.caldanor.edp.commonmodel.engine.core.data;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.entity.entity.EntityDataCollection;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;
import com.caldanor.edp.cef.spi.extend.datatype.ICefDataExtend;
import com.caldanor.edp.cef.spi.extend.datatype.IDataExtendContainer;
import com.caldanor.edp.commonmodel.engine.api.data.AssociationInfo;
import com.caldanor.edp.commonmodel.engine.core.common.CMUtil;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.das.commonmodel.IObjectCollection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 引擎运行时内部类：业务实体运行时内部数据表达，通过HashMap表达，一个键值对应一个字段值。
 */
public class EngineRootData implements Cloneable, IEntityData, IDataExtendContainer {
  // region Fields

  protected final IGspCommonObject node;

  private HashMap<String, Object> values;
  /**
   * Null until innerGetChilds first runs; copy leaves the copy's childs null while this one is
   * still null.
   */
  private HashMap<String, IEntityDataCollection> childs;

  // endregion

  // region Ctor

  public EngineRootData(IGspCommonObject node) {
    this.node = node;
  }

  // endregion

  // region Fields

  public HashMap<String, IEntityDataCollection> getChilds() {
    // Returns a shallow copy of the map: keys are protected but the collections are shared, which
    // is what lets mergeChildData add into them.
    return (HashMap<String, IEntityDataCollection>)innerGetChilds().clone();
  }

  private HashMap<String, IEntityDataCollection> innerGetChilds() {
    // Built on first request with one empty collection per contained child object, keyed by child
    // code; a node with three child objects yields three empty collections.
    if (this.childs == null) {
      IObjectCollection childNodes = this.node.getContainChildObjects();
      this.childs = new HashMap<String, IEntityDataCollection>(childNodes.size());
      for (IGspCommonObject child : childNodes) {
        EntityDataCollection collection = new EntityDataCollection();
        this.childs.put(child.getCode(),collection);
      }
    }
    return this.childs;
  }

  // endregion

  // region Child



  public ICefData createChild(String childCode) {
    IGspCommonObject childNode = CMUtil.checkNodeExists(this.node, childCode, this.getNodePredicate());
    // The new child data is not added to any child collection.
    return new EngineChildData(childNode);
  }

  public void mergeChildData(String childCode, ArrayList<IEntityData> childData) {
    IEntityDataCollection childDataCollection = this.getChilds().get(childCode);
    // A code with no collection, including one filtered out or unknown to the node, reaches
    // CMUtil.throwNodeNotFound.
    if (childDataCollection == null) {
      CMUtil.throwNodeNotFound(this.node, childCode);
    }
    for (IEntityData data : childData) {
        childDataCollection.add(data);
    }
  }

  // endregion

  // region Property

  private EngineDataExtends dataExtends;

  @Override
  public List<ICefDataExtend> getExtends() {
    // Null, not an empty list, when no extend has been added.
    return dataExtends == null ? null : dataExtends.getExtends();
  }

  @Override
  public void addExtend(ICefDataExtend[] extend) {
    if (dataExtends == null) {
      dataExtends = new EngineDataExtends();
    }
    dataExtends.addExtend(extend);
  }

  public Object getValue(String labeldId) {
    // Extends take precedence: a label that an extend holds is read from it without any metadata
    // check.
    ICefData extendData = EngineDataExtends.findData(dataExtends, labeldId);
    if (extendData != null) {
      return extendData.getValue(labeldId);
    }
    IGspCommonElement element = CMUtil.checkElementExists(this.node, labeldId, this.getElementPredicate());
    if (!element.getIsRefElement()) {
      return getValues().get(labeldId);
    }

    // Example: for a reference element of an association owned by field Customer, the
    // AssociationInfo stored under Customer's label ID is asked for this element's label ID; if
    // nothing is stored under Customer, null is returned.
    String parentLabelId = element.getParentAssociation().getBelongElement().getLabelID();
    Object parentValue = getValues().get(parentLabelId);
    if (parentValue == null) {
      return null;
    }
    return ((AssociationInfo) parentValue).getValue(labeldId);
  }

  private HashMap<String, Object> getValues() {
    if (this.values == null) {
      // Sized from the node's element count and created only when first needed.
      this.values = new HashMap<String, Object>(this.node.getContainElements().size());
    }
    return this.values;
  }

  // endregion

  // 拷贝自身，不考虑子Node
  public ICefData copySelf() {
    try {
      // Shallow clone: values, childs and dataExtends are shared with the original.
      return (ICefData) clone();
    } catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
  }

  // region ICloneable

  public ICefData copy() {
    try {
            EngineRootData result = (EngineRootData) this.clone();
            // Values go through CMUtil.cloneForValues and each child row is copied with
            // item.copy(), so the result gets its own collections.
            result.values = CMUtil.cloneForValues(this.values);
      if (this.childs != null) {
        result.childs = new HashMap<String, IEntityDataCollection>(this.childs.size());
        for (Map.Entry<String, IEntityDataCollection> pair : this.childs.entrySet()) {
          EntityDataCollection dataCollection = new EntityDataCollection();
          for (IEntityData item : pair.getValue()) {
            dataCollection.add((IEntityData) item.copy());
          }
          result.childs.put(pair.getKey(), dataCollection);
        }
      }
      return result;

    } catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
  }

  // endregion

  // region Property

  public List<String> getPropertyNames() {
    Stream<IGspCommonElement> stream = this.node.getAllElementList(true).stream();
    if (getElementPredicate() != null)
      stream = stream.filter(getElementPredicate());
    return stream.map(item -> item.getLabelID()).collect(Collectors.toList());
  }

  public void setValue(String labelId, Object value) {
    ICefData extendData = EngineDataExtends.findData(dataExtends, labelId);
    if (extendData != null) {
      extendData.setValue(labelId, value);
      return;
    }
    // Writes go through checkElementValue, which receives the value as well as the label.
    CMUtil.checkElementValue(this.node, labelId, value, this.getElementPredicate());
    this.getValues().put(labelId, value);
  }

  // endregion

  // region ID Field

  public String getID() {
    // The ID is stored in values under the node's ID element label ID and cast to String; it is
    // null before any ID is set.
    return (String) this.getValues().get(this.node.getIDElement().getLabelID());
  }

  public void setID(String id) {
    // Bypasses extends and checkElementValue, writing the ID straight into values.
    this.getValues().put(this.node.getIDElement().getLabelID(), id);
  }

  // endregion

  protected Predicate<IGspCommonField> getElementPredicate() {
    // Null means no filter for getPropertyNames and the CMUtil checks; subclasses may override.
    return null;
  }

  protected Predicate<IGspCommonObject> getNodePredicate() {
    return null;
  }
}
