/*
 * Round-trips a two-level entity through JSON: an Order node with an Item child node is described
 * as metadata, and a root row holding one child row is written by the entity serializer and read
 * back by the matching deserializer. Writer and Reader each bind to one node. For a child
 * property, each hands off to a new instance for the child node of that name, so nesting follows
 * the metadata tree. The test passes only if the child row's ID survives the trip.
 */
package com.caldanor.edp.bef.spi.entity;

import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.commonmodel.engine.core.common.CMUtil;
import com.caldanor.edp.commonmodel.engine.core.data.EngineRootData;
import com.caldanor.edp.commonmodel.engine.core.data.serializer.EngineSerializerItem;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.das.commonmodel.entity.GspCommonElement;
import com.caldanor.edp.das.commonmodel.entity.GspCommonObject;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import org.junit.jupiter.api.Test;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class AbstractBizEntityDeSerializerTest {

	@Test
	void aRowReadsBackTheChildRowsTheSerializerWrote() throws Exception {
		GspCommonObject order = node("Order");
		order.getContainChildObjects().add(node("Item"));
		EngineRootData root = new EngineRootData(order);
		root.setID("o1");
		IEntityData child = (IEntityData) root.createChild("Item");
		child.setID("i1");
		// The child list is copied into an ArrayList because List.of returns an immutable list.
		root.mergeChildData("Item", new ArrayList<>(List.of(child)));
		ObjectMapper mapper = new ObjectMapper();
		StringWriter json = new StringWriter();
		try (JsonGenerator generator = mapper.getFactory().createGenerator(json)) {
			new Writer(order).serialize(root, generator, mapper.getSerializerProviderInstance());
		}

		// readerForUpdating fills a fresh EngineRootData over the same Order node, since
		// IEntityData is an interface that Jackson cannot construct on its own.
		IEntityData read = mapper.registerModule(new SimpleModule().addDeserializer(IEntityData.class, new Reader(order)))
				.readerForUpdating(new EngineRootData(order)).forType(IEntityData.class).readValue(json.toString());
		assertEquals("i1", read.getChilds().get("Item").getItem("i1").getID());
	}

	/**
	 * Builds a node whose only element is a string ID that is also its generated-ID column, so
	 * rows of the node are keyed by that element.
	 */
	private static GspCommonObject node(String code) {
		GspCommonObject node = new GspCommonObject();
		node.setCode(code);
		GspCommonElement id = new GspCommonElement();
		id.setID("ID");
		id.setLabelID("ID");
		id.setMDataType(GspElementDataType.String);
		id.setObjectType(GspElementObjectType.None);
		node.getContainElements().add(id);
		node.getColumnGenerateID().setElementID("ID");
		return node;
	}

	private static class Writer extends AbstractBizEntitySerializer {
		private final IGspCommonObject node;

		Writer(IGspCommonObject node) {
			super(node.getCode(), false, null, List.of(new EngineSerializerItem(node)));
			this.node = node;
		}

		@Override
		protected AbstractBizEntitySerializer getChildConvertor(String propertyName) {
			// CMUtil.checkNodeExists finds the child node under this node by the property name,
			// and the new Writer serializes that child's rows the same way.
			return new Writer(CMUtil.checkNodeExists(node, propertyName, null));
		}
	}

	private static class Reader extends AbstractBizEntityDeSerializer {
		private final IGspCommonObject node;

		Reader(IGspCommonObject node) {
			super(node.getCode(), false, null, List.of(new EngineSerializerItem(node)));
			this.node = node;
		}

		@Override
		protected AbstractBizEntityDeSerializer getChildConvertor(String propertyName) {
			return new Reader(CMUtil.checkNodeExists(node, propertyName, null));
		}
	}
}
