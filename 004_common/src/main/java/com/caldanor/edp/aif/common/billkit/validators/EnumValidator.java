/*
 * Implements the "enum" keyword validator. It keeps name/value entries in an EnumValues store,
 * writes them out as a JSON array of objects and rebuilds them from one. Loading clears the store
 * first through ResetBeforeLoadFrom, then adds one EnumValue per array item. Validation is passed
 * to the base class unchanged.
 */
package com.caldanor.edp.aif.common.billkit.validators;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.billkit.ValidationContext;
import com.caldanor.edp.aif.common.billkit.ValidationResult;
import com.caldanor.edp.aif.common.billkit.ValidatorImpl;

import java.util.List;
import java.util.Map;

public class EnumValidator extends ValidatorImpl {

    private EnumValues enumValues;

    public EnumValidator() {
        enumValues = new EnumValues();
    }

    @Override
    public String GetKeywordName() {
        return "enum";
    }

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        // Without this, loading twice would append the new entries after the old ones.
        enumValues.Clear();
    }


    @Override
    public JsonElement ConvertToJsonElement() {
        JsonArray enumValues = new JsonArray();
        for (EnumValue value : this.enumValues.GetList()) {
            enumValues.add(value.ConvertToJsonObject());
        }
        return enumValues;
    }

    @Override
    public void LoadFromJsonElement(JsonElement element) {
        super.LoadFromJsonElement(element);
        // The element must be a JsonArray and each item a JsonObject, or the casts throw
        // ClassCastException.
        JsonArray enumValues = (JsonArray) element;
        if (enumValues != null) {
            for (JsonElement item : enumValues) {
                EnumValue value = new EnumValue();
                value.LoadFromJsonObject((JsonObject) item);
                this.enumValues.Add(value);
            }
        }
    }

    @Override
    public ValidationResult Validate(ValidationContext context) {
        return super.Validate(context);
    }

    public void AddEnumValue(EnumValue enumValue) {
        enumValues.Add(enumValue);
    }

    public Map<String, EnumValue> GetEnumValueMap() {
        return enumValues.GetMap();
    }

    /**
     * Keeps insertion order, including repeated names that the map holds only once.
     */
    public List<EnumValue> GetEnumValueList() {
        return enumValues.GetList();
    }

}
