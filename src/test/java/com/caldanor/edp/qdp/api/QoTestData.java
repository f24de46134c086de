/*
 * Builds in code the test metadata for the query object engine. It covers a business entity
 * QoOrder, a query object over it that sets one of most kinds of part, and a smaller query object
 * over the engine tests' business entity in one- and two-source variants. writeMetadata serializes
 * each with its content serializer and wraps the result in a metadata document with a header,
 * empty refs and the content, written under the test project's qo folder. The tests in this
 * document rebuild the same objects with queryObject or read the written files back through the
 * metadata runtime service, so the ids, codes and names here are the values they assert; a change
 * here must be matched there.
 */
package com.caldanor.edp.qdp.api;

import com.caldanor.edp.bef.bizentity.GspBizEntityElement;
import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.bef.bizentity.json.BizEntityContentSerializer;
import com.caldanor.edp.bef.engine.core.lcp.BeTestData;
import com.caldanor.edp.qdp.api.jsonserializer.QOSerializer;
import com.caldanor.edp.qdp.api.action.CustomAction;
import com.caldanor.edp.qdp.api.action.PUDtmAction;
import com.caldanor.edp.qdp.api.action.QODtmAction;
import com.caldanor.edp.qdp.api.action.QOVldAction;
import com.caldanor.edp.qdp.api.determination.pu.PUDetermination;
import com.caldanor.edp.qdp.api.determination.pu.PUDtmTriggerType;
import com.caldanor.edp.qdp.api.determination.qo.QODtmTriggerType;
import com.caldanor.edp.qdp.api.parameter.QueryParameterMode;
import com.caldanor.edp.qdp.api.parameter.QueryParameterType;
import com.caldanor.edp.qdp.api.parameter.SrcType;
import com.caldanor.edp.qdp.api.determination.qo.QODetermination;
import com.caldanor.edp.qdp.api.parameter.ExternalParameter;
import com.caldanor.edp.qdp.api.parameter.InternalParameter;
import com.caldanor.edp.qdp.api.parameter.ParamEnumValue;
import com.caldanor.edp.qdp.api.processunit.builtin.BuiltInUnit;
import com.caldanor.edp.qdp.api.processunit.custom.CustomUnit;
import com.caldanor.edp.bef.engine.core.lcp.BeTestData;
import com.caldanor.edp.qdp.api.validation.QOValTriggerType;
import com.caldanor.edp.qdp.api.validation.QOValidation;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * A business entity QoOrder (Code, Amount) and a query object over it with a node, parameters, a
 * process unit with a determination, a determination, a validation and a mapping; both are
 * metadata of the test project and its package.
 */
public final class QoTestData {
    /**
     * Id of the QoOrder entity: it is the header ID of QoOrder.be, the id of queryObject's data
     * source and the source entity of its mapping.
     */
    public static final String BE_ID = "be-qoorder";
    /**
     * Header ID of OrderQuery.qo and the query object's own id, the key the tests use to fetch it
     * back from the metadata runtime service.
     */
    public static final String QO_ID = "qo-qoorder";
    /** A query object over the engine tests' business entity (BeTestData), queried by the QO engine's test. */
    public static final String BEF_QO_ID = "qo-beforder";
    /** The same query object with the business entity as its data source twice. */
    public static final String BEF_TWICE_QO_ID = "qo-beforder-twice";

    private QoTestData() {
    }

    /**
     * Writes the business entity and the query object as metadata files of the test project, so
     * that its package holds them (called by MetadataTestData before it generates the package).
     */
    public static void writeMetadata(Path projectMetadata) throws IOException {
        // Four files are written, each a header with the given id and code plus serialized
        // content. The business entity uses BizEntityContentSerializer, and the three query
        // objects use QOSerializer.contentSerialize.
        write(projectMetadata.resolve("qo/QoOrder.be"), BE_ID, "QoOrder", "GSPBusinessEntity",
                new BizEntityContentSerializer().Serialize(bizEntity()));
        write(projectMetadata.resolve("qo/OrderQuery.qo"), QO_ID, "OrderQuery", "QueryObject",
                QOSerializer.contentSerialize(queryObject()));
        // One builder gives both files; only the id and the number of data sources differ, 1 here
        // and 2 for the twice variant.
        write(projectMetadata.resolve("qo/BefOrderQuery.qo"), BEF_QO_ID, "BefOrderQuery", "QueryObject",
                QOSerializer.contentSerialize(befOrderQuery(BEF_QO_ID, 1)));
        write(projectMetadata.resolve("qo/BefOrderTwiceQuery.qo"), BEF_TWICE_QO_ID, "BefOrderTwiceQuery", "QueryObject",
                QOSerializer.contentSerialize(befOrderQuery(BEF_TWICE_QO_ID, 2)));
    }

