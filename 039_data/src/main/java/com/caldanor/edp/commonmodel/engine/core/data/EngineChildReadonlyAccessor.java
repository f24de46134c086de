/*
 * Read-only accessor over one child entity row. Reads are checked against the node's elements and
 * served from the inner data, while setValue, setID and acceptChangeCore always throw. Like the
 * editable accessor, its constructor builds one collection per contained child node. Here these
 * are EngineAccessorReadonlyCollection instances, so child rows are wrapped read-only as well.
 */
package com.caldanor.edp.commonmodel.engine.core.data;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.entity.accessor.base.AccessorBase;
import com.caldanor.edp.cef.entity.accessor.base.ReadonlyDataException;
import com.caldanor.edp.cef.entity.accessor.entity.AccessorCollection;
import com.caldanor.edp.cef.entity.accessor.entity.ChildEntityAccessor;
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

public class EngineChildReadonlyAccessor extends ChildEntityAccessor {
	private HashMap<String, Object> values;
	private final IGspCommonObject node;
	private HashMap<String, IEntityDataCollection> childs;

	public EngineChildReadonlyAccessor(IGspCommonObject node, IEntityData data) {
		super(data);
		this.node = node;
		initialize();
	}

	public String getNodeCode() {
		return this.node.getCode();
	}

	public HashMap<String, IEntityDataCollection> getChilds() {
		// Shallow copy of the map; the collections inside are shared with this accessor.
		return (HashMap<String, IEntityDataCollection>)this.childs.clone();
	}
	public ICefData createChild(String childCode) {
		Objects.requireNonNull(childCode, "childCode");
		IGspCommonObject childNode = CMUtil.checkNodeExists(this.node, childCode, getNodePredicate());
		// The inner data creates the child row, and the row is wrapped read-only, like every other
		// row reached from here.
		return new EngineChildReadonlyAccessor(childNode, (IEntityData) getInnerData().createChild(childCode));
	}

	public IEntityDataCollection createAndSetChildCollection(String childCode) {
		final IGspCommonObject child = CMUtil.checkNodeExists(this.node, childCode, getNodePredicate());
		// A null parent skips row loading in the constructor; the parent is set afterwards,
		// replacing any collection already under childCode.
		EngineAccessorReadonlyCollection collection = new EngineAccessorReadonlyCollection(child, null);
		collection.setParent(this);
		this.childs.put(childCode, collection);
		return collection;
	}

	@Override
	public boolean getIsReadonly() {
		return true;
	}

	@Override
	protected void acceptChangeCore(IChangeDetail iChangeDetail) {
		// Change details are never applied to read-only rows; every kind is rejected.
		throw new RuntimeException();
	}

	public Object getValue(String labelId) {
		Objects.requireNonNull(labelId, "labelId");
		// Unknown labels are caught by checkElementExists before the inner data is read.
		CMUtil.checkElementExists(this.node, labelId, getElementPredicate());
		return getInnerData().getValue(labelId);
	}

	public void setValue(String labelId, Object value) {
		// Writes always fail with ReadonlyDataException, whatever the label or value.
		throw new ReadonlyDataException();
	}

	@Override
	protected AccessorBase createNewObject() {
		// Blank instance for the same node, used as a copy target before copyCore fills its child
		// map.
		return new EngineChildReadonlyAccessor(this.node, null);
	}

	@Override
	public void setID(String id) {
		throw new RuntimeException("");
	}

	public void copyCore(AccessorBase accessor) {
		EngineChildReadonlyAccessor result = (EngineChildReadonlyAccessor) accessor;
		// Each child collection is copied with the new accessor as owner, so copies never point
		// back at this instance.
		result.childs = new HashMap<String, IEntityDataCollection>(this.childs.size());
		for (Map.Entry<String, IEntityDataCollection> pair : this.childs.entrySet()) {
			result.childs.put(pair.getKey(), ((AccessorCollection)pair.getValue()).copy(result));
		}
	}

	private void initialize() {
		initializeChildCollection();
	}

	private void initializeChildCollection() {
		IObjectCollection childNodes = this.node.getContainChildObjects();
		this.childs = new HashMap<String, IEntityDataCollection>(childNodes.size());
		for (IGspCommonObject child : childNodes) {
			EngineAccessorReadonlyCollection collection = new EngineAccessorReadonlyCollection(child, this);
			this.childs.put(child.getCode(), collection);
		}
	}
	/**
	 * Final here: names are label IDs from getAllElementList(true), filtered when
	 * getElementPredicate returns non-null.
	 */
	public final List<String> getPropertyNames() {
		Stream<IGspCommonElement> stream = this.node.getAllElementList(true).stream();
		if (getElementPredicate() != null) {
			stream = stream.filter(getElementPredicate());
		}
		return stream.map(a->a.getLabelID()).collect(Collectors.toList());
	}

	/**
	 * Null means no filter; subclasses can override these to restrict visible elements and child
	 * nodes.
	 */
	protected Predicate<IGspCommonField> getElementPredicate(){
		return null;
	}
	protected Predicate<IGspCommonObject> getNodePredicate(){
		return null;
	}
}
