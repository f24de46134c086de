/*
 * Writes a ResponseInfo as a JSON object with four keys in fixed order: returnValue,
 * innerDataChange, message and innerVariableChange. The manager is created at the start of each
 * serialize call and kept in a field, because writeResult and writeInnerVarChange read it. Return
 * values go through Jackson's default path unless a subclass supplies a data converter and the
 * injected context asks for the Tiled format. In that case serializers for the root data type and
 * every nested child type are registered on a new mapper. Inner changes are written with the
 * subclass's change serializer, and messages with a plain mapper.
 */
package com.caldanor.edp.bff.spi.response;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.bff.spi.AbstractBffEntitySerConvertor;
import com.caldanor.edp.bff.spi.changeset.AbstractBffChangeJsonSerializer;
import com.caldanor.edp.bff.spi.utils.VoJsonSerializer;
import com.caldanor.edp.cef.api.manager.serialize.CefSerializeContext;
import com.caldanor.edp.cef.api.manager.serialize.JsonFormatType;
import com.caldanor.edp.cef.api.message.IBizMessage;
import com.caldanor.edp.cef.api.response.ResponseInfo;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefEntityResInfoImpl;
import com.caldanor.edp.commonmodel.spi.AbstractEntityDataSerializer;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * ResponseInfo 序列化器
 */
public abstract class ResponseConvertor extends VoJsonSerializer<ResponseInfo> {

/**#region Const*/
    private static final String TitleResult = "returnValue";
    /**
     * Key for the array of inner data changes, one entry per map value.
     */
    private static final String TitleInnerChange = "innerDataChange";
    private static final String TitleMessage = "message";
    private static final String TitleVarChange = "innerVariableChange";
/**#endregion Const*/

/**#region Prop*/
    private CefSerializeContext context;
    /**
     * Set from createFsManager at the start of each serialize call.
     */
    private IFSManager fsManager;
/**#endregion Prop*/

/**#region Override*/

