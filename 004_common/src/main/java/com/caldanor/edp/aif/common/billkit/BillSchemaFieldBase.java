/*
 * Holds the shared definition of a bill-schema field (type string, data type, caption, length,
 * precision, scale, sub-fields, string extension properties and validators) and converts it to and
 * from a Gson JsonObject, on top of what KitField writes and reads. ConvertToJsonObject leaves
 * defaults out: data is skipped when the data type is String, sizes are skipped when zero, and the
 * subFields, props and validators blocks are skipped when empty. LoadFromJsonObject reverses this
 * and treats a null data value as String. Sub-fields are BillSchemaSubField instances, so the
 * format nests recursively, and validators are rebuilt by reflection from the class name the
 * validator service gives for each stored keyword.
 */
package com.caldanor.edp.aif.common.billkit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ClassName: BillSchemaFieldBase
 */

public abstract class BillSchemaFieldBase extends KitField {
    private String fieldType;
    /**
     * Unknow is the value before any load or set; LoadFromJsonObject stores String when no data
     * value is present, otherwise the constant named by it.
     */
    private DataType dataType = DataType.Unknow;
    private String caption;

    /**
     * The three collections are created once and only cleared, never replaced, so the read-only
     * views returned by the getters keep reflecting later changes.
     */
    private BillSchemaSubFields subFields = new BillSchemaSubFields();
    private Map<String, String> extendProperties = new HashMap<String, String>();
    private Validators validators = new Validators();

    /**
     * Zero means unset: ConvertToJsonObject omits zero values, so an explicit 0 and a missing key
     * look the same after a round trip.
     */
    private int length;
    private int precision;
    private int scale;



