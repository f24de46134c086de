/*
 * Models query object metadata: identity and namespace, data sources, external and internal
 * parameters, validations, determinations, process units, mappings, parameter view-object details
 * and one query node. The constructor creates that node with this object as owner, so the two
 * reference each other from the start. It also acts as a common structure, turning its parameters
 * and node fields into entity types in getStructuredTypes and deriving its URI and config ID from
 * the lower-cased namespace prefix and code. Extension values are read from a lazily built map of
 * the parameter view-object fields.
 */
package com.caldanor.edp.qdp.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.caf.cef.schema.base.datatype.impl.DefaultEntityType;
import com.caldanor.edp.caf.cef.schema.datatype.StructuredType;
import com.caldanor.edp.caf.cef.schema.element.Property;
import com.caldanor.edp.caf.cef.schema.structure.CommonStructure;
import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.util.Guid;
import com.caldanor.edp.lcm.metadata.api.AbstractMetadataContent;
import com.caldanor.edp.qdp.api.determination.qo.QODeterminationCollection;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.QueryObjectDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.QueryObjectSerializer;
import com.caldanor.edp.qdp.api.parameter.ExternalParameter;
import com.caldanor.edp.qdp.api.parameter.InternalParameter;
import com.caldanor.edp.qdp.api.processunit.ProcessUnitList;
import com.caldanor.edp.qdp.api.validation.QOValidationCollection;
import com.caldanor.edp.qdp.bql.base.ISerializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@JsonSerialize(using = QueryObjectSerializer.class)
@JsonDeserialize(using = QueryObjectDeserializer.class)
public class QueryObject extends AbstractMetadataContent implements ISerializer, CommonStructure {
    public QueryObject(){
        // The node keeps this reference and later reads the namespace prefix and code from it, so
        // those should be set before the node's class info is generated.
        queryNode = new QueryNode(this);
    }
    @JsonProperty("NodeType")
    private String nodeType = "QueryObject";
    @JsonProperty("ID")
    private String Id;
    @JsonProperty("Code")
    private String code;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("NamespacePrefix")
    private String namespacePrefix;
    @JsonProperty("QOManagerCode")
    private String qoManagerCode;

    @JsonProperty("DataSources")
    private List<DataSource> dataSources = new ArrayList<>();
    @JsonProperty("ExternalParameters")
    private List<ExternalParameter> externalParameters = new ArrayList<>();
    @JsonProperty("InternalParameters")
    private List<InternalParameter> internalParameters = new ArrayList<>();
    @JsonProperty("Validations")
    private QOValidationCollection validations = new QOValidationCollection();
    @JsonProperty("Determinations")
    private QODeterminationCollection determinations = new QODeterminationCollection();
    @JsonProperty("PUCollection")
    private ProcessUnitList PUCollection = new ProcessUnitList();
    @JsonProperty("QueryNode")
    private QueryNode queryNode;
    private List<Mapping> mappings = new ArrayList<>();
    @JsonProperty("VOID")
    private String VOID;
    @JsonProperty("ParamVoId")
    private String paramVoId;
    @JsonProperty("ParamVoCode")
    private String paramVoCode;
    @JsonProperty("ParamVoName")
    private String paramVoName;
    @JsonProperty("IsShareParamVo")
    private boolean isShareParamVo;
    private HashMap<String, Object> extensionMap;

    /**
     * The map is filled once, on the first call, with the three parameter view-object values as
     * they stand then; later calls to setParamVoId, setParamVoCode or setParamVoName do not change
     * it, so those values must be set before any extension read.
     */
    public HashMap<String, Object> getExtensionMap() {
        if (extensionMap == null) {
            extensionMap = new HashMap<>();
            extensionMap.put("paramVoId", this.paramVoId);
            extensionMap.put("paramVoCode", this.paramVoCode);
            extensionMap.put("paramVoName", this.paramVoName);
        }
        return extensionMap;
    }

    public void setId(String value) {
        Id = value;
    }

    @Override
    public void setCode(String value) {
        // The value goes both to this field, which getCode, getUri and getConfigID read, and to
        // the base class setter, so both sides receive the same code.
        code = value;
        super.setCode(value);
    }

    @Override
    public void setName(String value) {
        // As with setCode, the name is stored here for getName and also handed to the base class
        // setter.
        name = value;
        super.setName(value);
    }

    public String getNamespacePrefix() {
        return namespacePrefix;
    }

    public void setNamespacePrefix(String value) {
        namespacePrefix = value;
    }

    public List<DataSource> getDataSources() {
        return dataSources;
    }

    public List<ExternalParameter> getExternalParameters() {
        return externalParameters;
    }

    public List<InternalParameter> getInternalParameters() {
        return internalParameters;
    }

    public QOValidationCollection getValidations() {
        return validations;
    }

    public QODeterminationCollection getDeterminations() {
        return determinations;
    }

    public ProcessUnitList getPUCollection() {
        return PUCollection;
    }

    public QueryNode getQueryNode() {
        return queryNode;
    }

    public List<Mapping> getMappings() {
        return mappings;
    }

    public String getVOID() {
        return VOID;
    }

    public void setVOID(String value) {
        VOID = value;
    }

    public String getParamVoId() {
        return paramVoId;
    }

    public void setParamVoId(String value) {
        paramVoId = value;
    }

