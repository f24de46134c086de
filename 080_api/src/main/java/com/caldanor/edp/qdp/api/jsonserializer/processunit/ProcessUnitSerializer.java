/*
 * Holds the property writing shared by the ProcessUnit serializers; subclasses call
 * writeProperties after writing their node type and before their own fields. It writes ID, Code,
 * Name and Description, then the optional Parameters, ExecuteCondition and Determinations
 * sections. Each name matches one read by ProcessUnitDeserializer.readPropertyValue. Nested
 * objects are written through JsonConvertorFactory with a null query object.
 */
package com.caldanor.edp.qdp.api.jsonserializer.processunit;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.determination.pu.PUDetermination;
import com.caldanor.edp.qdp.api.determination.pu.PUDeterminationCollection;
import com.caldanor.edp.qdp.api.executecondition.ExecuteCondition;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.api.processunit.ProcessUnit;
import com.caldanor.edp.qdp.api.processunit.UnitParameter;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;
import java.util.List;

public abstract class ProcessUnitSerializer<T> extends AbstractJsonSerializer<T> {
	protected void writeProperties(ProcessUnit pu, JsonGenerator writer, SerializerProvider serializerProvider) {
		SerializerUtils.writePropertyValue(writer, "ID", pu.getId());
		SerializerUtils.writePropertyValue(writer, "Code", pu.getCode());
		SerializerUtils.writePropertyValue(writer, "Name", pu.getName());
		SerializerUtils.writePropertyValue(writer, "Description", pu.getDescription());

		// An exception in the three nested writes is passed on to the caller, since the generator
		// may be left inside an open array or after a dangling property name.
		try {
			this.writePUParameters(pu.getParameters(), writer);
			this.writePUExecuteCondition(pu.getExecuteCondition(), writer, serializerProvider);
			this.WritePUDeterminations(pu.getDeterminations(), writer, serializerProvider);
		} catch (Exception e) {
			// writeProperties declares no checked exceptions, so failures are wrapped in
			// RuntimeException. The subclass serialize methods catch Exception and wrap it again
			// as an IOException.
			throw new RuntimeException(e);
		}
	}

	private void writePUParameters(List<UnitParameter> parameters, JsonGenerator writer) throws IOException {
		// A null or empty list leaves out the Parameters property entirely instead of writing an
		// empty array.
		if (parameters == null || parameters.size() < 1) {
			return;
		}
		SerializerUtils.writePropertyName(writer, "Parameters");
		writer.writeStartArray();
		for (UnitParameter parameter : parameters) {
			// parameter entries are not written; the array stays empty
		}

		writer.writeEndArray();
	}

	private void writePUExecuteCondition(ExecuteCondition condition, JsonGenerator writer, SerializerProvider serializerProvider) throws Exception {
		// A null condition writes nothing, so no ExecuteCondition property appears and the reader
		// never calls setExecuteCondition.
		if (condition == null) {
			return;
		}

		SerializerUtils.writePropertyName(writer, "ExecuteCondition");
		JsonConvertorFactory.getInstance().executeJsonSerializer(condition, writer, null, serializerProvider);
	}

	private void WritePUDeterminations(PUDeterminationCollection determinations, JsonGenerator writer, SerializerProvider serializerProvider) throws Exception {
		// The same rule as for parameters applies: for a null collection or one of size 0, neither
		// the Determinations name nor an array is written.
		if (determinations == null || determinations.size() == 0) {
			return;
		}

		SerializerUtils.writePropertyName(writer, "Determinations");
		writer.writeStartArray();
		for (PUDetermination determination : determinations) {
			JsonConvertorFactory.getInstance().executeJsonSerializer(determination, writer, null, serializerProvider);
		}

		writer.writeEndArray();
	}
}