    /**
     * Code and Amount mapped from the order's elements, Status read from the element of its code, and
     * one built-in unit that queries the data source.
     */
    public static QueryObject befOrderQuery(String id, int sources) {
        QueryObject qo = new QueryObject();
        qo.setId(id);
        qo.setCode("BefOrderQuery");
        qo.setName("Order query");
        // Each pass adds an equal data source over BeTestData.BE_ID with code BefOrder, so a
        // sources value of 2 gives two identical entries.
        for (int i = 0; i < sources; i++) {
            DataSource source = new DataSource();
            source.setId(BeTestData.BE_ID);
            source.setCode("BefOrder");
            source.setDataSrcType(DataSourceType.BE);
            qo.getDataSources().add(source);
        }
        BuiltInUnit unit = new BuiltInUnit();
        unit.setId("pu-all");
        unit.setCode("QueryAll");
        qo.getPUCollection().add(unit);
        QueryNode node = qo.getQueryNode();
        node.setBizEntityID(BeTestData.BE_ID);
        // Each row holds a property id, its code, and the id of the entity element it maps from. A
        // null third entry gives the property no mapping, so of the three only Status is left
        // unmapped.
        String[][] properties = {{"bq-code", "Code", "o-code"}, {"bq-amount", "Amount", "o-amount"}, {"bq-status", "Status", null}};
        for (String[] p : properties) {
            QueryProperty property = new QueryProperty();
            property.setID(p[0]);
            property.setCode(p[1]);
            property.setName(p[1]);
            // Only the Amount row is Decimal. For example, {"bq-amount", "Amount", "o-amount"}
            // yields a Decimal property bq-amount and a mapping from element o-amount to it.
            property.setMDataType(p[1].equals("Amount") ? GspElementDataType.Decimal : GspElementDataType.String);
            property.setObjectType(GspElementObjectType.None);
            node.getContainElements().add(property);
            if (p[2] != null) {
                Mapping mapping = new Mapping();
                mapping.setSourceBEID(BeTestData.BE_ID);
                mapping.setSourceElementID(p[2]);
                mapping.setTargetQueryPropertyID(p[0]);
                qo.getMappings().add(mapping);
            }
        }
        return qo;
    }