    /**
     * ResponseInfo 序列化
     * @param response
     * @param jsonGenerator
     * @param serializerProvider
     * @throws IOException
     * @throws JsonProcessingException
     */
    @Override
    public void serialize(
            ResponseInfo response, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
            throws IOException, JsonProcessingException {
        // A null response writes nothing at all, not even a JSON null, so the caller's generator
        // is left unchanged.
        if(response == null) return;
        // Must run before writeResult and writeInnerVarChange, which both read this field.
        fsManager = createFsManager();
        jsonGenerator.writeStartObject();
        jsonGenerator.writeFieldName(TitleResult);
        writeResult(jsonGenerator, response.getReturnValue(), serializerProvider);
        jsonGenerator.writeFieldName(TitleInnerChange);
        writeInnerChanges(jsonGenerator, response.getInnerDataChange(), serializerProvider);
        jsonGenerator.writeFieldName(TitleMessage);
        writeMessage(jsonGenerator, response.getMessage(), serializerProvider);
        jsonGenerator.writeFieldName(TitleVarChange);
        writeInnerVarChange(jsonGenerator, response.getInnerVariableChange(), serializerProvider);
        jsonGenerator.writeEndObject();
    }

/**#endregion Override*/

/**#region Methods*/
    protected abstract IFSManager createFsManager();
    /**
     * Must return the serializer used by writeInnerChanges for each IChangeDetail; its context is
     * set on every use.
     */
    protected abstract AbstractBffChangeJsonSerializer getJsonConverter();

    private void writeResult(
            JsonGenerator writer, Object result, SerializerProvider serializer)
            throws IOException {
        var dataConverter = getDataJsonConverter();
        // The custom path is taken only when all three hold: a converter exists, a context is
        // injected and its format is Tiled. Otherwise the value goes through the generator's own
        // codec.
        if (dataConverter == null
                || context == null || context.getJsonFormatType() != JsonFormatType.Tiled) {
            writer.writeObject(result);
        } else {

            // A sample data object is created only so that its class and children can be inspected
            // for serializer registration.
            var data = fsManager.createData();


            // The serializer is keyed by the first interface the data class declares, so that
            // interface must be the type the return value is serialized as.
            var dataClass = data.getClass().getInterfaces()[0];
            var mapper = getDefaultJsonMapper();
            var module = new SimpleModule();
            dataConverter.setCefSerializeContext(context);
            module.addSerializer(dataClass, (JsonSerializer) dataConverter);
            addChildConverter(data, module, dataConverter);
            // Annotations are switched off so that the registered converters, not annotations on
            // the data classes, decide the output.
            mapper.configure(MapperFeature.USE_ANNOTATIONS, false);
            mapper.registerModule(module);
            // The result is rendered to a string by the configured mapper and spliced in raw,
            // because this generator does not carry the registered module.
            var value = mapper.writeValueAsString(result);
            writer.writeRawValue(value);
        }
    }

    /**
     * Returns null by default, which keeps writeResult on the default path; subclasses override it
     * to enable Tiled output.
     */
    protected AbstractBffEntitySerConvertor getDataJsonConverter() {
        return null;
    }

    /**
     * Walks the child tree depth-first, registering for each child node code a serializer taken
     * from the parent converter; recursion stops at nodes whose child map is null or empty.
     */
    private void addChildConverter(IEntityData currentData, SimpleModule module, AbstractEntityDataSerializer dataConverter) {
        var childs = currentData.getChilds();
        if (childs == null || childs.size() < 1) {
            return;
        }
        for (String nodeCode : childs.keySet()) {
            var childData = (IEntityData) currentData.createChild(nodeCode);
            // Like the root, each child serializer is keyed by the first interface of a freshly
            // created sample child.
            var dataClass = childData.getClass().getInterfaces()[0];
            var childConvertor = dataConverter.getChildDataConvertor(nodeCode);
            childConvertor.setCefSerializeContext(context);
            module.addSerializer(dataClass, (JsonSerializer) childConvertor);

            addChildConverter(childData, module, childConvertor);
        }
    }

    /**
     * Writes the variable manager's serialized text raw, or JSON null when there is no change;
     * IOExceptions are rethrown unchecked because the method declares none.
     */
    private void writeInnerVarChange(JsonGenerator writer, IChangeDetail innerVariableChange, SerializerProvider serializer) {
        if (innerVariableChange != null) {
            var varManager = fsManager.createVariableManager();
            try {
                writer.writeRawValue(varManager.serializeChange(innerVariableChange));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else {
            try {
                writer.writeNull();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Always writes an array, which is empty when the map is null or empty; the map keys are
     * dropped and only the values are written.
     */
    private void writeInnerChanges(
            JsonGenerator writer, HashMap<String, IChangeDetail> innerChange,
            SerializerProvider serializer)
            throws IOException {
        writer.writeStartArray();
        if (innerChange == null || innerChange.size() < 1) {
            writer.writeEndArray();
            return;
        }
        // Values are written in the HashMap's iteration order, which has no defined relation to
        // insertion order.
        for (IChangeDetail changeDetail : innerChange.values()) {
            writeInnerChanges(writer, changeDetail, serializer);
        }
        writer.writeEndArray();
    }

    private void writeInnerChanges(
            JsonGenerator writer, IChangeDetail innerChange, SerializerProvider serializer)
            throws IOException {
        // The converter is fetched and given the context again for every change detail.
        var converter = getJsonConverter();
        converter.setCefSerializeContext(context);
        converter.writeJson(innerChange, writer, serializer);
    }

    private void writeMessage(
            JsonGenerator writer, List<IBizMessage> message, SerializerProvider serializer)
            throws IOException {
        // Null and empty message lists both come out as an empty array, never as null.
        if (message == null || message.size() < 1) {
            writer.writeStartArray();
            writer.writeEndArray();
            return;
        }
        // Messages are serialized by a plain mapper, so the field's context and converters do not
        // affect them.
        var messageStr = getDefaultJsonMapper().writeValueAsString(message);
        writer.writeRawValue(messageStr);
    }

    /**
     * Returns a new mapper on each call with an empty module registered, so it behaves like a
     * default ObjectMapper.
     */
    private ObjectMapper getDefaultJsonMapper() {
        var mapper = new ObjectMapper();
        var module = new SimpleModule();
        mapper.registerModule(module);
        return mapper;
    }
/**#endregion Methods*/

/**#region Property Injection*/
    public void setContext(CefSerializeContext context) {
        this.context = context;
    }

/**#endregion Property Injection*/
    protected CefEntityResInfoImpl cefEntityResInfo(String nodeCode) {
        // A new manager is created here rather than reusing fsManager, so this works outside a
        // serialize call.
        var modelInfo = createFsManager().getModelInfo();
        return (CefEntityResInfoImpl)modelInfo.getCustomResource(nodeCode);
    }
}
