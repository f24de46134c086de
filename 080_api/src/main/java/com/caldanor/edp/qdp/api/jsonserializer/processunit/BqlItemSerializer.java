/*
 * Writes a BqlItem as a JSON object in this order: the node type, then the statement in a form
 * chosen by JsonConvertorFactory.serializeState, then "ID" and "Description". In content-serialize
 * state the statement DOM is written under "BqlStatements" through JsonDomFactory. In
 * content-deserialize state SqlWriter turns the DOM back into BQL text, using the business
 * entities of the query object's data sources, and the text is written under "Bql".
 */
package com.caldanor.edp.qdp.api.jsonserializer.processunit;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.lcm.metadata.api.service.RefCommonService;
import com.caldanor.edp.qdp.api.DataSource;
import com.caldanor.edp.qdp.api.QueryObject;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.api.processunit.modify.BqlItem;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.delete.DeleteStatement;
import com.caldanor.edp.qdp.bql.dom.insert.InsertStatement;
import com.caldanor.edp.qdp.bql.dom.update.UpdateStatement;
import com.caldanor.edp.qdp.bql.execute.SqlWriter;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BqlItemSerializer extends AbstractJsonSerializer<BqlItem> {
	private QueryObject _queryObject;
	private RefCommonService metadataService;

	/**
	 * Fetches RefCommonService from Spring on first use and keeps it for later calls.
	 */
	public RefCommonService getMetadataService() {
		if (metadataService == null)
			metadataService = SpringBeanUtils.getBean(RefCommonService.class);
		return metadataService;
	}

	private BqlItemSerializer(QueryObject queryObject) {
		_queryObject = queryObject;
	}

	public static BqlItemSerializer getInstance(QueryObject queryObject) {
		return new BqlItemSerializer(queryObject);
	}

	@Override
	public void serialize(BqlItem bqlItem, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
		try {
			jsonGenerator.writeStartObject();
			super.writeNodeType(bqlItem, jsonGenerator);
			switch (JsonConvertorFactory.serializeState) {
				case Content_Serialize:
					writeStatement(jsonGenerator, bqlItem, serializerProvider);
					break;
				case Content_Deserialize:
					// With no statement, "Bql" is still written, holding an empty string.
					String bql = "";
					if (bqlItem.getStatement() != null) {
						bql = parseDomToBql(bqlItem.getStatement());
					}
					SerializerUtils.writePropertyValue(jsonGenerator, "Bql", bql);
					break;
				default:
					// An unknown state only prints an exception; the item is still written, with
					// no statement property.
					new Exception(String.format("BqlItem序列化时不识别的状态%s", JsonConvertorFactory.serializeState.toString())).printStackTrace();
					break;

			}
			SerializerUtils.writePropertyValue(jsonGenerator, "ID", bqlItem.getId());
			SerializerUtils.writePropertyValue(jsonGenerator, "Description", bqlItem.getDescription());
			jsonGenerator.writeEndObject();
		} catch (Exception e) {
			// Every exception, including an IOException, is printed and wrapped in a new
			// IOException; when this happens mid-write, writeEndObject is not reached.
			e.printStackTrace();
			throw new IOException(e);
		}
	}

	/**
	 * A null statement writes nothing, so no "BqlStatements" property appears in the output.
	 */
	private void writeStatement(JsonGenerator writer, BqlItem bqlItem, SerializerProvider serializerProvider) {
		if (bqlItem.getStatement() == null)
			return;
		SerializerUtils.writePropertyName(writer, "BqlStatements");
		JsonDomFactory.getInstance().executeJsonSerializer(bqlItem.getStatement(), writer, serializerProvider);
	}

	/**
	 * Gathers one entity per data source, exactly as the metadata service returns it. The node is
	 * then written as text only for update, delete and insert statements; any other node type
	 * raises an exception naming its class.
	 */
	private String parseDomToBql(AbstractNode node) throws Exception {
		List<IGspCommonModel> entities = new ArrayList<>();
		if (_queryObject.getDataSources() != null && _queryObject.getDataSources().size() > 0) {
			for (DataSource beInfo : _queryObject.getDataSources()) {
				RefCommonService metadataService = getMetadataService();
				IGspCommonModel bizEntity = (IGspCommonModel) metadataService.getRefMetadata(beInfo.getId()).getContent();
				entities.add(bizEntity);
			}
		}
		String bql = "";
		if (node instanceof UpdateStatement) {
			bql = SqlWriter.write(node, entities, null, null);
		} else if (node instanceof DeleteStatement) {
			bql = SqlWriter.write(node, entities, null, null);
		} else if (node instanceof InsertStatement) {
			bql = SqlWriter.write(node, entities, null, null);
		} else {
			throw new Exception(String.format("ModifyUnit中不支持的语句类型：%s", node.getClass().getName()));
		}
		return bql;
	}

}
