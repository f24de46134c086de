/*
 * Routes a query-definition node to the serializer or deserializer paired with its node-type tag,
 * so callers can write or read any node without switching on its class. On writing,
 * executeJsonSerializer takes the tag from the node's getNodeType(), casts the node to the class
 * paired with that tag, and passes it with the Jackson writer to that serializer. On reading,
 * executeJsonDeSerializer advances the parser through SerializerUtils to get the tag, lets the
 * paired deserializer build the node, then closes the object. A QueryObject context is forwarded
 * only to the serializers that accept one, and the static serializeState is shared mutable state
 * written from QOSerializer.
 */
package com.caldanor.edp.qdp.api.jsonserializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.AssociationBE;
import com.caldanor.edp.qdp.api.AssociationCondition;
import com.caldanor.edp.qdp.api.DataRightItem;
import com.caldanor.edp.qdp.api.DataSource;
import com.caldanor.edp.qdp.api.FieldMap;
import com.caldanor.edp.qdp.api.FilterInfo;
import com.caldanor.edp.qdp.api.Mapping;
import com.caldanor.edp.qdp.api.ParamMap;
import com.caldanor.edp.qdp.api.QueryNode;
import com.caldanor.edp.qdp.api.QueryObject;
import com.caldanor.edp.qdp.api.QueryProperty;
import com.caldanor.edp.qdp.api.action.CustomAction;
import com.caldanor.edp.qdp.api.action.ExecuteAction;
import com.caldanor.edp.qdp.api.action.PUDtmAction;
import com.caldanor.edp.qdp.api.action.QODtmAction;
import com.caldanor.edp.qdp.api.action.QOVldAction;
import com.caldanor.edp.qdp.api.determination.pu.PUDetermination;
import com.caldanor.edp.qdp.api.determination.qo.QODetermination;
import com.caldanor.edp.qdp.api.executecondition.ExecuteCondition;
import com.caldanor.edp.qdp.api.jsonserializer.action.CustomActionDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.action.CustomActionSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.action.ExecuteActionDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.action.ExecuteActionSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.action.PUDtmActionDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.action.PUDtmActionSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.action.QODtmActionDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.action.QODtmActionSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.action.QOVldActionDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.action.QOVldActionSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.AfterUnitExecuteDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.AfterUnitExecuteSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.BeforeUnitExecuteDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.BeforeUnitExecuteSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.BqlItemDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.BqlItemSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.BuiltInUnitDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.BuiltInUnitSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.CustomUnitDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.CustomUnitSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.ModifyUnitDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.ModifyUnitSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.PUDeterminationDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.PUDeterminationSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.ProcessUnitGroupDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.ProcessUnitGroupSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.QueryUnitDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.QueryUnitSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.AssociationBEDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.AssociationBESerializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.AssociationConditionDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.AssociationConditionSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.DataRightItemDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.DataRightItemSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.DataSourceDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.DataSourceSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.ExecuteConditionDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.ExecuteConditionSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.ExternalParameterDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.ExternalParameterSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.FieldMapDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.FieldMapSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.FilterInfoDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.FilterInfoSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.InternalParameterDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.InternalParameterSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.MappingDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.MappingSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.ParamEnumValueDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.ParamEnumValueSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.ParamMapDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.ParamMapSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.QODeterminationDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.QODeterminationSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.QueryNodeSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.QueryObjectDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.QueryObjectSerializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.QueryPropertyDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.QueryPropertySerializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.ValidationDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.ValidationSerializer;
import com.caldanor.edp.qdp.api.parameter.ExternalParameter;
import com.caldanor.edp.qdp.api.parameter.InternalParameter;
import com.caldanor.edp.qdp.api.parameter.ParamEnumValue;
import com.caldanor.edp.qdp.api.processunit.AfterUnitExecute;
import com.caldanor.edp.qdp.api.processunit.BeforeUnitExecute;
import com.caldanor.edp.qdp.api.processunit.ProcessUnitGroup;
import com.caldanor.edp.qdp.api.processunit.builtin.BuiltInUnit;
import com.caldanor.edp.qdp.api.processunit.custom.CustomUnit;
import com.caldanor.edp.qdp.api.processunit.modify.BqlItem;
import com.caldanor.edp.qdp.api.processunit.modify.ModifyUnit;
import com.caldanor.edp.qdp.api.processunit.query.QueryUnit;
import com.caldanor.edp.qdp.api.validation.QOValidation;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

