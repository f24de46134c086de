/*
 * Builds a QueryUnit from JSON by reading one field at a time while the parser sits on a field
 * name. The static JsonConvertorFactory.serializeState chooses between two formats. In the content
 * format the select statement arrives as a serialized DOM tree. In the transfer format it arrives
 * as BQL text, which is parsed against the entity metadata of the data sources in the QueryObject
 * bound at construction. Each getInstance call returns a new deserializer tied to one query
 * object, and the metadata service is fetched from Spring the first time it is needed.
 */
package com.caldanor.edp.qdp.api.jsonserializer.processunit;

import com.alibaba.druid.sql.ast.SQLStatement;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.caf.db.dbaccess.DruidParser;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.lcm.metadata.api.service.RefCommonService;
import com.caldanor.edp.qdp.api.DataSource;
import com.caldanor.edp.qdp.api.QueryObject;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.processunit.query.QueryUnit;
import com.caldanor.edp.qdp.api.processunit.query.QueryUnitResultType;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.query.SelectStatement;
import com.caldanor.edp.qdp.bql.execute.BqlDomParser;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class QueryUnitDeserializer extends ProcessUnitDeserializer<QueryUnit> {
    /**
     * Query whose data sources name the entities needed to resolve BQL text in the transfer
     * format.
     */
    private QueryObject _queryObject;


    private QueryUnitDeserializer(QueryObject queryObject) {
        _queryObject = queryObject;
    }

    /**
     * Returns a fresh instance rather than a shared one, because each deserializer holds its own
     * query object.
     */
    public static QueryUnitDeserializer getInstance(QueryObject queryObject) {
        return new QueryUnitDeserializer(queryObject);
    }

    /**
     * Cached per instance after the first lookup; stays null until a BQL property needs metadata.
     */
    private RefCommonService metadataService;

    /**
     * Looks the bean up through SpringBeanUtils only on the first call and returns the cached
     * reference after that.
     */
    public RefCommonService getMetadataService() {
        if (metadataService == null) {
            metadataService = SpringBeanUtils.getBean(RefCommonService.class);
        }
        return metadataService;
    }

    @Override
    public QueryUnit deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        QueryUnit unit = new QueryUnit();
        try {
            // The loop depends on each property reader consuming one field name and its value, so
            // the current token moves on to the next field name or to the end of the object, which
            // ends the loop.
            while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
                switch (JsonConvertorFactory.serializeState) {
                    case Content_Deserialize:
                        readPropertyInContentDeserializeState(jsonParser, unit, deserializationContext);
                        break;
                    case Transfer_Deserialize:
                        readPropertyInTransferDeserializeState(jsonParser, unit, deserializationContext);
                        break;
                    default:
                        if (jsonParser.getCurrentToken().toString().toLowerCase().contains("value")) {
                            jsonParser.nextToken();
                        }
                        break;
                }
            }
            return unit;

        } catch (Exception e) {
            // IOExceptions pass through unchanged; any other failure, such as a parse error or a
            // failed cast, is wrapped so that callers only ever see the declared IOException.
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }


    /**
     * Transfer format: the statement is sent as BQL text and must be turned back into a DOM with
     * the help of the data sources' entity models.
     */
    private void readPropertyInTransferDeserializeState(JsonParser reader, QueryUnit qu, DeserializationContext deserializationContext) throws Exception {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "Bql":
                String bql = SerializerUtils.readPropertyValue_String(reader);
                // A null or empty BQL string leaves the unit's select statement unset and consumes
                // only the value.
                if (bql == null || bql.length() == 0)
                    break;
                List<DataSource> dataSources = _queryObject.getDataSources();
                List<IGspCommonModel> entities = new ArrayList<>();
                // With no data sources the entity list stays empty, and the BQL is parsed without
                // entity metadata.
                if (dataSources != null && dataSources.size() > 0) {
                    for (DataSource beInfo : dataSources) {
                        RefCommonService metadataService = getMetadataService();
                        // Each data source id is resolved to referenced metadata, and its content
                        // is cast to IGspCommonModel; null contents are left out of the list.
                        IGspCommonModel bizEntity = (IGspCommonModel) metadataService.getRefMetadata(beInfo.getId()).getContent();
                        if (bizEntity != null)
                            entities.add(bizEntity);
                    }

                }

                // Parsing takes two steps: Druid first produces a generic SQL AST, and
                // BqlDomParser then maps it onto the BQL DOM using the collected entities.
                SQLStatement selectStatement = DruidParser.parse(bql);

                AbstractNode bqlDom = BqlDomParser.parse(selectStatement, entities);
                // If BqlDomParser returns a node other than a SelectStatement, the cast throws,
                // and deserialize wraps the error in an IOException.
                qu.setSelectStatement((SelectStatement) bqlDom);
                break;
            case "ResultType":
                // Reads the enum with ReturnResult passed as the default value.
                qu.setResultType(SerializerUtils.readEnum(reader, QueryUnitResultType.class, QueryUnitResultType.values(), QueryUnitResultType.ReturnResult));
                break;
            case "ResultVariant":
                qu.setResultVariant(SerializerUtils.readPropertyValue_String(reader));
                break;
            default:
                // Any name not handled here is passed, with its value still unread, to the
                // inherited readPropertyValue.
                readPropertyValue(reader, propertyName, qu, deserializationContext);
                break;
        }
    }


    /**
     * Content format: the select statement is a JSON DOM tree, so no metadata lookup or BQL
     * parsing is needed.
     */
    private void readPropertyInContentDeserializeState(JsonParser reader, QueryUnit qu, DeserializationContext deserializationContext) throws Exception {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "SelectStatement":
                // JsonDomFactory reads the nested object and returns an AbstractNode-typed result,
                // which is cast to SelectStatement.
                qu.setSelectStatement((SelectStatement) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext));
                break;
            case "ResultType":
                qu.setResultType(SerializerUtils.readEnum(reader, QueryUnitResultType.class, QueryUnitResultType.values(), QueryUnitResultType.ReturnResult));
                break;
            case "ResultVariant":
                qu.setResultVariant(SerializerUtils.readPropertyValue_String(reader));
                break;
            default:
                super.readPropertyValue(reader, propertyName, qu, deserializationContext);
                break;
        }
    }

}
