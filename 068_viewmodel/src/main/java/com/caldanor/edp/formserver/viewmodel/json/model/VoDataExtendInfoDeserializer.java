/*
 * Fills a VoDataExtendInfo from one JSON object in which every accepted property is an action
 * array. There is one array per data-extension stage: query, retrieve, modify, create, delete,
 * save and multi-delete, each with before and after variants, plus the mapping and
 * reversal-mapping stages. Each value goes to the same VmActionCollectionDeserializer. It consumes
 * the whole array, or a JSON null that yields an empty collection, and leaves the parser on the
 * next property.
 */
package com.caldanor.edp.formserver.viewmodel.json.model;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.formserver.viewmodel.dataextendinfo.VoDataExtendInfo;
import com.caldanor.edp.formserver.viewmodel.json.operation.VmActionCollectionDeserializer;

/**
 * Reads the object that VoDataExtendInfoSerializer writes.
 */
public class VoDataExtendInfoDeserializer extends JsonDeserializer<VoDataExtendInfo> {
	@Override
	public VoDataExtendInfo deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) {
		VoDataExtendInfo value = new VoDataExtendInfo();
		// One instance serves every stage. The shown VmActionCollectionDeserializer keeps no
		// fields, so reusing it across properties carries no state between them.
		VmActionCollectionDeserializer actionsDeserializer = new VmActionCollectionDeserializer();
		SerializerUtils.readStartObject(jsonParser);
		// Properties may arrive in any order. A stage absent from the JSON is never set, so it
		// keeps whatever new VoDataExtendInfo() gave it.
		while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
			String propName = SerializerUtils.readPropertyName(jsonParser);
			switch (propName) {
				case "DataMappingActions":
					// The context is passed as null throughout;
					// VmActionCollectionDeserializer.deserialize never reads its context argument.
					value.setDataMappingActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				case "BeforeQueryActions":
					value.setBeforeQueryActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				// Example: {"QueryActions":null,"AfterSaveActions":[]} sets two empty collections
				// and leaves every other stage untouched.
				case "QueryActions":
					value.setQueryActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				case "AfterQueryActions":
					value.setAfterQueryActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				case "BeforeRetrieveActions":
					value.setBeforeRetrieveActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				case "RetrieveActions":
					value.setRetrieveActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				case "AfterRetrieveActions":
					value.setAfterRetrieveActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				case "BeforeModifyActions":
					value.setBeforeModifyActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				case "ModifyActions":
					value.setModifyActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				case "AfterModifyActions":
					value.setAfterModifyActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				// Changeset mapping and its reversal counterpart further down are stages separate
				// from data mapping and data reversal mapping, and each has its own setter.
				case "ChangesetMappingActions":
					value.setChangesetMappingActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				case "BeforeCreateActions":
					value.setBeforeCreateActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				case "CreateActions":
					value.setCreateActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				case "AfterCreateActions":
					value.setAfterCreateActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				case "BeforeDeleteActions":
					value.setBeforeDeleteActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				case "DeleteActions":
					value.setDeleteActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				case "AfterDeleteActions":
					value.setAfterDeleteActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				case "BeforeSaveActions":
					value.setBeforeSaveActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				case "DataReversalMappingActions":
					value.setDataReversalMappingActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				case "AfterSaveActions":
					value.setAfterSaveActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				case "ChangesetReversalMappingActions":
					value.setChangesetReversalMappingActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				case "BeforeMultiDeleteActions":
					value.setBeforeMultiDeleteActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				case "MultiDeleteActions":
					value.setMultiDeleteActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				case "AfterMultiDeleteActions":
					value.setAfterMultiDeleteActions(actionsDeserializer.deserialize(jsonParser, null));
					break;
				default:
					// A name outside this list, such as a misspelt stage, stops reading with a
					// RuntimeException naming it. A new stage therefore needs a case here as well
					// as a setter.
					throw new RuntimeException("未定义VoDataExtendInfo属性名" + propName);
			}
		}
		SerializerUtils.readEndObject(jsonParser);
		return value;
	}
}
