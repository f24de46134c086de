/*
 * Holds the property infos and child nodes of one model node and answers display-name lookups from
 * them. The constructor registers the node with its CefModelResInfoImpl, so the first node built
 * for a model becomes its root. Property infos are filled lazily: the first call to
 * getEntityTypeInfo runs the subclass's initColumns, which adds infos through addPropertyInfo.
 * Every display lookup goes through getEntityTypeInfo, so it sees those infos. Association and
 * enumeration details come from each property's objectInfo, chosen by its class.
 */
package com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls;

import com.caldanor.edp.cef.spi.entity.info.EntityInfo;
import com.caldanor.edp.cef.spi.entity.info.EnumValueInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.AssocationPropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.EnumPropertyInfo;
import com.caldanor.edp.cef.spi.entity.resourceInfo.EntityResInfo;
import com.fasterxml.jackson.databind.JsonSerializer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Resource information of one node of an entity model: its properties, registered by initColumns
 * on first use, and its child nodes. It registers itself with its model.
 */
public abstract class CefEntityResInfoImpl extends EntityResInfo {
	private final String displayValueKey;
	private final CefModelResInfoImpl modelResInfo;
	private final String entityId;
	private final EntityInfo entityTypeInfo;
	private final Map<String, CefEntityResInfoImpl> childEntityResInfos = new LinkedHashMap<>();
	/**
	 * Set before initColumns runs, so a call back into getEntityTypeInfo from initColumns returns
	 * the partly filled info instead of recursing.
	 */
	private boolean initialized;

	protected CefEntityResInfoImpl(String entityCode, String displayValueKey, CefModelResInfoImpl modelResInfo, String entityId) {
		this.displayValueKey = displayValueKey;
		this.modelResInfo = modelResInfo;
		this.entityId = entityId;
		// Must be assigned before the registration below, because the model keys the node by
		// getEntityCode, which reads this info.
		this.entityTypeInfo = new EntityInfo(entityCode);
		// The model keeps the first node registered for a code, so a later node with the same code
		// is not stored there.
		modelResInfo.addEntityResInfo(this);
	}

	/** Registers the properties through addPropertyInfo; none by default. */
	protected void initColumns() {
	}

	protected void addPropertyInfo(DataTypePropertyInfo info) {
		// A property name added again replaces the earlier info but keeps its position.
		entityTypeInfo.getPropertyInfos().put(info.getPropertyName(), info);
	}

	protected void addChildEntityResInfo(CefEntityResInfoImpl child) {
		// Children are keyed by entity code; a second child with the same code replaces the first.
		childEntityResInfos.put(child.getEntityCode(), child);
	}

	public EntityInfo getEntityTypeInfo() {
		if (!initialized) {
			initialized = true;
			initColumns();
		}
		return entityTypeInfo;
	}

	@Override
	public String getEntityCode() {
		return entityTypeInfo.getEntityCode();
	}

	/** The id of the model's metadata, which the serializers use to reach its manager. */
	public String getConfigId() {
		return modelResInfo.getMetaDataId();
	}

	public boolean isRoot() {
		// The model's first registered node is the root, so this holds only for that node's code.
		return getEntityCode().equals(modelResInfo.getRootNodeCode());
	}

	public String getDisplayPrefix() {
		return displayValueKey;
	}

	public Map<String, CefEntityResInfoImpl> getChildEntityResInfos() {
		return childEntityResInfos;
	}

	public abstract JsonSerializer getEntitySerConvertor();

	@Override
	public String getPropertyDispalyName(String propertyName) {
		// Returns null for an unknown property name.
		DataTypePropertyInfo info = getEntityTypeInfo().getPropertyInfo(propertyName);
		return info == null ? null : info.getDisplayValueKey();
	}

	@Override
	public String getEnumPropertyDispalyValue(String propertyName, String enumValue) {
		return enumDisplayValue(getEntityTypeInfo().getPropertyInfo(propertyName), enumValue);
	}

	@Override
	public String getAssoRefPropertyDisplay(String propertyName, String refPropertyName) {
		DataTypePropertyInfo refInfo = refPropertyInfo(propertyName, refPropertyName);
		return refInfo == null ? null : refInfo.getDisplayValueKey();
	}

	@Override
	public String getAssoRefEnumPropertyDisplayValue(String propertyName, String refPropertyName, String enumValue) {
		return enumDisplayValue(refPropertyInfo(propertyName, refPropertyName), enumValue);
	}

	private DataTypePropertyInfo refPropertyInfo(String propertyName, String refPropertyName) {
		DataTypePropertyInfo info = getEntityTypeInfo().getPropertyInfo(propertyName);
		// A missing or non-association property gives null, so the enumeration lookup then falls
		// back to returning the value itself.
		if (info == null || !(info.getObjectInfo() instanceof AssocationPropertyInfo)) {
			return null;
		}
		return ((AssocationPropertyInfo) info.getObjectInfo()).getAssociationInfo().getRefPropInfos().get(refPropertyName);
	}

	/** The default name of the enumeration value; the value itself when the property has no such value. */
	private static String enumDisplayValue(DataTypePropertyInfo info, String enumValue) {
		if (info != null && info.getObjectInfo() instanceof EnumPropertyInfo) {
			for (EnumValueInfo value : ((EnumPropertyInfo) info.getObjectInfo()).getEnumValueInfos()) {
				// The scan stops at the first matching code. For example, with codes "A" and "B",
				// asking for "B" gives B's default name, while asking for "C" or null finds no
				// match and returns the value as given.
				if (value.getEnumCode().equals(enumValue)) {
					return value.getDefaultName();
				}
			}
		}
		return enumValue;
	}
}
