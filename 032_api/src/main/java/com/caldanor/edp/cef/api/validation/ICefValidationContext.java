/*
 * Gives a validation rule the data under check, plus localized display names for its entity,
 * properties, referenced properties and enum values.
 */
package com.caldanor.edp.cef.api.validation;

import com.caldanor.edp.cef.entity.entity.ICefData;

public interface ICefValidationContext {
    ICefData getData();
    String getEntityI18nName();
    String getPropertyI18nName( String propName);
    String getRefPropertyI18nName( String refPropName, String propName);
    String getEnumValueI18nDisplayName(String enumtypename, String enumValue);
}