    /**
     * Returns every member to its initial state after the KitField reset; dataType goes back to
     * Unknow, not String, and subclasses that add state override this and call it first.
     */
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.fieldType = null;
        this.dataType = DataType.Unknow;
        this.caption = null;
        this.subFields.Clear();
        this.extendProperties.clear();
        this.length = 0;
        this.precision = 0;
        this.scale = 0;
        this.validators.Clear();
    }



    @Override
    public JsonObject ConvertToJsonObject() {
        // KitField's attributes are written first, and the keys below are added to the same
        // object.
        JsonObject obj = super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj, "type", this.fieldType);
        // String is left out because LoadFromJsonObject turns a null data value back into String;
        // any other constant, Unknow included, is written by name.
        if (this.dataType != com.caldanor.edp.aif.common.billkit.DataType.String) {
            BpmnModelJsonHelper.SetAttributeValue(obj, "data", this.dataType.name());
        }

        BpmnModelJsonHelper.SetAttributeValue(obj, "cap", this.caption);

        if (this.length != 0) {
            BpmnModelJsonHelper.SetAttributeValue(obj, "length", this.length);
        }

        if (this.precision != 0) {
            BpmnModelJsonHelper.SetAttributeValue(obj, "precision", this.precision);
        }

        if (this.scale != 0) {
            BpmnModelJsonHelper.SetAttributeValue(obj, "scale", this.scale);
        }

        // Each sub-field serialises itself through this same method, so nested sub-fields come out
        // as nested arrays.
        if (this.subFields.GetList().size() > 0) {
            JsonArray subFields = new JsonArray();
            for (BillSchemaSubField value :
                    this.subFields.GetList()) {
                subFields.add(value.ConvertToJsonObject());
            }

            BpmnModelJsonHelper.SetAttributeValue(obj, "subFields", subFields);
        }

        // Keys come from a HashMap, so their order in the props object is unspecified.
        if (!this.extendProperties.isEmpty()) {
            JsonObject propsObj = new JsonObject();
            for (String key :
                    this.extendProperties.keySet()) {
                BpmnModelJsonHelper.SetAttributeValue(propsObj, key, this.extendProperties.get(key));
            }
            BpmnModelJsonHelper.SetAttributeValue(obj, "props", propsObj);
        }

        if (this.validators.GetList().size() > 0) {
            JsonObject validatorsObj = new JsonObject();

            // Each validator is stored under its keyword, which LoadFromJsonObject later uses to
            // find the validator class.
            for (IValidator value :
                    this.validators.GetList()) {
                BpmnModelJsonHelper.SetAttributeValue(validatorsObj, value.GetKeywordName(), value.ConvertToJsonElement());
            }

            BpmnModelJsonHelper.SetAttributeValue(obj, "validators", validatorsObj);
        }

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        // Base attributes are read first, matching the write order in ConvertToJsonObject.
        super.LoadFromJsonObject(obj);

        this.fieldType = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "type");

        String data = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "data");
        // Example: a field written with data type String has no data key, so this branch restores
        // String; a name that matches no constant makes valueOf throw IllegalArgumentException.
        if (data == null) {
            this.dataType = com.caldanor.edp.aif.common.billkit.DataType.String;
        } else {
            this.dataType = com.caldanor.edp.aif.common.billkit.DataType.valueOf(data);
        }

        this.caption = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "cap");

        this.length = BpmnModelJsonHelper.GetAttributeValueAsInt(obj, "length");

        this.precision = BpmnModelJsonHelper.GetAttributeValueAsInt(obj, "precision");

        this.scale = BpmnModelJsonHelper.GetAttributeValueAsInt(obj, "scale");


        // Sub-fields, props and validators are appended to whatever the collections already hold,
        // so loading again without ResetBeforeLoadFrom duplicates list entries.
        JsonElement subFields = BpmnModelJsonHelper.GetAttributeValue(obj, "subFields");


        if (subFields != null) {
            // Every array element must be a JSON object, or the cast throws ClassCastException.
            for (JsonElement item : (JsonArray) subFields) {
                BillSchemaSubField value = new BillSchemaSubField();
                value.LoadFromJsonObject((JsonObject) item);

                this.subFields.Add(value);
            }
        }

        JsonElement extendPropertiesObj = BpmnModelJsonHelper.GetAttributeValue(obj, "props");

        if (extendPropertiesObj != null) {
            JsonObject propsObj = (JsonObject)extendPropertiesObj;

            for (String key :
                    propsObj.keySet()) {
                String value = BpmnModelJsonHelper.GetAttributeValueAsString(propsObj, key);
                this.extendProperties.put(key, value);
            }
        }

        JsonElement validators = BpmnModelJsonHelper.GetAttributeValue(obj, "validators");

        if (validators != null) {
            JsonObject validatorsObj = (JsonObject) validators;

            Object validatorObj;
            IValidator validator;
            for (String key : validatorsObj.keySet()) {
                validatorObj = null;
                try {
                    // The keyword is mapped to a class name by the validator service and the class
                    // is built with its no-argument constructor; any failure becomes a
                    // RuntimeException, leaving validators added earlier in this loop in place.
                    Class cls = Class.forName(BillkitServiceProvide.GetIValidatorKeywordService().GetValidatorTypeName(key));
                    Constructor constructor = cls.getDeclaredConstructor();
                    validatorObj = constructor.newInstance();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // A class that does not implement IValidator is skipped rather than failing the
                // load.
                validator = (validatorObj instanceof IValidator) ? (IValidator) validatorObj : null;

                if (validator == null) {
                    continue;
                }

                // The validator reads its own settings from the value stored under its keyword.
                validator.LoadFromJsonElement(validatorsObj.get(key));
                this.validators.Add(validator);
            }

        }
    }


    public String getCaption() {
        return this.caption;
    }

    public void setCaption(String value) {
        this.caption = value;
    }


    public String getFieldType() {
        return this.fieldType;
    }

    public void setFieldType(String value) {
        this.fieldType = value;
    }


    public DataType getDataType() {
        return this.dataType;
    }

    public void setDataType(DataType value) {
        this.dataType = value;
    }


    /**
     * Sub-fields are keyed by field name: a second one with the same name replaces the map entry
     * while both stay in the list.
     */
    public void AddSubField(BillSchemaSubField field) {
        this.subFields.Add(field);
    }

    public Map<String, BillSchemaSubField> GetSubFieldMap() {
        return this.subFields.GetMap();
    }

    public List<BillSchemaSubField> GetSubFieldList() {
        return this.subFields.GetList();
    }

    /**
     * An existing key is overwritten.
     */
    public void AddExtendProperty(String key, String value) {
        this.extendProperties.put(key, value);
    }

    public String GetExtendProperty(String key) {
        return this.extendProperties.get(key);
    }


    public int getLength() {
        return this.length;
    }

    public void setLength(int value) {
        this.length = value;
    }

    public int getPrecision() {
        return this.precision;
    }

    public void setPrecision(int value) {
        this.precision = value;
    }


    public int getScale() {
        return this.scale;
    }

    public void setScale(int value) {
        this.scale = value;
    }

    public void AddValidator(IValidator validator) {
        this.validators.Add(validator);
    }

    public Map<String, IValidator> GetValidatorMap() {
        return this.validators.GetMap();
    }

    public List<IValidator> GetValidatorList() {
        return this.validators.GetList();
    }

}
