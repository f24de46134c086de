package com.caldanor.edp.commonmodel.engine.core.common;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.cef.entity.entity.EntityDataPropertyValueUtils;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.commonmodel.engine.api.data.AssociationInfo;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.udt.api.UdtManagerUtils;

import org.springframework.util.ClassUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.time.temporal.Temporal;
import java.util.Date;
import java.util.HashMap;
import java.util.function.Predicate;
import java.util.stream.IntStream;

/**
 * Checks of metadata-driven data against its node: child nodes and elements by code or label ID,
 * with an optional filter, and element values against the element's data type; and the component
 * classes that the metadata's actions name.
 */
public class CMUtil {
	/** Accepts the fields added by customization (extension fields), which customized data holds. */
	public static final Predicate<IGspCommonField> ElementIsCustomizedPredicate =
			field -> field.getCustomizationInfo() != null && field.getCustomizationInfo().isCustomized();

	protected CMUtil() {
	}

	/** The child node of that code; throws when there is none. */
	public static IGspCommonObject findNode(IGspCommonObject node, String childCode) {
		return checkNodeExists(node, childCode, null);
	}

	/** The model's node of that code, at any depth; throws when there is none. */
	public static IGspCommonObject findNode(IGspCommonModel model, String nodeCode) {
		IGspCommonObject node = model.findObjectByCode(nodeCode);
		if (node == null) {
			throw new RuntimeException("模型" + model.getCode() + "下不存在节点" + nodeCode);
		}
		return node;
	}

	public static IGspCommonObject checkNodeExists(IGspCommonObject node, String childCode, Predicate<IGspCommonObject> predicate) {
		for (IGspCommonObject child : node.getContainChildObjects()) {
			if (child.getCode().equals(childCode) && (predicate == null || predicate.test(child))) {
				return child;
			}
		}
		throwNodeNotFound(node, childCode);
		return null;
	}

	public static void throwNodeNotFound(IGspCommonObject node, String childCode) {
		throw new RuntimeException("节点" + node.getCode() + "下不存在子节点" + childCode);
	}

	public static boolean isElementExist(IGspCommonObject node, String labelId, Predicate<IGspCommonField> predicate) {
		return findElement(node, labelId, predicate) != null;
	}

	public static IGspCommonElement checkElementExists(IGspCommonObject node, String labelId, Predicate<IGspCommonField> predicate) {
		IGspCommonElement element = findElement(node, labelId, predicate);
		if (element == null) {
			throw new RuntimeException("节点" + node.getCode() + "上不存在字段" + labelId);
		}
		return element;
	}

	/**
	 * The element must exist and must not be a reference element (those are kept in the
	 * association's value); a plain element's value must fit its data type, an association's must be
	 * an AssociationInfo.
	 */
	public static void checkElementValue(IGspCommonObject node, String labelId, Object value, Predicate<IGspCommonField> predicate) {
		IGspCommonElement element = checkElementExists(node, labelId, predicate);
		if (element.getIsRefElement()) {
			throw new RuntimeException("关联带出字段" + labelId + "不能直接赋值");
		}
		if (value == null || element.getIsUdt()) {
			return;
		}
		if (element.getObjectType() == GspElementObjectType.Association) {
			if (!(value instanceof AssociationInfo)) {
				throw wrongType(labelId, value);
			}
			return;
		}
		if (element.getObjectType() != GspElementObjectType.None || element.getMDataType() == null) {
			return;
		}
		boolean fits;
		switch (element.getMDataType()) {
			case String:
			case Text:
				fits = value instanceof String;
				break;
			case Integer:
				fits = value instanceof Integer || value instanceof Long || value instanceof Short;
				break;
			case Decimal:
				fits = value instanceof BigDecimal || value instanceof Number;
				break;
			case Boolean:
				fits = value instanceof Boolean;
				break;
			case Date:
			case DateTime:
				fits = value instanceof Date || value instanceof Temporal;
				break;
			case Binary:
				fits = value instanceof byte[];
				break;
			default:
				fits = true;
		}
		if (!fits) {
			throw wrongType(labelId, value);
		}
	}

