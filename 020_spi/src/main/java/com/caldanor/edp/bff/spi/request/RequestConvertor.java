/*
 * Turns a request JSON object into a RequestInfo for a view-model manager. Subclasses supply the
 * empty request, the change-detail deserializer and the manager. The "dataChange" array is read
 * element by element through a mapper that carries that deserializer together with the injected
 * extensions and serialize context. The "variableChange" value is handed as JSON text to the
 * manager's variable manager. The extList and context setters must be called before deserializing
 * if extensions or a context are to reach the change deserializer.
 */
package com.caldanor.edp.bff.spi.request;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.node.JsonNodeType;
import com.caldanor.edp.bff.api.extend.IBffEntityExtend;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.bff.spi.changeset.AbstractBffChangeJsonDeserializer;
import com.caldanor.edp.bff.spi.utils.VoJsonDeserializer;
import com.caldanor.edp.cef.api.manager.serialize.CefSerializeContext;
import com.caldanor.edp.cef.api.request.RequestInfo;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefEntityResInfoImpl;
import com.caldanor.edp.cef.variable.api.manager.IVariableManager;

import java.io.IOException;
import java.util.List;

/**
 * RequestInfo 反序列化器
 */
public abstract class RequestConvertor extends VoJsonDeserializer<RequestInfo> {

/**#region Const*/
    private static final String TitleDataChange = "dataChange";
    /**
     * Key read in deserialize for the variable change of the request.
     */
    private static final String TitleVarChange = "variableChange";
/**#endregion Const*/

/**#region Prop*/
    private CefSerializeContext context;
    /**
     * Extensions added to the change deserializer each time getChangeJsonMapper builds a mapper;
     * null means none.
     */
    private List<IBffEntityExtend> extList;
/**#endregion Prop*/

/**#region Override*/

    /**
     * RequestInfo 反序列化
     * @param jsonParser
     * @param deserializationContext
     * @return
     * @throws IOException
     * @throws JsonProcessingException
     */
    @Override
    public RequestInfo deserialize(
            JsonParser jsonParser, DeserializationContext deserializationContext)
            throws IOException, JsonProcessingException {
        // Data changes are added to this object's getDataChange() list, so the subclass must
        // create a request whose list accepts add.
        RequestInfo request = createRequsetInfo();
        ObjectMapper mapper = new ObjectMapper();
        JsonNode node = mapper.readValue(jsonParser, JsonNode.class);
        // A missing or non-array "dataChange" is ignored, which leaves the request's data-change
        // list as created.
        JsonNode changeToken = node.get(TitleDataChange);
        if(changeToken != null && changeToken.getNodeType() == JsonNodeType.ARRAY)
            readDataChange(changeToken,request);
        JsonNode varChangeToken = node.get(TitleVarChange);
        // The manager is created on every call, even when there is no variable change to read.
        IVariableManager varManager = createFsManager()
            .createVariableManager();
        // A variable change is set only when the key is present and the manager offers a variable
        // manager; its subtree is passed on as JSON text.
        if(varChangeToken!=null && varManager != null){
            IChangeDetail varChange = varManager.deserializeChange(varChangeToken.toString());
            request.setVariableChange(varChange);
        }
        return request;
    }
/**#endregion Override*/

/**#region Methods*/
    protected abstract RequestInfo createRequsetInfo();
    /**
     * Must return a deserializer that maps one change element to an IChangeDetail;
     * getChangeJsonMapper configures it before use.
     */
    protected abstract AbstractBffChangeJsonDeserializer getJsonConverter();
    protected abstract IFSManager createFsManager();

    /**
     * 读取changes
     * @param changeToken
     * @param request
     * @throws IOException
     */
    private void readDataChange(JsonNode changeToken, RequestInfo request) throws IOException {
        // Each array element is turned back into text and parsed through its own freshly built
        // mapper, then added in array order.
        for (JsonNode changeDetailToken : changeToken) {
            var change = getChangeJsonMapper().readValue(changeDetailToken.toString(), IChangeDetail.class);
            request.getDataChange().add(change);
        }
    }

    /**
     * Builds a new mapper on each call, with the subclass's change deserializer registered for
     * IChangeDetail after extList and context have been applied to it.
     */
    private ObjectMapper getChangeJsonMapper() {
        var mapper = new ObjectMapper();
        var module = new SimpleModule();
        var convertor = getJsonConverter();
        if (extList != null) {
            extList.forEach(ext -> {
                convertor.addExtend(ext);
            });
        }

        convertor.setCefSerializeContext(context);
        module.addDeserializer(IChangeDetail.class, convertor);
        mapper.registerModule(module);
        return mapper;
    }
    /**#endregion Methods*/

/**#region Property Injection*/
    public void setExtList(List<IBffEntityExtend> extList) {
        this.extList = extList;
    }

    public void setContext(CefSerializeContext context) {
        this.context = context;
    }
/**#endregion Property Injection*/

    protected CefEntityResInfoImpl cefEntityResInfo(String nodeCode) {
        // Casts the model's custom resource for the node code; a resource of another type makes
        // the cast throw ClassCastException.
        var modelInfo = createFsManager().getModelInfo();
        return (CefEntityResInfoImpl)modelInfo.getCustomResource(nodeCode);
    }
}
