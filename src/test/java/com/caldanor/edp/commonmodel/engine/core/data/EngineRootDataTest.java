/*
 * Builds an order node with an item child in memory and checks that engine data follows its model:
 * property names in element order, type checks on set, errors on unknown names, child creation and
 * merge, deep copy, and child data narrowed by a customized-fields predicate.
 */
package com.caldanor.edp.commonmodel.engine.core.data;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.commonmodel.engine.core.common.CMUtil;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.das.commonmodel.entity.GspCommonElement;
import com.caldanor.edp.das.commonmodel.entity.GspCommonObject;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.jupiter.api.Assertions.*;

class EngineRootDataTest {

	@Test
	void dataFollowsItsModelAndCustomizedChildDataKeepsOnlyCustomizedFields() {
		GspCommonObject order = node("Order", element("ID", GspElementDataType.String, false), element("Amount", GspElementDataType.Decimal, false));
		// The generated-id column points at the element whose id is ID; element ids equal their
		// label ids here.
		order.getColumnGenerateID().setElementID("ID");
		GspCommonObject item = node("Item", element("ID", GspElementDataType.String, false), element("Qty", GspElementDataType.Integer, false), element("Note", GspElementDataType.String, true));
		item.getColumnGenerateID().setElementID("ID");
		order.getContainChildObjects().add(item);

		EngineRootData root = new EngineRootData(order);
		root.setID("o1");
		root.setValue("Amount", new BigDecimal("3.5"));
		// Names come in element order; the string "x" for the Decimal Amount and the unknown name
		// Missing both throw.
		assertEquals(List.of("ID", "Amount"), root.getPropertyNames());
		assertThrows(RuntimeException.class, () -> root.setValue("Amount", "x"));
		assertThrows(RuntimeException.class, () -> root.getValue("Missing"));

		// The child is made by the child node's code; merging adds it under Item, where it is then
		// found by its id i1.
		EngineChildData child = (EngineChildData) root.createChild("Item");
		child.setID("i1");
		child.setValue("Qty", 2);
		root.mergeChildData("Item", new ArrayList<>(List.of(child)));
		assertEquals(2, root.getChilds().get("Item").getItem("i1").getValue("Qty"));
		// The copy holds a different child object, so copying goes down into child collections.
		IEntityData copy = (IEntityData) root.copy();
		assertNotSame(child, copy.getChilds().get("Item").getItem("i1"));

		// Overriding the predicate narrows the data to customized elements, so only Note is a
		// property and reading or writing Qty throws.
		EngineChildData customized = new EngineChildData(item) {
			@Override
			protected Predicate<IGspCommonField> getElementPredicate() {
				return CMUtil.ElementIsCustomizedPredicate;
			}
		};
		customized.setValue("Note", "n");
		assertEquals(List.of("Note"), customized.getPropertyNames());
		assertThrows(RuntimeException.class, () -> customized.getValue("Qty"));
		assertThrows(RuntimeException.class, () -> customized.setValue("Qty", 1));
	}

	private static GspCommonObject node(String code, GspCommonElement... elements) {
		GspCommonObject node = new GspCommonObject();
		node.setCode(code);
		for (GspCommonElement element : elements) {
			node.getContainElements().add(element);
		}
		return node;
	}

	private static GspCommonElement element(String labelId, GspElementDataType type, boolean customized) {
		GspCommonElement element = new GspCommonElement();
		element.setID(labelId);
		element.setLabelID(labelId);
		element.setMDataType(type);
		element.setObjectType(GspElementObjectType.None);
		element.getCustomizationInfo().setCustomized(customized);
		return element;
	}
}