	/**
	 * Gives each plain element of a new row its type's initial value, the value a row read with a
	 * null column gets, and each UDT field a new value of its UDT; associations and enumerations stay unset.
	 */
	public static void initValue(IGspCommonObject node, IEntityData data) {
		for (IGspCommonElement element : node.getAllElementList(false)) {
			if (element.getIsUdt()) {
				data.setValue(element.getLabelID(), UdtManagerUtils.getUdtFactory().createManager(element.getUdtID()).createDataType());
				continue;
			}
			if (element.getObjectType() != GspElementObjectType.None || element.getMDataType() == null
					|| element.getLabelID().equals(node.getIDElement().getLabelID())) {
				continue;
			}
			switch (element.getMDataType()) {
				case String:
				case Text:
					data.setValue(element.getLabelID(), EntityDataPropertyValueUtils.getStringPropertyDefaultValue());
					break;
				case Integer:
					data.setValue(element.getLabelID(), EntityDataPropertyValueUtils.getIntPropertyDefaultValue());
					break;
				case Decimal:
					data.setValue(element.getLabelID(), EntityDataPropertyValueUtils.getDecimalPropertyDefaultValue());
					break;
				case Boolean:
					data.setValue(element.getLabelID(), EntityDataPropertyValueUtils.getBoolPropertyDefaultValue());
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Sets each plain element that has a default value in the model to it, converted to the element's
	 * data type (dates as "yyyy-MM-dd[ HH:mm:ss]"); enumerations take their code as it stands.
	 */
	public static void assignDefaultValue(IGspCommonObject node, IEntityData data) {
		for (IGspCommonElement element : node.getAllElementList(false)) {
			String text = element.getDefaultValue();
			if (text == null || text.isEmpty() || element.getMDataType() == null
					|| (element.getObjectType() != GspElementObjectType.None && element.getObjectType() != GspElementObjectType.Enum)) {
				continue;
			}
			Object value;
			switch (element.getMDataType()) {
				case Integer:
					value = Integer.valueOf(text.trim());
					break;
				case Decimal:
					value = new BigDecimal(text.trim());
					break;
				case Boolean:
					value = "1".equals(text.trim()) || Boolean.parseBoolean(text.trim());
					break;
				case Date:
				case DateTime:
					value = text.trim().length() == 10 ? java.sql.Date.valueOf(text.trim()) : java.sql.Timestamp.valueOf(text.trim());
					break;
				default:
					value = text;
			}
			data.setValue(element.getLabelID(), value);
		}
	}

	/** Copies the value map; the values themselves are shared, but for UDT values, which are copied. Null stays null. */
	public static HashMap<String, Object> cloneForValues(HashMap<String, Object> values) {
		if (values == null) {
			return null;
		}
		HashMap<String, Object> copy = new HashMap<>(values);
		copy.replaceAll((name, value) -> value instanceof ICefData ? ((ICefData) value).copy() : value);
		return copy;
	}

	/**
	 * An instance of the class that a component's package name (where given) and name name, made with its public
	 * constructor that the arguments fit, in their order; null where no such class loads.
	 */
	public static Object newComponent(String pkgName, String name, Object... args) {
		String className = pkgName == null || pkgName.isEmpty() ? name : pkgName + "." + name;
		Class<?> type;
		try {
			type = Class.forName(String.valueOf(className));
		} catch (ClassNotFoundException e) {
			return null;
		}
		for (Constructor<?> constructor : type.getConstructors()) {
			Class<?>[] parameterTypes = constructor.getParameterTypes();
			if (parameterTypes.length == args.length && IntStream.range(0, args.length).allMatch(i -> ClassUtils.isAssignableValue(parameterTypes[i], args[i]))) {
				try {
					return constructor.newInstance(args);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		}
		throw new RuntimeException(new NoSuchMethodException(className + ".<init>"));
	}

	private static IGspCommonElement findElement(IGspCommonObject node, String labelId, Predicate<IGspCommonField> predicate) {
		for (IGspCommonElement element : node.getAllElementList(true)) {
			if (labelId.equals(element.getLabelID()) && (predicate == null || predicate.test(element))) {
				return element;
			}
		}
		return null;
	}

	private static RuntimeException wrongType(String labelId, Object value) {
		return new RuntimeException("字段" + labelId + "的值类型不匹配: " + value.getClass().getName());
	}
}
