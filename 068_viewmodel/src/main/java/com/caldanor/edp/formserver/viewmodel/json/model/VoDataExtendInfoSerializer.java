/*
 * Writes a view-object data extension as a JSON object of 24 named action lists, one per query,
 * retrieve, modify, create, delete, save and multi-delete stage plus the data and changeset
 * mapping lists. Every list is written as a property name followed by the output of a fresh
 * VmActionCollectionSerializer, and the properties always appear in the fixed order of the calls
 * below.
 */
package com.caldanor.edp.formserver.viewmodel.json.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.formserver.viewmodel.collection.VMActionCollection;
import com.caldanor.edp.formserver.viewmodel.dataextendinfo.VoDataExtendInfo;
import com.caldanor.edp.formserver.viewmodel.json.operation.VmActionCollectionSerializer;

public class VoDataExtendInfoSerializer extends JsonSerializer<VoDataExtendInfo> {
	@Override
	public void serialize(VoDataExtendInfo value, JsonGenerator jsonGenerator,
						  SerializerProvider serializerProvider) {
		// A null extension still yields a valid empty object, {}, so the caller's enclosing JSON
		// stays well formed.
		if (value == null) {
			SerializerUtils.writeStartObject(jsonGenerator);
			SerializerUtils.writeEndObject(jsonGenerator);
			return;
		}
		SerializerUtils.writeStartObject(jsonGenerator);
		// Each property name must be written before writeVmActions, because the collection
		// serializer only writes the value and relies on the name already being open.
		SerializerUtils.writePropertyName(jsonGenerator, "DataMappingActions");
		writeVmActions(jsonGenerator, value.getDataMappingActions());

		SerializerUtils.writePropertyName(jsonGenerator, "BeforeQueryActions");
		writeVmActions(jsonGenerator, value.getBeforeQueryActions());

		SerializerUtils.writePropertyName(jsonGenerator, "QueryActions");
		writeVmActions(jsonGenerator, value.getQueryActions());

		SerializerUtils.writePropertyName(jsonGenerator, "AfterQueryActions");
		writeVmActions(jsonGenerator, value.getAfterQueryActions());

		SerializerUtils.writePropertyName(jsonGenerator, "BeforeRetrieveActions");
		writeVmActions(jsonGenerator, value.getBeforeRetrieveActions());

		SerializerUtils.writePropertyName(jsonGenerator, "RetrieveActions");
		writeVmActions(jsonGenerator, value.getRetrieveActions());

		SerializerUtils.writePropertyName(jsonGenerator, "AfterRetrieveActions");
		writeVmActions(jsonGenerator, value.getAfterRetrieveActions());

		SerializerUtils.writePropertyName(jsonGenerator, "BeforeModifyActions");
		writeVmActions(jsonGenerator, value.getBeforeModifyActions());

		SerializerUtils.writePropertyName(jsonGenerator, "ModifyActions");
		writeVmActions(jsonGenerator, value.getModifyActions());

		SerializerUtils.writePropertyName(jsonGenerator, "AfterModifyActions");
		writeVmActions(jsonGenerator, value.getAfterModifyActions());

		// Changeset mapping is placed between the modify and create groups; moving a pair changes
		// only the property order in the output.
		SerializerUtils.writePropertyName(jsonGenerator, "ChangesetMappingActions");
		writeVmActions(jsonGenerator, value.getChangesetMappingActions());

		SerializerUtils.writePropertyName(jsonGenerator, "BeforeCreateActions");
		writeVmActions(jsonGenerator, value.getBeforeCreateActions());

		SerializerUtils.writePropertyName(jsonGenerator, "CreateActions");
		writeVmActions(jsonGenerator, value.getCreateActions());

		SerializerUtils.writePropertyName(jsonGenerator, "AfterCreateActions");
		writeVmActions(jsonGenerator, value.getAfterCreateActions());

		SerializerUtils.writePropertyName(jsonGenerator, "BeforeDeleteActions");
		writeVmActions(jsonGenerator, value.getBeforeDeleteActions());

		SerializerUtils.writePropertyName(jsonGenerator, "DeleteActions");
		writeVmActions(jsonGenerator, value.getDeleteActions());

		SerializerUtils.writePropertyName(jsonGenerator, "AfterDeleteActions");
		writeVmActions(jsonGenerator, value.getAfterDeleteActions());

		SerializerUtils.writePropertyName(jsonGenerator, "BeforeSaveActions");
		writeVmActions(jsonGenerator, value.getBeforeSaveActions());

		// Data reversal mapping sits between BeforeSave and AfterSave, so save-related lists are
		// not grouped together in the output.
		SerializerUtils.writePropertyName(jsonGenerator, "DataReversalMappingActions");
		writeVmActions(jsonGenerator, value.getDataReversalMappingActions());

		SerializerUtils.writePropertyName(jsonGenerator, "AfterSaveActions");
		writeVmActions(jsonGenerator, value.getAfterSaveActions());

		// Changeset reversal mapping follows AfterSave and precedes the multi-delete group.
		SerializerUtils.writePropertyName(jsonGenerator, "ChangesetReversalMappingActions");
		writeVmActions(jsonGenerator, value.getChangesetReversalMappingActions());

		SerializerUtils.writePropertyName(jsonGenerator, "BeforeMultiDeleteActions");
		writeVmActions(jsonGenerator, value.getBeforeMultiDeleteActions());

		SerializerUtils.writePropertyName(jsonGenerator, "MultiDeleteActions");
		writeVmActions(jsonGenerator, value.getMultiDeleteActions());

		SerializerUtils.writePropertyName(jsonGenerator, "AfterMultiDeleteActions");
		writeVmActions(jsonGenerator, value.getAfterMultiDeleteActions());

		// Closes the object only after all 24 pairs have been written.
		SerializerUtils.writeEndObject(jsonGenerator);
	}

	/**
	 * Delegates one collection to the shared action-list serializer, passing a null provider.
	 */
	private void writeVmActions(JsonGenerator jsonGenerator, VMActionCollection action) {
		getVMActionCollectionConvertor().serialize(action, jsonGenerator, null);
	}

	/**
	 * Creates a new serializer on each call instead of keeping one, so 24 instances are made for a
	 * single extension.
	 */
	private VmActionCollectionSerializer getVMActionCollectionConvertor() {
		return new  VmActionCollectionSerializer();
	}
}
