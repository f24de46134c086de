/*
 * Plain child entity row for a model node. Values live in a lazily created map keyed by element
 * label, and child rows in one EntityDataCollection per contained child node. Reads and writes
 * first try registered data extends, then fall back to the map. A reference element is read from
 * the AssociationInfo stored under its association's owning element. The parent link is the
 * element named by the node's first key's source element, and copy duplicates the value map
 * through CMUtil and copies each child row.
 */
package com.caldanor.edp.commonmodel.engine.core.data;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.entity.entity.EntityDataCollection;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IChildEntityData;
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

public class EngineChildData implements Cloneable, IChildEntityData, IDataExtendContainer {
	protected final IGspCommonObject node;
	protected HashMap<String, Object> values;
	protected HashMap<String, IEntityDataCollection> childs;

	public EngineChildData(IGspCommonObject node) {
		this.node = node;
	}

	protected HashMap<String,Object> getValues(){
		if (values == null) {
			// The map is sized to the node's element count on first use.
			values = new HashMap<String,Object>(node.getContainElements().size());
		}
		return values;
	}
	private String parentLabelId;

	private String getParentLabelId() {
		if (parentLabelId== null) {
			// Cached after the first call: only the first key of the node is used, and its source
			// element names the element holding the parent ID.
			parentLabelId = this.node.findElement(this.node.getKeys().get(0).getSourceElement()).getLabelID();
		}
		return parentLabelId;
	}

	public String getParentID() {
		return (String)getValue(getParentLabelId());
	}

	public void setParentID(String parentId) {
		setValue(getParentLabelId(), parentId);
	}

	public HashMap<String, IEntityDataCollection> getChilds() {
		// Shallow copy: callers share the collections but not the map itself.
		return (HashMap<String, IEntityDataCollection>)innerGetChilds().clone();
	}
	protected HashMap<String, IEntityDataCollection> innerGetChilds(){
		// Built on first access, with one empty collection per child node code.
		if (this.childs == null) {
			IObjectCollection childNodes = this.node.getContainChildObjects();
			this.childs = new HashMap<String, IEntityDataCollection>(childNodes.size());
			for (IGspCommonObject child : childNodes) {
				EntityDataCollection collection = new EntityDataCollection();
				this.childs.put(child.getCode(), collection);
			}
		}
		return this.childs;
	}
	public ICefData createChild(String childCode) {
		IGspCommonObject childNode = CMUtil.checkNodeExists(node, childCode, getNodePredicate());
		return new EngineChildData(childNode);
	}
	public void mergeChildData(String childCode,ArrayList<IEntityData> childData)
	{
		// getChilds copies only the map; the collection is the same object, so adding to it
		// changes this row.
		IEntityDataCollection childDataCollection = this.getChilds().get(childCode);
		if(childDataCollection==null)
		{
			// Unknown child codes are reported through CMUtil.throwNodeNotFound.
			CMUtil.throwNodeNotFound(node, childCode);
		}
		for(IEntityData data:childData)
		{
			childDataCollection.add(data);
		}
	}

	/**
	 * Created by addExtend on first use; until then getExtends returns null and every lookup falls
	 * through to the value map.
	 */
	private EngineDataExtends dataExtends;

	@Override
	public List<ICefDataExtend> getExtends() {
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
		// Extends take priority: if one holds this label, it serves the read and the node's
		// elements are not checked.
		ICefData extendData = EngineDataExtends.findData(dataExtends, labeldId);
		if (extendData != null) {
			return extendData.getValue(labeldId);
		}
		IGspCommonElement element = CMUtil.checkElementExists(this.node, labeldId, getElementPredicate());
		// Plain elements are read straight from the value map.
		if (!element.getIsRefElement()) {
			return getValues().get(labeldId);
		}
		// A reference element has no slot of its own: its value comes from the AssociationInfo
		// stored under the label of the element that owns its association, and is null when none
		// is stored.
		String parentLabelId = element.getParentAssociation().getBelongElement().getLabelID();
		Object parentValue = getValues().get(parentLabelId);
		if (parentValue == null) {
			return null;
		}
		return ((AssociationInfo)parentValue).getValue(labeldId);
	}
	public ICefData copySelf()
	{
		try
		{
			// Object.clone is shallow, so the values and childs maps stay shared with the
			// original.
			return (ICefData)clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new RuntimeException(e);
		}
	}
	@Override
	public ICefData copy() {
		try {
			EngineChildData result = (EngineChildData)clone();
			result.values = CMUtil.cloneForValues(values);
			// If the child map was never built, the copy leaves it null and builds it lazily too.
			if(childs!=null){
				result.childs = new HashMap<String, IEntityDataCollection>(childs.size());
				for (Map.Entry<String, IEntityDataCollection> pair : childs.entrySet()) {
					EntityDataCollection dataCollection = new EntityDataCollection();
					for (IEntityData item: pair.getValue()) {
						// Each child row is duplicated through its own copy method, so the copy's
						// rows are separate objects.
						dataCollection.add((IEntityData)item.copy());
					}
					result.childs.put(pair.getKey(), dataCollection);
				}
			}
			return result;
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException();
		}
	}

	public List<String> getPropertyNames() {
		// Names are label IDs from getAllElementList(true), filtered only when getElementPredicate
		// returns non-null.
		Stream<IGspCommonElement> stream = this.node.getAllElementList(true).stream();
		if (getElementPredicate() != null) {
			stream = stream.filter(getElementPredicate());
		}
		return stream.map(a->a.getLabelID()).collect(Collectors.toList());
	}

	public void setValue(String labeldId, Object value) {
		ICefData extendData = EngineDataExtends.findData(dataExtends, labeldId);
		if (extendData != null) {
			extendData.setValue(labeldId, value);
			return;
		}
		// Writes that no extend handles are validated by CMUtil.checkElementValue against the node
		// and predicate before storing.
		CMUtil.checkElementValue(this.node, labeldId, value, getElementPredicate());
		getValues().put(labeldId, value);
	}

	public String getID() {
		// The ID is the value under the label of the node's ID element; setID writes it into the
		// map without checkElementValue or extends.
		return (String)getValues().get(this.node.getIDElement().getLabelID());
	}

	public void setID(String id) {
		getValues().put(this.node.getIDElement().getLabelID(), id);
	}
	protected Predicate<IGspCommonField> getElementPredicate(){
		return null;
	}
	protected Predicate<IGspCommonObject> getNodePredicate(){
		return null;
	}
}