    /**
     * Wraps the content in the metadata layout. The Header object holds ID, NameSpace Test.Qo,
     * Code, a Name equal to the code, the file's own name, the metadata Type and a fixed business
     * object id; an empty Refs array and the Content node follow.
     */
    private static void write(Path file, String id, String code, String type, JsonNode content) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode metadata = mapper.createObjectNode();
        ObjectNode header = metadata.putObject("Header");
        header.put("ID", id);
        header.put("NameSpace", "Test.Qo");
        header.put("Code", code);
        header.put("Name", code);
        // Only the last path element is kept, e.g. "QoOrder.be" for qo/QoOrder.be.
        header.put("FileName", file.getFileName().toString());
        header.put("Type", type);
        header.put("BizobjectID", "bo-qo");
        metadata.putArray("Refs");
        metadata.set("Content", content);
        // Creates the qo folder and any missing parents first, since Files.write does not create
        // directories; an existing file is overwritten.
        Files.createDirectories(file.getParent());
        Files.write(file, mapper.writeValueAsBytes(metadata));
    }

    /**
     * Builds one main node qo-order with two elements, Code as String and Amount as Decimal; the
     * ids qo-order and qo-code are what queryObject's mapping points at.
     */
    public static GspBusinessEntity bizEntity() {
        GspBusinessEntity be = new GspBusinessEntity();
        be.setID(BE_ID);
        be.setCode("QoOrder");
        be.setName("QoOrder");
        be.setGeneratedConfigID("cfg.QoOrder");
        GspBizEntityObject order = BeTestData.node("qo-order", "QoOrder", "qo1.order");
        order.getContainElements().add(element("qo-code", "Code", GspElementDataType.String));
        order.getContainElements().add(element("qo-amount", "Amount", GspElementDataType.Decimal));
        be.setMainObject(order);
        return be;
    }

    /**
     * Sets one instance of each part the serializer test reads back: a data source, an external
     * and an internal parameter, a validation, a determination, a custom process unit with its own
     * determination, two query properties and one mapping. The query object, the property Code and
     * the unit have names that differ from their codes, so the i18n test can tell keys containing
     * codes from values holding names.
     */
    public static QueryObject queryObject() {
        QueryObject qo = new QueryObject();
        qo.setId(QO_ID);
        qo.setCode("OrderQuery");
        qo.setName("Order query");
        qo.setNamespacePrefix("Test.Qo");
        DataSource source = new DataSource();
        source.setId(BE_ID);
        source.setCode("QoOrder");
        source.setName("Orders");
        source.setDataSrcType(DataSourceType.BE);
        source.setJoinType(JoinType.InnerJoin);
        qo.getDataSources().add(source);

        ExternalParameter status = new ExternalParameter();
        status.setId("p-status");
        status.setParamCode("Status");
        status.setParamName("Status");
        status.setSrcType(SrcType.Custom);
        status.setParameterType(QueryParameterType.String);
        status.setParameterMode(QueryParameterMode.IN);
        // The single enum value "open" has index 1 and is marked default; QOSerializerTest checks
        // both its value and the default flag after reading back.
        ParamEnumValue open = new ParamEnumValue();
        open.setValue("open");
        open.setName("Open");
        open.setIndex(1);
        open.setDefaultEnum(true);
        status.getContainEnumValues().add(open);
        qo.getExternalParameters().add(status);
        InternalParameter limit = new InternalParameter();
        limit.setId("p-limit");
        limit.setParamCode("Limit");
        limit.setParamName("Limit");
        limit.setParameterType(QueryParameterType.Integer);
        limit.setParameterMode(QueryParameterMode.IN);
        qo.getInternalParameters().add(limit);

        QOValidation validation = new QOValidation();
        validation.setId("v-1");
        validation.setCode("CheckAmount");
        validation.setName("Check amount");
        // Both the validation and the determination use the BeforeQuery trigger. Their actions
        // name component cmp-check and component Defaults, the latter with AutoGenerate set;
        // QOSerializerTest asserts these values.
        validation.setValidationTriggerType(QOValTriggerType.BeforeQuery);
        QOVldAction vldAction = new QOVldAction();
        vldAction.setId("va-1");
        vldAction.setComponentId("cmp-check");
        validation.setAction(vldAction);
        qo.getValidations().add(validation);

        QODetermination determination = new QODetermination();
        determination.setId("d-1");
        determination.setCode("FillDefaults");
        determination.setName("Fill defaults");
        determination.setDtmTriggerType(QODtmTriggerType.BeforeQuery);
        QODtmAction dtmAction = new QODtmAction();
        dtmAction.setId("da-1");
        dtmAction.setComponentName("Defaults");
        dtmAction.setAutoGenerate(true);
        determination.setAction(dtmAction);
        qo.getDeterminations().add(determination);

        CustomUnit unit = new CustomUnit();
        unit.setId("pu-1");
        unit.setCode("Load");
        unit.setName("Load orders");
        CustomAction customAction = new CustomAction();
        customAction.setId("ca-1");
        customAction.setComponentId("cmp-load");
        unit.setCustomAction(customAction);
        // The unit's own determination uses the AfterExecute trigger, and its action carries only
        // the id pa-1, which QOSerializerTest checks after reading back.
        PUDetermination puDetermination = new PUDetermination();
        puDetermination.setId("pd-1");
        puDetermination.setCode("AfterLoad");
        puDetermination.setName("After load");
        puDetermination.setDtmTriggerType(PUDtmTriggerType.AfterExecute);
        PUDtmAction puAction = new PUDtmAction();
        puAction.setId("pa-1");
        puDetermination.setAction(puAction);
        unit.getDeterminations().add(puDetermination);
        qo.getPUCollection().add(unit);

        QueryNode node = qo.getQueryNode();
        node.setBECode("QoOrder");
        node.setBEName("Orders");
        node.setBizEntityID(BE_ID);
        QueryProperty code = new QueryProperty();
        code.setID("qp-code");
        code.setCode("Code");
        code.setName("Order code");
        code.setMDataType(GspElementDataType.String);
        code.setObjectType(GspElementObjectType.None);
        QueryProperty amount = new QueryProperty();
        amount.setID("qp-amount");
        amount.setCode("Amount");
        amount.setName("Amount");
        amount.setMDataType(GspElementDataType.Decimal);
        amount.setObjectType(GspElementObjectType.None);
        // Only Amount gets an aggregate function, and it is added second, so it is at index 1 in
        // the node's element list when read back.
        amount.setAggregateFunction("sum");
        node.getContainElements().add(code);
        node.getContainElements().add(amount);

        // The one mapping links entity element qo-code on node qo-order to property qp-code,
        // leaving Amount unmapped.
        Mapping mapping = new Mapping();
        mapping.setSourceBEID(BE_ID);
        mapping.setSourceObjectID("qo-order");
        mapping.setSourceElementID("qo-code");
        mapping.setTargetQueryPropertyID("qp-code");
        qo.getMappings().add(mapping);
        return qo;
    }

    /**
     * Builds an entity element through BeTestData.element with the given id, code and data type,
     * passing null as the last argument.
     */
    private static GspBizEntityElement element(String id, String code, GspElementDataType type) {
        return BeTestData.element(new GspBizEntityElement(), id, code, type, null);
    }
}
