/*
 * Static helpers that read and write typed attributes on Gson JsonObjects, and turn lists of
 * IJsonSerializable objects or strings to and from JSON text. Every setter does nothing when the
 * target object is null. The reference-typed setters also skip a null value, so an existing
 * attribute is never overwritten with JSON null. Getters return null, false or 0 when the object
 * or attribute is absent or is not a primitive. Date-times are stored as UTC strings in the
 * yyyyMMddHHmmssSSS form by DateTimeToString and read back by DateTimeFromString. Object lists are
 * rebuilt by creating each item through reflection and calling its LoadFromJsonObject.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.caldanor.edp.pmf.bpmn.BpmnException;
import com.caldanor.edp.pmf.bpmn.BpmnExceptionCodes;
import com.caldanor.edp.pmf.pvm.universal.PvmStringHelper;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public final class BpmnModelJsonHelper
{
	/**
	 * Inclusive bounds checked by DateTimeToString; a value outside them makes it throw BPMN_0053
	 * instead of returning a string.
	 */
	public static final OffsetDateTime MIN_OFFSETDATETIME = OffsetDateTime.parse("0001-01-01T12:00:00.000Z", DateTimeFormatter.ISO_OFFSET_DATE_TIME);
	public static final OffsetDateTime MAX_OFFSETDATETIME = OffsetDateTime.parse("9999-12-31T23:59:59.000Z", DateTimeFormatter.ISO_OFFSET_DATE_TIME);


	/**
	 * Returns the raw element, including a JsonNull stored under the key. Null means the object is
	 * null or has no such key.
	 */
	public static JsonElement GetAttributeValue(JsonObject obj, String attributeName)
	{
		if (obj == null)
		{
			return null;
		}

		JsonElement jv;

		if (obj.has(attributeName))
		{
			jv = obj.get(attributeName);

			return jv;
		}

		return null;
	}

	/**
	 * Adding under an existing key replaces its value. A null value is ignored, so the previous
	 * value stays in place.
	 */
	public static void SetAttributeValue(JsonObject obj, String attributeName, JsonElement value)
	{
		if (obj == null || value == null)
		{
			return;
		}

		obj.add(attributeName, value);
	}

	public static void SetAttributeValue(JsonObject obj, String attributeName, String value)
	{
		if (obj == null || value == null)
		{
			return;
		}

		obj.addProperty(attributeName, value);
	}

	/**
	 * Only a JsonPrimitive yields a value, so a number or boolean comes back as its text (5 gives
	 * "5"). JsonNull, objects and arrays give null.
	 */
	public static String GetAttributeValueAsString(JsonObject obj, String attributeName)
	{
		if (obj == null)
		{
			return null;
		}

		if (obj.has(attributeName) && obj.get(attributeName) instanceof JsonPrimitive)
		{
			JsonPrimitive primitive = obj.get(attributeName).getAsJsonPrimitive();

			return primitive.getAsString();
		}

		return null;
	}

	public static void SetAttributeValue(JsonObject obj, String attributeName, boolean value)
	{
		if (obj == null)
		{
			return;
		}

		obj.addProperty(attributeName, value);
	}

	/**
	 * A missing attribute and a stored false both give false. For a string primitive Gson parses
	 * the text, so "true" gives true.
	 */
	public static boolean GetAttributeValueAsBoolean(JsonObject obj, String attributeName)
	{
		if (obj == null)
		{
			return false;
		}


					if (obj.has(attributeName) && obj.get(attributeName) instanceof JsonPrimitive)
					{
						JsonPrimitive primitive =(JsonPrimitive) obj.get(attributeName);

						return primitive.getAsBoolean();
					}

					return false;


	}



	public static void SetAttributeValue(JsonObject obj, String attributeName, BigDecimal value)
	{
		if (obj == null || value == null)
		{
			return;
		}
		obj.addProperty(attributeName, value);
	}

	/**
	 * Returns null when the attribute is absent. A primitive that is not numeric text makes
	 * getAsBigDecimal throw NumberFormatException.
	 */
	public static BigDecimal GetAttributeValueAsBigDecimal(JsonObject obj, String attributeName)
	{
		if (obj == null)
		{
			return null;
		}


					if (obj.has(attributeName) && obj.get(attributeName) instanceof JsonPrimitive)
					{
						JsonPrimitive primitive =(JsonPrimitive) obj.get(attributeName);

						return primitive.getAsBigDecimal();
					}

					return null;


	}
	public static void SetAttributeValue(JsonObject obj, String attributeName, float value)
	{
		if (obj == null)
		{
			return;
		}

		obj.addProperty(attributeName, value);
	}

	/**
	 * A missing attribute reads as 0, which cannot be told apart from a stored 0.
	 */
	public static float GetAttributeValueAsFloat(JsonObject obj, String attributeName)
	{
		if (obj == null)
		{
			return 0;
		}


					if (obj.has(attributeName) && obj.get(attributeName) instanceof JsonPrimitive)
					{
						JsonPrimitive primitive =(JsonPrimitive) obj.get(attributeName);

						return primitive.getAsFloat();
					}

					return 0;


	}

	public static void SetAttributeValue(JsonObject obj, String attributeName, double value)
	{
		if (obj == null)
		{
			return;
		}

		obj.addProperty(attributeName, value);
	}

	public static double GetAttributeValueAsDouble(JsonObject obj, String attributeName)
	{
		if (obj == null)
		{
			return 0;
		}


					if (obj.has(attributeName) && obj.get(attributeName) instanceof JsonPrimitive)
					{

						JsonPrimitive primitive =(JsonPrimitive) obj.get(attributeName);

						return primitive.getAsDouble();
					}

					return 0;


	}

	public static void SetAttributeValue(JsonObject obj, String attributeName, int value)
	{
		if (obj == null)
		{
			return;
		}

		obj.addProperty(attributeName, value);
	}

	/**
	 * For a stored decimal, getAsInt keeps only the integer part (2.7 gives 2). String primitives
	 * are parsed, and non-numeric text throws NumberFormatException.
	 */
	public static int GetAttributeValueAsInt(JsonObject obj, String attributeName)
	{
		if (obj == null)
		{
			return 0;
		}


					if (obj.has(attributeName) && obj.get(attributeName) instanceof JsonPrimitive)
					{

						JsonPrimitive primitive =(JsonPrimitive) obj.get(attributeName);

						return primitive.getAsInt();
					}

				return 0;


	}

	public static void SetAttributeValue(JsonObject obj, String attributeName, long value)
	{
		if (obj == null)
		{
			return;
		}

		obj.addProperty(attributeName, value);
	}

	public static long GetAttributeValueAsLong(JsonObject obj, String attributeName)
	{
		if (obj == null)
		{
			return 0;
		}


					if (obj.has(attributeName) && obj.get(attributeName) instanceof JsonPrimitive)
					{

						JsonPrimitive primitive =(JsonPrimitive) obj.get(attributeName);

						return primitive.getAsLong();
					}

				return 0;

	}

	/**
	 * A null value becomes a null string, which the String overload skips. An out-of-range value
	 * throws before anything is written.
	 */
	public static void SetAttributeValue(JsonObject obj, String attributeName, OffsetDateTime value)
	{
		String str = DateTimeToString(value);
		SetAttributeValue(obj, attributeName, str);
	}

	public static OffsetDateTime GetAttributeValueAsDateTime(JsonObject obj, String attributeName)
	{
		return DateTimeFromString(GetAttributeValueAsString(obj, attributeName));
	}

	/**
	 * An empty list still writes an empty array, while a null list leaves the attribute untouched.
	 */
	public static <T extends IJsonSerializable>void SetAttributeValue(JsonObject obj, String attributeName, List<T> value)
	{
		if (obj == null)
		{
			return;
		}

		if (value == null)
		{
			return;
		}

		JsonArray jsonArray = new JsonArray();
		for (T item : value)
		{
			jsonArray.add(item.ConvertToJsonObject());
		}
		SetAttributeValue(obj, attributeName, jsonArray);
	}

	/**
	 * The attribute must hold a JSON array of objects, otherwise the casts throw
	 * ClassCastException. classOfT needs an accessible no-argument constructor, and reflection
	 * failures are rethrown as RuntimeException. An empty array gives an empty list, and a missing
	 * attribute gives null.
	 */
	public static <ReturnT extends IJsonSerializable,ClassOfT extends ReturnT> List<ReturnT>GetAttributeValueAsList(JsonObject obj, String attributeName, Class<ClassOfT> classOfT){
		JsonArray jsonArray = (JsonArray)GetAttributeValue(obj, attributeName);
		if(jsonArray==null){
			return null;
		}
		List<ReturnT>list = new ArrayList<>();
		for(JsonElement item:jsonArray){
			ReturnT instance=null;
			try {
				instance= (ReturnT) classOfT.newInstance();
			} catch (InstantiationException e) {
				throw new RuntimeException(e);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
			instance.LoadFromJsonObject((JsonObject) item);
			list.add(instance );}
		return list;
	}


	public static <T extends IJsonSerializable>void SetAttributeValue(JsonObject obj, String attributeName, T value)
	{
		if (obj == null)
		{
			return;
		}

		if (value == null)
		{
			return;
		}

		JsonObject jv = value.ConvertToJsonObject();
		SetAttributeValue(obj, attributeName, jv);
	}

	/**
	 * Builds a single nested object the same reflective way as GetAttributeValueAsList. A
	 * non-object value under the key fails the cast.
	 */
	public static <ReturnT extends IJsonSerializable,ClassOfT extends ReturnT> ReturnT GetAttributeValueAsJsonSerializable(JsonObject obj, String attributeName, Class<ClassOfT> classOfT)
	{
		JsonObject jsonObject =(JsonObject) GetAttributeValue(obj,attributeName);
		if(jsonObject==null){
			return null;
		}
		ReturnT instance=null;
		try {
			instance= (ReturnT) classOfT.newInstance();
		} catch (InstantiationException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		 instance.LoadFromJsonObject(jsonObject);
		return instance;
	}

	/**
	 时间转换，转为UTC时间，格式 yyyyMMddHHmmssSSS
	 */
	public static String DateTimeToString(OffsetDateTime dt)
	{
		if (dt == null)
		{
			return null;
		}

		// OffsetDateTime.compareTo orders by instant first, so the value's offset does not affect
		// the bounds check. The message shows the value in ISO offset form.
		if (dt.compareTo(MIN_OFFSETDATETIME) < 0 || dt.compareTo(MAX_OFFSETDATETIME) > 0)
		{
			throw new BpmnException(BpmnExceptionCodes.BPMN_0053.name(),
					"给定的日期时间值 %1$s 超出支持范围（0001-01-01T12:00:00.000Z - 9999-12-31T23:59:59.000Z）",
					 new String[]{dt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)},null);
		}

		// Normalising to UTC makes equal instants give equal strings: 09:30 at +08:00 is written
		// as 01:30 UTC, and the offset itself is not kept.
		dt = dt.withOffsetSameInstant(ZoneOffset.UTC);
		return dt.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"));
	}

	public static OffsetDateTime DateTimeFromString(String str)
	{
		if (str == null)
		{
			return null;
		}

		StringBuilder sb = new StringBuilder(str);
		// The stored form has no separator, so a dot goes after the 14 date-time digits to split
		// off the 3 millisecond digits. The string needs at least 14 characters, otherwise insert
		// throws StringIndexOutOfBoundsException.
		sb.insert(14, ".");
		// The text carries no offset, so it is parsed as a local time and pinned to UTC, matching
		// what DateTimeToString writes.
		LocalDateTime local = LocalDateTime.parse(sb.toString(), DateTimeFormatter.ofPattern("yyyyMMddHHmmss.SSS"));
		return OffsetDateTime.of(local, ZoneOffset.UTC);
	}



	/**
	 * Inverse of FromJson: an empty list gives "[]" and a null list gives null.
	 */
	public static <T extends IJsonSerializable> String ToJson(List<T> value)
	{
		if (value == null)
		{
			return null;
		}

		JsonArray jsonArray = new JsonArray();
		for (T item : value)
		{
			jsonArray.add(item.ConvertToJsonObject());
		}
		return jsonArray.toString();
	}

	/**
	 * Blank or whitespace-only text yields null rather than an empty list. Otherwise the text must
	 * parse to an array of JSON objects, each loaded into a new classOfT instance as in
	 * GetAttributeValueAsList.
	 */
	public static <ReturnT extends IJsonSerializable,ClassOfT extends ReturnT> List<ReturnT> FromJson(String json, Class<ClassOfT> classOfT)
	{
		if (PvmStringHelper.IsNullOrWhiteSpace(json))
		{
			return null;
		}
		JsonParser jsonParser = new JsonParser();
		JsonArray jsonArray = (JsonArray)jsonParser.parse(json);
		if (jsonArray == null)
		{
			return null;
		}
		List<ReturnT>list = new ArrayList<>();
		for(JsonElement item:jsonArray){
			ReturnT instance=null;
			try {
				instance= (ReturnT) classOfT.newInstance();
			} catch (InstantiationException e) {
				throw new RuntimeException(e);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
			instance.LoadFromJsonObject((JsonObject) item);
			list.add(instance );}
		return list;

	}


	public static JsonArray StringListToJsonArray(List<String> value)
	{
		JsonArray jsonArray = null;
		if (value == null)
		{
			return null;
		}

		jsonArray = new JsonArray();
		for (String item : value)
		{
			jsonArray.add(item);
		}
		return jsonArray;
	}

	public static List<String> StringListFromJsonArray(JsonArray jsonArray){
		if (jsonArray == null)
		{
			return null;
		}
		List<String>list = new ArrayList<>();
		for(JsonElement item:jsonArray){
			// Each element must be a primitive; getAsJsonPrimitive throws IllegalStateException
			// for objects, arrays and JsonNull. Numbers come back as their text.
			JsonPrimitive primitive = item.getAsJsonPrimitive();
			list.add(primitive.getAsString());
		}
		return list;

	}

	public static String StringListToJson(List<String> value)
	{
		JsonArray jsonArray =StringListToJsonArray(value);
		if(jsonArray ==null){
			return null;
		}
		return jsonArray.toString();
	}

	/**
	 * Whitespace-only input gives null. Other text must parse to a JSON array, or the cast throws
	 * ClassCastException.
	 */
	public static List<String>StringListFromJson(String json){
		if (PvmStringHelper.IsNullOrWhiteSpace(json))
		{
			return null;
		}
		JsonParser jsonParser = new JsonParser();
		JsonArray jsonArray =(JsonArray) jsonParser.parse(json);
		if (jsonArray == null)
		{
			return null;
		}
		return StringListFromJsonArray(jsonArray);
	}

}
