/*
 * Field that keeps its value in a DataTypeStoreImpl and exposes it both as an object and as text.
 * The JSON form adds "conv" for the converter name and "value" for the text to the name written by
 * KitField, and loading reads them back into the store.
 */
package com.caldanor.edp.aif.common.billkit;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;

/**
 字段实例：字段值以文本形式保存在 DataTypeStore 中，
 序列化时转换器名为 base.string 的不写出。
 */
public abstract class KitFieldInstance extends KitField
{
    private DataTypeStoreImpl fieldStore = new DataTypeStoreImpl();

    public KitFieldInstance()
    {
    }

    public KitFieldInstance(String fieldName, Object fieldValue)
    {
        super.setFieldName(fieldName);
        SetFieldValue(fieldValue);
    }

    @Override
    protected void ResetBeforeLoadFrom()
    {
        super.ResetBeforeLoadFrom();
        // A fresh store drops the converter and text of any earlier load.
        fieldStore = new DataTypeStoreImpl();
    }

    @Override
    public JsonObject ConvertToJsonObject()
    {
        JsonObject root = super.ConvertToJsonObject();
        // The default converter is left out here and restored by LoadFromJsonObject when "conv" is
        // missing, so both forms round-trip to the same converter.
        if (!"base.string".equals(fieldStore.getConverterName()))
        {
            ExtensionMethod.setAttributeValue(root, "conv", fieldStore.getConverterName());
        }
        // A null text writes no "value" key.
        if (fieldStore.GetTextValue() != null)
        {
            ExtensionMethod.setAttributeValue(root, "value", fieldStore.GetTextValue());
        }

        return root;
    }

    @Override
    public void LoadFromJsonObject(JsonObject json)
    {
        super.LoadFromJsonObject(json);
        String conv = ExtensionMethod.getAttributeValue4String(json, "conv");
        if (conv == null)
        {
            conv = "base.string";
        }

        fieldStore.setConverterName(conv);
        String textValue = ExtensionMethod.getAttributeValue4String(json, "value");
        // Without a "value" key the store keeps whatever text it already had.
        if (textValue != null)
        {
            fieldStore.SetTextValue(textValue);
        }
    }

    public Object GetFieldValue()
    {
        return fieldStore.GetDataValue();
    }

    public void SetFieldValue(Object fieldValue)
    {
        fieldStore.SetDataValue(fieldValue);
    }

    public String GetTextValue()
    {
        return fieldStore.GetTextValue();
    }
}
