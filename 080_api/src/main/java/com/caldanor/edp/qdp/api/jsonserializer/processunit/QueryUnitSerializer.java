/*
 * Writes a QueryUnit as one JSON object that QueryUnitDeserializer can read back. The order is
 * fixed: node type, inherited properties, result type and variant, and then the select statement.
 * In the content format the statement is written as a DOM tree. In the transfer format it is
 * rendered to BQL text by SqlWriter, which uses the entity models of the data sources in the bound
 * QueryObject.
 */
package com.caldanor.edp.qdp.api.jsonserializer.processunit;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.lcm.metadata.api.service.RefCommonService;
import com.caldanor.edp.qdp.api.DataSource;
import com.caldanor.edp.qdp.api.QueryObject;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.processunit.query.QueryUnit;
import com.caldanor.edp.qdp.bql.dom.query.SelectStatement;
import com.caldanor.edp.qdp.bql.execute.SqlWriter;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class QueryUnitSerializer extends ProcessUnitSerializer<QueryUnit> {
    /**
     * Supplies the data sources whose entity models are needed to render BQL in the transfer
     * format.
     */
    private QueryObject _queryObject;


    private QueryUnitSerializer(QueryObject queryObject) {
        _queryObject = queryObject;
    }

    public static QueryUnitSerializer getInstance(QueryObject queryObject) {
        return new QueryUnitSerializer(queryObject);
    }

    private RefCommonService metadataService;

    /**
     * Fetched from Spring on the first call and cached for this instance.
     */
    public RefCommonService getMetadataService() {
        if (metadataService == null) {
            metadataService = SpringBeanUtils.getBean(RefCommonService.class);
        }
        return metadataService;
    }

    @Override
    public void serialize(QueryUnit queryUnit, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        try {
            jsonGenerator.writeStartObject();
            writeNodeType(queryUnit, jsonGenerator);
            writeProperties(queryUnit, jsonGenerator, serializerProvider);
            // Result fields are written before the statement, so both formats share the same
            // leading properties.
            writeResultType(queryUnit, jsonGenerator);
            switch (JsonConvertorFactory.serializeState) {
                case Content_Serialize:
                    writeSelectStatement(queryUnit.getSelectStatement(), jsonGenerator, serializerProvider);
                    break;
                case Transfer_Serialize:
                    // In the transfer format a null statement is written as "Bql": "", which the
                    // deserializer treats as having no statement.
                    String bql = "";
                    if (queryUnit.getSelectStatement() != null)
                        bql = parseDomToBql(queryUnit.getSelectStatement());
                    SerializerUtils.writePropertyValue(jsonGenerator, "Bql", bql);
                    break;
                default:
                    // An unrecognised state only prints a stack trace; the object is still closed,
                    // with no statement property.
                    new Exception(String.format("QueryUnit序列化时不识别的状态：%s", JsonConvertorFactory.serializeState.toString())).printStackTrace();
                    break;
            }
            jsonGenerator.writeEndObject();
        } catch (IOException e) {
            // IOExceptions from the generator are rethrown as they are; any other exception is
            // wrapped in an IOException.
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private void writeResultType(QueryUnit queryUnit, JsonGenerator writer) {
        SerializerUtils.writePropertyValue(writer, "ResultType", queryUnit.getResultType());
        // ResultVariant is omitted when null, so a reader leaves the variant unset.
        if (queryUnit.getResultVariant() == null)
            return;
        SerializerUtils.writePropertyValue(writer, "ResultVariant", queryUnit.getResultVariant());
    }

    private void writeSelectStatement(SelectStatement selectStatement, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null statement writes neither a property name nor a value.
        if (selectStatement == null)
            return;
        SerializerUtils.writePropertyName(writer, "SelectStatement");
        JsonDomFactory.getInstance().executeJsonSerializer(selectStatement, writer, serializerProvider);
    }

    /**
     * Renders the DOM to BQL text using the entity models of all the query object's data sources,
     * in data-source order.
     */
    private String parseDomToBql(SelectStatement selectStatement) {
        List<IGspCommonModel> entities = new ArrayList<>();
        if (_queryObject.getDataSources() != null && _queryObject.getDataSources().size() > 0) {
            for (DataSource beInfo : _queryObject.getDataSources()) {
                RefCommonService metadataService = getMetadataService();
                IGspCommonModel bizEntity = (IGspCommonModel) metadataService.getRefMetadata(beInfo.getId()).getContent();
                // Unlike the deserializer, this adds the metadata content even when it is null.
                entities.add(bizEntity);
            }

        }

        return SqlWriter.write(selectStatement, entities, null, null);
    }

}