/**
 * 根据序列化节点类型，调用相应的序列化器或反序列化器。
 */
public class JsonConvertorFactory {
    /**
     * Written by each QOSerializer entry point just before it calls Jackson, to record whether a
     * transfer or content conversion is under way. Nothing in this class reads or resets it, so it
     * keeps the last value set. Being static and public, it is shared by every factory instance
     * and every thread, and QOSerializer's class-level lock covers only writes made through
     * QOSerializer.
     */
    public static SerializeState serializeState;

    /**
     * Returns a fresh factory on every call rather than a cached one; the class has no instance
     * fields, so any two instances behave the same and the only cost is an allocation.
     */
    public static JsonConvertorFactory getInstance() {
        return new JsonConvertorFactory();
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private JsonConvertorFactory() {

    }

    /**
     * Writes one node as JSON through the serializer paired with the node's tag. The tag alone
     * picks the branch, so the node's runtime class must be the one cast to in that branch;
     * otherwise a ClassCastException is thrown before the serializer is called. queryObject is
     * used only by the QueryNode, ModifyUnit, QueryUnit, BqlItem and ProcessUnitGroup branches,
     * which pass it to getInstance; for other tags this method never touches it. Any exception
     * from a serializer propagates unchanged.
     */
    public void executeJsonSerializer(ISerializer node, JsonGenerator writer, QueryObject queryObject, SerializerProvider serializerProvider) throws Exception {
        // Switching on a String compares with equals, so tags are case-sensitive and must match
        // exactly; a null tag throws NullPointerException here instead of reaching the default
        // branch.
        switch (node.getNodeType())
        {
            case "QueryObject":
                QueryObjectSerializer.getInstance().serialize((QueryObject) node, writer, serializerProvider);
                break;
            case "DataSource":
                DataSourceSerializer.getInstance().serialize((DataSource) node, writer, serializerProvider);
                break;
            // The tag Mappingold pairs with the Mapping class, while the tag Mapping further down
            // pairs with FieldMap, so a Mapping object must report Mappingold to reach its own
            // serializer.
            case "Mappingold":
                MappingSerializer.getInstance().serialize((Mapping) node, writer, serializerProvider);
                break;
            case "ExternalParameter":
                ExternalParameterSerializer.getInstance().serialize((ExternalParameter) node, writer, serializerProvider);
                break;
            case "InternalParameter":
                InternalParameterSerializer.getInstance().serialize((InternalParameter) node, writer, serializerProvider);
                break;
            case "QOValidation":
                ValidationSerializer.getInstance().serialize((QOValidation) node, writer, serializerProvider);
                break;
            case "QODetermination":
                QODeterminationSerializer.getInstance().serialize((QODetermination) node, writer, serializerProvider);
                break;
            case "PUDetermination":
                PUDeterminationSerializer.getInstance().serialize((PUDetermination) node, writer, serializerProvider);
                break;
            case "BeforeUnitExecute":
                BeforeUnitExecuteSerializer.getInstance().serialize((BeforeUnitExecute) node, writer, serializerProvider);
                break;
            case "AfterUnitExecute":
                AfterUnitExecuteSerializer.getInstance().serialize((AfterUnitExecute) node, writer, serializerProvider);
                break;
            // Like the unit, BqlItem and ProcessUnitGroup branches below, this one passes
            // queryObject to getInstance so the serializer receives the enclosing query object;
            // the branches without it get no such context.
            case "QueryNode":
                QueryNodeSerializer.getInstance(queryObject).serialize((QueryNode) node, writer, serializerProvider);
                break;
            case "QueryProperty":
                QueryPropertySerializer.getInstance().serialize((QueryProperty) node, writer, serializerProvider);
                break;
            case "ModifyUnit":
                ModifyUnitSerializer.getInstance(queryObject).serialize((ModifyUnit) node, writer, serializerProvider);
                break;
            case "QueryUnit":
                QueryUnitSerializer.getInstance(queryObject).serialize((QueryUnit) node, writer, serializerProvider);
                break;
            // Several tags differ from their class names, as here CustomControllerUnit for
            // CustomUnit and, next, ProcessUnitCmpInfo for CustomAction; only the tag string has
            // to match.
            case "CustomControllerUnit":
                CustomUnitSerializer.getInstance().serialize((CustomUnit) node, writer, serializerProvider);
                break;
            case "ProcessUnitCmpInfo":
                CustomActionSerializer.getInstance().serialize((CustomAction) node, writer, serializerProvider);
                break;
            // Selects FieldMap, not the Mapping class; see Mappingold above.
            case "Mapping":
                FieldMapSerializer.getInstance().serialize((FieldMap) node, writer, serializerProvider);
                break;
            case "BqlItem":
                BqlItemSerializer.getInstance(queryObject).serialize((BqlItem) node, writer, serializerProvider);
                break;
            // BuiltinQueryDatasrcUnit pairs with BuiltInUnit.
            case "BuiltinQueryDatasrcUnit":
                BuiltInUnitSerializer.getInstance().serialize((BuiltInUnit) node, writer, serializerProvider);
                break;
            case "ProcessUnitGroup":
                ProcessUnitGroupSerializer.getInstance(queryObject).serialize((ProcessUnitGroup) node, writer, serializerProvider);
                break;
            case "ExecuteCondition":
                ExecuteConditionSerializer.getInstance().serialize((ExecuteCondition) node, writer, serializerProvider);
                break;
            // The four CmpInfo tags from here down each pair with an action class:
            // QdpConditionCmpInfo with ExecuteAction, and the QO determination, PU determination
            // and QO validation tags with QODtmAction, PUDtmAction and QOVldAction.
            case "QdpConditionCmpInfo":
                ExecuteActionSerializer.getInstance().serialize((ExecuteAction) node, writer, serializerProvider);
                break;
            case "QODeterminationCmpInfo":
                QODtmActionSerializer.getInstance().serialize((QODtmAction) node, writer, serializerProvider);
                break;
            case "PUDeterminationCmpInfo":
                PUDtmActionSerializer.getInstance().serialize((PUDtmAction) node, writer, serializerProvider);
                break;
            case "QOValidationCmpInfo":
                QOVldActionSerializer.getInstance().serialize((QOVldAction) node, writer, serializerProvider);
                break;
            case "DataRightItem":
                DataRightItemSerializer.getInstance().serialize((DataRightItem) node, writer, serializerProvider);
                break;
            case "AssociationBE":
                AssociationBESerializer.getInstance().serialize((AssociationBE) node, writer, serializerProvider);
                break;
            case "AssociationCondition":
                AssociationConditionSerializer.getInstance().serialize((AssociationCondition) node, writer, serializerProvider);
                break;
            case "ParamEnumValue":
                ParamEnumValueSerializer.getInstance().serialize((ParamEnumValue) node, writer, serializerProvider);
                break;
            // ParamMapping pairs with ParamMap.
            case "ParamMapping":
                ParamMapSerializer.getInstance().serialize((ParamMap) node, writer, serializerProvider);
                break;
            case "FilterInfo":
                FilterInfoSerializer.getInstance().serialize((FilterInfo) node, writer, serializerProvider);
                break;
            // Unmatched tags, such as an empty string or a tag whose letter case differs, end here
            // with a checked Exception whose message names the tag; nothing has been written to
            // writer at that point.
            default:
                throw new Exception("Json序列化节点" + node.getNodeType() + "找不到对应的序列化器，请检查！");
        }

    }

    /**
     * Reads one tagged JSON object and returns the node built by the deserializer paired with its
     * tag, typed as Object so callers must cast to the class they expect. The steps run in a fixed
     * order: open the object, read the tag, delegate, close the object. The deserializer thus gets
     * the parser after both SerializerUtils reads have advanced it. queryObject reaches only the
     * ModifyUnit, QueryUnit, BqlItem and ProcessUnitGroup deserializers.
     */
    public Object executeJsonDeSerializer(JsonParser reader, QueryObject queryObject, DeserializationContext deserializationContext) throws Exception {
        SerializerUtils.readObjectStart(reader);
        // The returned string is the only input to the switch below, and the exact-match and null
        // rules of executeJsonSerializer apply to it too.
        String nodeType = SerializerUtils.readNodeType(reader);
        // Placeholder only: every case below either replaces it or throws, so a bare Object is
        // never returned.
        Object obj = new Object();
        // Case order differs from executeJsonSerializer but has no effect, since each tag matches
        // at most one case.
        switch (nodeType) {
            case "QueryObject":
                obj = QueryObjectDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "DataSource":
                obj = DataSourceDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            // Mappingold yields a Mapping and Mapping yields a FieldMap, the same pairing as in
            // executeJsonSerializer.
            case "Mappingold":
                obj = MappingDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "ExternalParameter":
                obj = ExternalParameterDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "InternalParameter":
                obj = InternalParameterDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "QOValidation":
                obj = ValidationDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "QODetermination":
                obj = QODeterminationDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "PUDetermination":
                obj = PUDeterminationDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "ModifyUnit":
                obj = ModifyUnitDeserializer.getInstance(queryObject).deserialize(reader, deserializationContext);
                break;
            case "QueryUnit":
                obj = QueryUnitDeserializer.getInstance(queryObject).deserialize(reader, deserializationContext);
                break;
            case "CustomControllerUnit":
                obj = CustomUnitDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "ProcessUnitCmpInfo":
                obj = CustomActionDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "BeforeUnitExecute":
                obj = BeforeUnitExecuteDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "AfterUnitExecute":
                obj = AfterUnitExecuteDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "QueryProperty":
                obj = QueryPropertyDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "Mapping":
                obj = FieldMapDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "BqlItem":
                obj = BqlItemDeserializer.getInstance(queryObject).deserialize(reader, deserializationContext);
                break;
            case "BuiltinQueryDatasrcUnit":
                obj = BuiltInUnitDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "ProcessUnitGroup":
                obj = ProcessUnitGroupDeserializer.getInstance(queryObject).deserialize(reader, deserializationContext);
                break;
            case "ExecuteCondition":
                obj = ExecuteConditionDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "QdpConditionCmpInfo":
                obj = ExecuteActionDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "QODeterminationCmpInfo":
                obj = QODtmActionDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "PUDeterminationCmpInfo":
                obj = PUDtmActionDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "QOValidationCmpInfo":
                obj = QOVldActionDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "DataRightItem":
                obj = DataRightItemDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "AssociationBE":
                obj = AssociationBEDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "AssociationCondition":
                obj = AssociationConditionDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "ParamEnumValue":
                obj = ParamEnumValueDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            case "ParamMapping":
                obj = ParamMapDeserializer.getInstance().deserialize(reader,deserializationContext);
                break;
            case "FilterInfo":
                obj = FilterInfoDeserializer.getInstance().deserialize(reader, deserializationContext);
                break;
            // Unknown tags throw before readObjectEnd, so the parser is left wherever readNodeType
            // stopped, with the object still open.
            default:
                throw new Exception("Json反序列化节点" + nodeType + "找不到对应的反序列化器，请检查！");
        }
        // Runs only after a deserializer returns normally; if one throws, this close step is
        // skipped and the exception reaches the caller with the parser wherever that deserializer
        // stopped.
        SerializerUtils.readObjectEnd(reader);
        return obj;
    }
}
