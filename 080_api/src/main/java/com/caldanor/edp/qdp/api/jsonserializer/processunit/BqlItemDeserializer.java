/*
 * Builds a BqlItem from JSON in one of two shapes, chosen by the shared static serializeState of
 * JsonConvertorFactory. In content state the statement arrives as a serialized DOM under
 * "BqlStatements" and is rebuilt by JsonDomFactory. In transfer state it arrives as text under
 * "Bql", is parsed by DruidParser and turned into a DOM by BqlDomParser against the business
 * entities of the query object's data sources. Both states read "ID" and "Description" and pass
 * any other property to moveNextToken.
 */
package com.caldanor.edp.qdp.api.jsonserializer.processunit;

import com.alibaba.druid.sql.ast.SQLStatement;
import com.alibaba.druid.sql.ast.statement.SQLDeleteStatement;
import com.alibaba.druid.sql.ast.statement.SQLInsertStatement;
import com.alibaba.druid.sql.ast.statement.SQLUpdateStatement;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.caf.db.dbaccess.DruidParser;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.lcm.metadata.api.service.RefCommonService;
import com.caldanor.edp.qdp.api.DataSource;
import com.caldanor.edp.qdp.api.QueryObject;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.api.processunit.modify.BqlItem;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.delete.DeleteStatement;
import com.caldanor.edp.qdp.bql.dom.insert.InsertStatement;
import com.caldanor.edp.qdp.bql.dom.update.UpdateStatement;
import com.caldanor.edp.qdp.bql.execute.BqlDomParser;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BqlItemDeserializer extends AbstractJsonDeserializer<BqlItem> {
	/**
	 * Query object whose data sources supply the entity metadata used when BQL text is parsed; it
	 * is only read in transfer state.
	 */
	private QueryObject _queryObject;
	private RefCommonService metadataService;

	/**
	 * Looks up RefCommonService from Spring on first use and keeps it in the field, so later calls
	 * reuse the same service.
	 */
	public RefCommonService getMetadataService() {
		if (metadataService == null)
			metadataService = SpringBeanUtils.getBean(RefCommonService.class);
		return metadataService;
	}

	private BqlItemDeserializer(QueryObject queryObject) {
		_queryObject = queryObject;
	}

	public static BqlItemDeserializer getInstance(QueryObject queryObject) {
		return new BqlItemDeserializer(queryObject);
	}

	@Override
	public BqlItem deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
		BqlItem action = new BqlItem();

		while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
			// The state is checked on each pass of the loop rather than once per item.
			switch (JsonConvertorFactory.serializeState) {
				case Content_Deserialize:
					readPropertyInContentDeseralizeState(jsonParser, action, deserializationContext);
					break;
				case Transfer_Deserialize:
					// In transfer state, a failure while reading a property, such as an
					// unsupported statement type, is passed to the caller as an IOException.
					try {
						readPropertyInTransferDeserializeState(jsonParser, action);
					} catch (Exception e) {
						throw new IOException(e);
					}
					break;
				// In any other state no property is read, so the parser position does not change
				// here.
				default:
					break;

			}

		}
		return action;
	}

	private void readPropertyInContentDeseralizeState(JsonParser reader, BqlItem bqlItem,
													  DeserializationContext deserializationContext) throws IOException {
		String propName = SerializerUtils.readPropertyName(reader);
		switch (propName) {
			case "ID":
				bqlItem.setId(SerializerUtils.readPropertyValue_String(reader));
				break;
			case "BqlStatements":
				readStatement(bqlItem, reader, deserializationContext);
				break;
			case "Description":
				bqlItem.setDescription(SerializerUtils.readPropertyValue_String(reader));
				break;
			default:
				moveNextToken(reader);
				break;
		}
	}

	private void readStatement(BqlItem bqlItem, JsonParser reader, DeserializationContext deserializationContext) {
		// The value is read by JsonDomFactory, and the result, cast to AbstractNode, replaces the
		// item's statement.
		AbstractNode node = (AbstractNode) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
		bqlItem.setStatement(node);
	}

	private void readPropertyInTransferDeserializeState(JsonParser reader, BqlItem bqlItem) throws Exception {
		String propName = SerializerUtils.readPropertyName(reader);
		switch (propName) {
			case "ID":
				bqlItem.setId(SerializerUtils.readPropertyValue_String(reader));
				break;
			case "Bql":
				parseBqlToDom(SerializerUtils.readPropertyValue_String(reader), bqlItem);
				break;
			case "Description":
				bqlItem.setDescription(SerializerUtils.readPropertyValue_String(reader));
				break;
			default:
				moveNextToken(reader);
				break;
		}
	}

	/**
	 * Null or empty text leaves the statement unset. Otherwise the text is parsed, and one entity
	 * is gathered for each data source whose metadata content is not null. The parsed statement is
	 * converted only if it is an update, insert or delete. Any other kind, such as a select,
	 * raises an exception naming the statement.
	 */
	private void parseBqlToDom(String bql, BqlItem bqlItem) throws Exception {
		if (bql == null || bql.length() == 0)
			return;
		SQLStatement sqlStatement = DruidParser.parse(bql);
		List<DataSource> dataSources = _queryObject.getDataSources();
		List<IGspCommonModel> entities = new ArrayList<>();
		if (dataSources != null && dataSources.size() > 0) {
			for (DataSource beInfo : dataSources) {
				RefCommonService metadataService = getMetadataService();
				IGspCommonModel bizEntity = (IGspCommonModel) metadataService.getRefMetadata(beInfo.getId()).getContent();
				if (bizEntity != null)
					entities.add(bizEntity);
			}
		}
		if (sqlStatement instanceof SQLUpdateStatement) {
			AbstractNode bqlDom = BqlDomParser.parse(sqlStatement, entities);
			bqlItem.setStatement(bqlDom);
		} else if (sqlStatement instanceof SQLInsertStatement) {
			AbstractNode bqlDom = BqlDomParser.parse(sqlStatement, entities);
			bqlItem.setStatement(bqlDom);
		} else if (sqlStatement instanceof SQLDeleteStatement) {
			AbstractNode bqlDom = BqlDomParser.parse(sqlStatement, entities);
			bqlItem.setStatement(bqlDom);
		} else {
			throw new Exception(String.format("BqlItem中不支持的语句类型：%s", sqlStatement));
		}
	}

	// Skips the value token of an unrecognized property
	private void moveNextToken(JsonParser reader) {
		// Advances past a scalar VALUE_* token, or past a whole object or array value.
		if (reader.getCurrentToken().isStructStart() || reader.getCurrentToken().toString().toLowerCase().contains("value")) {
			try {
				// For an object or array start, skipChildren moves to the matching end token; for
				// a scalar it leaves the parser in place. nextToken then steps past the value.
				// Example: for "Extra": {"a": 1}, the parser goes from the start of that object to
				// its end, then on to the next field name or the end of the item.
				reader.skipChildren();
				reader.nextToken();
			} catch (IOException e) {
				// An IOException while skipping is printed, and the parser is left where it
				// stopped.
				e.printStackTrace();
			}
		}
	}
}
