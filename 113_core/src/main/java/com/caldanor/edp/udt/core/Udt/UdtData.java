package com.caldanor.edp.udt.core.Udt;

import com.caldanor.edp.cef.api.attr.EnumDVAttribute;
import com.caldanor.edp.cef.entity.entity.AssoInfoBase;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.AssocationPropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.EnumPropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.udt.entity.IUdtData;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data of a UDT whose data class is not generated: a proxy of the UDT's data interface (IAmount, ...)
 * over values kept by property name, the properties being those of the UDT's resource info. Getters
 * and setters of the interface read and write the property of that name; getValue()/setValue(v) of a
 * simple UDT, its single property.
 */
public class UdtData implements InvocationHandler {
	private final Class<? extends IUdtData> dataType;
	private final Map<String, DataTypePropertyInfo> propertyInfos;
	private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

	private UdtData(Class<? extends IUdtData> dataType, Map<String, DataTypePropertyInfo> propertyInfos) {
		this.dataType = dataType;
		this.propertyInfos = propertyInfos;
	}

	/** New data with each property's default value (EnumDVAttribute on the getter, else the property info's). */
	public static IUdtData create(Class<? extends IUdtData> dataType, Map<String, DataTypePropertyInfo> propertyInfos) {
		UdtData handler = new UdtData(dataType, propertyInfos);
		for (DataTypePropertyInfo info : propertyInfos.values()) {
			Method getter = handler.findAccessor("get" + info.getPropertyName(), 0);
			EnumDVAttribute enumDefault = getter == null ? null : getter.getAnnotation(EnumDVAttribute.class);
			Object value = enumDefault != null ? enumDefault.defaultValue() : info.getDefaultValue();
			handler.values.put(info.getPropertyName(), toPropertyValue(info, value));
		}
		return handler.newProxy();
	}

	private IUdtData newProxy() {
		return (IUdtData) Proxy.newProxyInstance(dataType.getClassLoader(), new Class[]{dataType}, this);
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		int count = args == null ? 0 : args.length;
		switch (name) {
			case "equals":
				return count == 1 && proxy == args[0];
			case "hashCode":
				return System.identityHashCode(proxy);
			case "toString":
				return dataType.getSimpleName() + values;
			case "getPropertyNames":
				return new ArrayList<>(values.keySet());
			case "copy":
			case "copySelf":
				UdtData copy = new UdtData(dataType, propertyInfos);
				copy.values.putAll(values);
				return copy.newProxy();
			case "getValue":
				return values.get(count == 0 ? singleProperty() : propertyName((String) args[0]));
			case "setValue":
				String propName = count == 1 ? singleProperty() : propertyName((String) args[0]);
				values.put(propName, toPropertyValue(propertyInfos.get(propName), args[count - 1]));
				return null;
			default:
				if (name.startsWith("get") && count == 0) {
					return values.get(propertyName(name.substring(3)));
				}
				if (name.startsWith("set") && count == 1) {
					String setName = propertyName(name.substring(3));
					values.put(setName, toPropertyValue(propertyInfos.get(setName), args[0]));
					return null;
				}
				throw new UnsupportedOperationException(dataType.getName() + "." + name);
		}
	}

	private String singleProperty() {
		if (values.size() != 1) {
			throw new RuntimeException(dataType.getName() + "不是单值UDT");
		}
		return values.keySet().iterator().next();
	}

	/** The property of that name, matched ignoring case; an unknown name throws. */
	private String propertyName(String name) {
		for (String propName : values.keySet()) {
			if (propName.equalsIgnoreCase(name)) {
				return propName;
			}
		}
		throw new RuntimeException(dataType.getName() + "上不存在属性" + name);
	}

	private Method findAccessor(String name, int count) {
		for (Method method : dataType.getMethods()) {
			if (method.getName().equalsIgnoreCase(name) && method.getParameterCount() == count) {
				return method;
			}
		}
		return null;
	}

	/**
	 * Turns a value read from JSON or a DB column into the property's type: enums from their name or
	 * index, numbers, booleans ("1"/"0" too), dates from their time, binaries from Base64, an
	 * association's value from the key of the associated row, set under the property's name.
	 */
	public static Object toPropertyValue(DataTypePropertyInfo info, Object value) {
		if (value == null || info == null) {
			return value;
		}
		if (info.getObjectType() == ObjectType.Enum && info.getObjectInfo() instanceof EnumPropertyInfo) {
			Class enumType = ((EnumPropertyInfo) info.getObjectInfo()).getEnumType();
			if (enumType.isInstance(value)) {
				return value;
			}
			String text = value.toString().trim();
			return text.matches("\\d+") ? enumType.getEnumConstants()[Integer.parseInt(text)] : Enum.valueOf(enumType, text);
		}
		if (info.getObjectType() == ObjectType.Association && info.getObjectInfo() instanceof AssocationPropertyInfo) {
			Class<?> assoType = ((AssocationPropertyInfo) info.getObjectInfo()).getAssoType();
			if (assoType.isInstance(value)) {
				return value;
			}
			try {
				AssoInfoBase association = (AssoInfoBase) assoType.getConstructor().newInstance();
				association.setValue(info.getPropertyName(), value.toString());
				return association;
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}
		switch (info.getFieldType()) {
			case String:
			case Text:
				return value.toString();
			case Integer:
				return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString().trim());
			case Decimal:
				return value instanceof BigDecimal ? value : new BigDecimal(value.toString().trim());
			case Boolean:
				return value instanceof Boolean ? value : "1".equals(value.toString()) || Boolean.parseBoolean(value.toString());
			case Date:
			case DateTime:
				return value instanceof Number ? new Date(((Number) value).longValue()) : value;
			case Binary:
				return value instanceof String ? Base64.getDecoder().decode((String) value) : value;
			default:
				return value;
		}
	}
}
