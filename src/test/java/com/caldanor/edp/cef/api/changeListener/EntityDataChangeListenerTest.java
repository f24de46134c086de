/*
 * Exercises the entity change listener on hand-built accessors: a root accessor over an order row
 * with an Items collection, and child accessors over item rows. The listener, registered on the
 * root, merges property sets and row adds into one ModifyChangeDetail, which Util.applyTo can
 * replay onto another copy of the data. The tests also check that an equal decimal of a different
 * scale records nothing and that a read-only collection refuses adds. They check that applyTo
 * descends into nested value objects, deletes rows and ignores deletes of absent rows. Data keeps
 * values in a map; Root and Child forward to it and raise the property-changing events the
 * listener hears.
 */
package com.caldanor.edp.cef.api.changeListener;

import com.caldanor.edp.cef.entity.accessor.base.AccessorBase;
import com.caldanor.edp.cef.entity.accessor.entity.AccessorCollection;
import com.caldanor.edp.cef.entity.accessor.entity.AccessorReadonlyCollection;
import com.caldanor.edp.cef.entity.accessor.entity.ChildEntityAccessor;
import com.caldanor.edp.cef.entity.accessor.entity.IChildAccessor;
import com.caldanor.edp.cef.entity.accessor.entity.IEntityAccessor;
import com.caldanor.edp.cef.entity.accessor.entity.RootEntityAccessor;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ChangeType;
import com.caldanor.edp.cef.entity.changeset.DeleteChangeDetail;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.changeset.Util;
import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.EntityDataCollection;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class EntityDataChangeListenerTest {

	@Test
	void recordsValuesAndChildRowsAsOneMergedChange() throws Exception {
		Data order = new Data("o1");
		order.getChilds().put("Items", new EntityDataCollection());
		Root root = new Root(order);
		EntityDataChangeListener listener = EntityDataChangeListener.createInstance();
		// Registering on the root is expected to cover its child collection too: the item added
		// below and its Qty are recorded with no separate registration.
		listener.registListener(root);

		root.setValue("Name", "first");
		// Two sets of Name are merged into a single entry holding the last value, "second".
		root.setValue("Name", "second");
		root.setValue("Amount", new BigDecimal("1.0"));
		Child item = new Child(new Data("i1"));
		root.getChilds().get("Items").add(item);
		// Qty is set after the add, yet it is expected inside the AddChangeDetail's data: the row
		// is reported as Added with Qty 2, not as Added plus a modify.
		item.setValue("Qty", 2);

		// The root was modified, so the merged change is a ModifyChangeDetail holding both
		// property and child changes.
		ModifyChangeDetail change = (ModifyChangeDetail) listener.getChange();
		assertEquals("second", change.getPropertyChanges().get("Name"));
		IChangeDetail itemChange = change.getChildChanges().get("Items").get("i1");
		assertEquals(ChangeType.Added, itemChange.getChangeType());
		assertEquals(2, ((AddChangeDetail) itemChange).getEntityData().getValue("Qty"));
		// The change serialises with Jackson, its property changes written as name/value pairs.
		assertTrue(new ObjectMapper().writeValueAsString(change).contains("\"Name\":\"second\""));

		// accepted into another copy of the data, the change gives the same values and rows
		Data copy = new Data("o1");
		// Data.getChilds returns only the collections put into it, so the copy needs its own Items
		// before the apply can add row i1.
		copy.getChilds().put("Items", new EntityDataCollection());
		Util.applyTo(copy, change);
		assertEquals("second", copy.getValue("Name"));
		assertEquals(2, copy.getChilds().get("Items").getItem("i1").getValue("Qty"));

		// an added row that is removed again leaves no change
		root.getChilds().get("Items").remove("i1");
		assertFalse(change.getChildChanges().get("Items").containsKey("i1"));
	}

	@Test
	void equalDecimalIsNoChangeAndReadonlyCollectionRefusesRows() {
		Data order = new Data("o1");
		order.setValue("Amount", new BigDecimal("1.0"));
		Root root = new Root(order);
		EntityDataChangeListener listener = EntityDataChangeListener.createInstance();
		listener.registListener(root);
		// BigDecimal.equals calls 1.0 and 1.00 different, since their scales are 1 and 2. The
		// listener is expected to treat them as equal, so nothing is recorded and getChange
		// returns null.
		root.setValue("Amount", new BigDecimal("1.00"));
		assertNull(listener.getChange());

		// The factory methods return null because only add is exercised on this collection.
		AccessorReadonlyCollection readonly = new AccessorReadonlyCollection(root) {
			public IChildAccessor createInstance() {
				return null;
			}

			protected AccessorCollection createNewObject() {
				return null;
			}
		};
		// Adding a row to a read-only collection is expected to throw.
		assertThrows(RuntimeException.class, () -> readonly.add(new Child(new Data("x"))));
	}

	@Test
	void acceptedChangeAppliesNestedValuesAndDeletesRows() {
		// Rows with a null id act as nested value objects; Geo starts at Lat 1, Lng 5.
		Data geo = new Data(null);
		geo.setValue("Lat", 1);
		geo.setValue("Lng", 5);
		Data address = new Data(null);
		address.setValue("Geo", geo);
		Data order = new Data("o1");
		order.setValue("Address", address);
		// The change nests Order → Address → Geo → Lat = 2. applyTo must descend through each
		// ValueObjModifyChangeDetail, so Lat becomes 2 and the untouched Lng stays 5.
		ValueObjModifyChangeDetail geoChange = new ValueObjModifyChangeDetail();
		geoChange.putItem("Lat", 2);
		ValueObjModifyChangeDetail addressChange = new ValueObjModifyChangeDetail();
		addressChange.putItem("Geo", geoChange);
		ModifyChangeDetail change = new ModifyChangeDetail("o1");
		change.putItem("Address", addressChange);
		Util.applyTo(order, change);
		ICefData readGeo = (ICefData) ((ICefData) order.getValue("Address")).getValue("Geo");
		assertEquals(List.of(2, 5), List.of(readGeo.getValue("Lat"), readGeo.getValue("Lng")));

		// deleting a row that is not there changes nothing; a row removed as an entity goes
		Root root = new Root(new Data("o1"));
		// The Root constructor puts the Items collection in place, so this lookup is never null.
		IEntityDataCollection items = root.getChilds().get("Items");
		Child first = new Child(new Data("i1"));
		items.add(first);
		items.add(new Child(new Data("i2")));
		ModifyChangeDetail rows = new ModifyChangeDetail("o1");
		rows.addChildChangeSet("Items", new DeleteChangeDetail("i2"));
		// Deleting i2 removes it; deleting "gone", which is not in the collection, is expected to
		// be ignored rather than fail, leaving only i1.
		rows.addChildChangeSet("Items", new DeleteChangeDetail("gone"));
		Util.applyTo(root, rows);
		assertEquals(1, items.size());
		// remove given the accessor returns true when the row was present, and leaves the
		// collection empty.
		assertTrue(items.remove(first));
		assertEquals(0, items.size());
	}

	/**
	 * A map-backed row: values live in a HashMap and child collections exist only once put into
	 * childs.
	 */
	static class Data implements IEntityData {
		private final Map<String, Object> values = new HashMap<>();
		private final HashMap<String, IEntityDataCollection> childs = new HashMap<>();
		private String id;

		Data(String id) {
			this.id = id;
		}

		public String getID() {
			return id;
		}

		public void setID(String id) {
			this.id = id;
		}

		public HashMap<String, IEntityDataCollection> getChilds() {
			return childs;
		}

		public ICefData createChild(String childCode) {
			return new Data(null);
		}

		public void mergeChildData(String childCode, ArrayList<IEntityData> childData) {
			// The collection for childCode must already be in childs; with no such collection, get
			// returns null and addAll throws.
			childs.get(childCode).addAll(childData);
		}

		public Object getValue(String propName) {
			return values.get(propName);
		}

		public void setValue(String propName, Object value) {
			values.put(propName, value);
		}

		public List<String> getPropertyNames() {
			return new ArrayList<>(values.keySet());
		}

		/**
		 * The copy gets the id and a new map of the values, but no child collections.
		 */
		public ICefData copySelf() {
			Data d = new Data(id);
			d.values.putAll(values);
			return d;
		}

		public ICefData copy() {
			return copySelf();
		}
	}

	/**
	 * The Items collection of the root; new rows come from createInstance as a Child over an empty
	 * Data.
	 */
	static class Items extends AccessorCollection {
		Items(IEntityAccessor parent) {
			super(parent);
		}

		public IChildAccessor createInstance() {
			return new Child(new Data(null));
		}

		protected AccessorCollection createNewObject() {
			return new Items(null);
		}
	}

	/**
	 * Root accessor over an order row. Its own childs map holds the Items collection, built in the
	 * constructor with this root as parent.
	 */
	static class Root extends RootEntityAccessor {
		private HashMap<String, IEntityDataCollection> childs = new HashMap<>();

		Root(IEntityData data) {
			super(data);
			childs.put("Items", new Items(this));
		}

		public String getNodeCode() {
			return "Order";
		}

		public HashMap<String, IEntityDataCollection> getChilds() {
			return childs;
		}

		public ICefData createChild(String propertyName) {
			return new Child(new Data(null));
		}

		public IEntityDataCollection createAndSetChildCollection(String name) {
			return childs.get(name);
		}

		public boolean getIsReadonly() {
			return false;
		}

		protected void acceptChangeCore(IChangeDetail change) {
			// Only a ModifyChangeDetail is accepted here; any other change type fails the cast
			// with ClassCastException.
			Util.applyTo(getInnerData(), (ModifyChangeDetail) change);
		}

		public Object getValue(String propName) {
			return getInnerData().getValue(propName);
		}

		public void setValue(String propName, Object value) {
			// The event carries the new value and the current one, read before the write below, so
			// the listener can compare old and new.
			raisePropertyChanging(propName, value, getValue(propName));
			tryCopy();
			getInnerData().setValue(propName, value);
		}

		public List<String> getPropertyNames() {
			return getInnerData().getPropertyNames();
		}

		public void setID(String id) {
			getInnerData().setID(id);
		}

		protected AccessorBase createNewObject() {
			return new Root(null);
		}

		protected void copyCore(AccessorBase accessor) {
		}
	}

	static class Child extends ChildEntityAccessor {
		Child(IEntityData data) {
			super(data);
		}

		public String getNodeCode() {
			return "Items";
		}

		public HashMap<String, IEntityDataCollection> getChilds() {
			// A new empty map is returned on each call, so item rows have no child collections.
			return new HashMap<>();
		}

		public ICefData createChild(String propertyName) {
			return null;
		}

		public IEntityDataCollection createAndSetChildCollection(String name) {
			return null;
		}

		public boolean getIsReadonly() {
			return false;
		}

		protected void acceptChangeCore(IChangeDetail change) {
		}

		public Object getValue(String propName) {
			return getInnerData().getValue(propName);
		}

		public void setValue(String propName, Object value) {
			raisePropertyChanging(propName, value, getValue(propName));
			getInnerData().setValue(propName, value);
		}

		public List<String> getPropertyNames() {
			return getInnerData().getPropertyNames();
		}

		public void setID(String id) {
			getInnerData().setID(id);
		}

		protected AccessorBase createNewObject() {
			return new Child(null);
		}

		protected void copyCore(AccessorBase accessor) {
		}
	}
}
