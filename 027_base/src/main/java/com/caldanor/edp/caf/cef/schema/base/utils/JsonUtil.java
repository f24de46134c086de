/*
 * Wraps one shared, statically configured Jackson ObjectMapper that reads and writes named
 * properties of JSON trees and converts whole objects to and from strings. Property reads return
 * null when the node or the property is absent. Checked Jackson exceptions are rethrown as
 * RuntimeException, so callers see nulls or unchecked errors instead.
 */
package com.caldanor.edp.caf.cef.schema.base.utils;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;

public class JsonUtil
{
	public static <T> T getPropValue(JsonNode jObj, String propName, Class<T> tClass)
	{
		if (jObj == null)
		{
			return null;
		}
		JsonNode propNode = jObj.get(propName);
		if (propNode == null)
		{
			return null;
		}

		try
		{
			// An explicit JSON null is a node rather than Java null, so it passes the check above
			// and reaches Jackson's conversion.
			return MAPPER.treeToValue(propNode, tClass);
		}
		catch (JsonProcessingException e)
		{
			throw new RuntimeException("获取属性出错：", e);
		}
	}

	public static <T> T getPropValue(JsonNode jObj, String propName, TypeReference<T> refer)
	{
		if (jObj == null)
		{
			return null;
		}
		JsonNode propNode = jObj.get(propName);
		if (propNode == null)
		{
			return null;
		}

		// The TypeReference keeps generic type information, for example List<String>. A conversion
		// failure surfaces as Jackson's unchecked IllegalArgumentException, which is not wrapped
		// here.
		return MAPPER.convertValue(propNode, refer);
	}

	/**
	 * 检验属性是否存在
	 */
	public static Boolean isExistsProp(JsonNode jObj, String propName)
	{
		if (jObj == null)
		{
			return false;
		}
		return jObj.has(propName);
	}

	public static void setPropValue(JsonNode jobj, String propName, Object t)
	{
		// A null value is skipped rather than written as JSON null, so the property stays absent.
		// A non-object node throws ClassCastException at the cast below.
		if (jobj == null || t == null)
		{
			return;
		}

		ObjectNode objNode = (ObjectNode)jobj;
		// set replaces any existing property with the same name.
		objNode.set(propName, MAPPER.valueToTree(t));
	}

	/**
	 * Returns the attached array, so items the caller adds to it appear inside jobj. A null jobj
	 * throws NullPointerException at set.
	 */
	public static ArrayNode addEmptyArray(JsonNode jobj, String propName)
	{
		ArrayNode arrayNode = MAPPER.createArrayNode();
		ObjectNode objNode = (ObjectNode)jobj;
		objNode.set(propName, arrayNode);
		return arrayNode;
	}

	/**
	 * 反序列化
	 */
	public static <T> T deserialize(String string, Class<T> type)
	{
		try
		{
			return MAPPER.readValue(string, type);
		}
		catch (IOException e)
		{
			throw new RuntimeException("反序列化时出错：", e);
		}
	}

	/**
	 * 序列化
	 */
	public static String serialize(Object object)
	{
		try
		{
			return MAPPER.writeValueAsString(object);
		}
		catch (JsonProcessingException e)
		{
			throw new RuntimeException("序列化时出错：", e);
		}
	}

	/**
	 * Declared before the static block, so the configuration there applies to this instance during
	 * class initialization. The reading and writing methods all share it.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper();

	static
	{
		MAPPER.configure(JsonGenerator.Feature.IGNORE_UNKNOWN, true);
		MAPPER.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true); //允许没有引号的字段名（非标准）
		MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false); //忽略json字符串中不识别的属性
		// Property names bind regardless of case, so JSON "MaxLength" fills a property named
		// maxLength.
		MAPPER.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true);
		MAPPER.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
	}

}