    public String getParamVoCode() {
        return paramVoCode;
    }

    public void setParamVoCode(String value) {
        paramVoCode = value;
    }

    public String getParamVoName() {
        return paramVoName;
    }

    public void setParamVoName(String value) {
        paramVoName = value;
    }

    public boolean getIsShareParamVo() {
        return isShareParamVo;
    }

    public void setIsShareParamVo(boolean value) {
        isShareParamVo = value;
    }

    public String getQoManagerCode() {
        return qoManagerCode;
    }

    public void setQoManagerCode(String qoManagerCode) {
        this.qoManagerCode = qoManagerCode;
    }

    public String getConfigID() {
        // Both the namespace prefix and code must be non-null; with "Sales" and "Order" the result
        // is "sales.order".
        return String.format("%s.%s", namespacePrefix.toLowerCase(), code.toLowerCase());
    }

    @Override
    public Object clone() {
        return null;
    }

    @Override
    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String value) {
        this.nodeType = value;

    }

    @Override
    public String getId() {
        return Id;

    }

    @Override
    public String getCode() {
        return code;

    }

    @Override
    public String getName() {
        return name;

    }

    @Override
    public String getUri() {
        // getKind returns the node type, so by default prefix "Sales" and code "Order" give
        // "QueryObject^com.sales.order"; like getConfigID it needs a non-null prefix and code.
        return String.format("%1$s^%2$s.%3$s.%4$s", getKind(), "com", namespacePrefix.toLowerCase(), code.toLowerCase());
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public List<StructuredType> getStructuredTypes() {
        // Each call builds fresh types, at most three, with new random GUIDs as IDs, so the same
        // object yields different type IDs on every call.
        List<StructuredType> structuredTypes = new ArrayList<>();
        // An empty or null parameter list adds no type; with only internal parameters the result
        // holds one type, the internal one.
        if (this.externalParameters != null && this.externalParameters.size() > 0)
        {
            DefaultEntityType externalParameterType = new  DefaultEntityType();
            externalParameterType.setKind("ExternalParameters");
            externalParameterType.setId(Guid.newGuid().toString());
            externalParameterType.setCode("ExternalParameters");
            externalParameterType.setName("ExternalParameters");

            List<com.caldanor.edp.caf.cef.schema.element.Property> properties = new ArrayList<>();

            for (ExternalParameter parameter : externalParameters) {
                properties.add(parameter);
            }
            externalParameterType.setProperties(properties);

            structuredTypes.add(externalParameterType);
        }
        if (this.internalParameters != null && this.internalParameters.size() > 0)
        {
            DefaultEntityType internalParameterType = new DefaultEntityType();
            internalParameterType.setKind("InternalParameters");
            internalParameterType.setId(Guid.newGuid().toString());
            internalParameterType.setCode("InternalParameters");
            internalParameterType.setName("InternalParameters");

            List<com.caldanor.edp.caf.cef.schema.element.Property> properties = new ArrayList<>();

            for (InternalParameter parameter : internalParameters) {
                properties.add(parameter);
            }
            internalParameterType.setProperties(properties);

            structuredTypes.add(internalParameterType);
        }
        // getContainElements is called several times here and each call merges the base elements
        // into the node's collection; the merge skips elements already present.
        if (this.queryNode != null && this.queryNode.getContainElements() != null && this.queryNode.getContainElements().size()>0 ){

            DefaultEntityType queryNodeType = new DefaultEntityType();
            queryNodeType.setKind("QueryNode");
            queryNodeType.setId(Guid.newGuid().toString());
            queryNodeType.setCode("QueryNode");
            queryNodeType.setName("QueryNode");
            List<Property> properties = new ArrayList<>();
            for (IGspCommonField property : queryNode.getContainElements()) {
                // Every node element must be a QueryProperty, otherwise this cast throws
                // ClassCastException.
                QueryProperty queryProperty = (QueryProperty) property;
                properties.add(queryProperty);
            }
            queryNodeType.setProperties(properties);
            structuredTypes.add(queryNodeType);
        }

        return structuredTypes;
    }

    @Override
    public List<CommonStructure> getRefStructures() {
        return null;
    }

    @Override
    public String getKind() {

        // The kind equals the node type, so setNodeType also changes the kind and the first
        // segment of getUri.
        return nodeType;
    }
    /**
     * The list is a copy of the cached map's key set, which starts with the three parameter
     * view-object keys; callers holding the returned map can still add or remove keys.
     */
    public List<String> getExtensionKeys(){
        return new ArrayList<String>(getExtensionMap().keySet());
    }

    public <T> T getExtensionValue(String key, Class<T> type) {
        Object value = getExtensionMap().get(key);
        // A null value or one already of the requested type is cast directly; any other value is
        // converted by a new Jackson ObjectMapper, so asking for paramVoId as String.class casts
        // while another target type goes through convertValue and can fail if the value does not
        // fit.
        return value == null || type.isInstance(value) ? type.cast(value) : new com.fasterxml.jackson.databind.ObjectMapper().convertValue(value, type);
    }

    public String getExtensionValue(String key){
            // An absent key and a key mapped to null both give null; any other value is returned
            // through its toString.
            if(getExtensionMap().containsKey(key)) {
                  Object obj = getExtensionMap().get(key);
                  return obj == null ? null : obj.toString();
              }
               return null;
    }

}
