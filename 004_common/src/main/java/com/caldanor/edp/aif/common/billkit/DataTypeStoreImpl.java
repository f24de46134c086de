/*
 * Holds a value as text plus the name of the converter that turns it back into an object,
 * resolving converters through the shared service. SetDataValue picks a converter from the value
 * and lets it fill this store. GetDataValue finds the converter by name on first use, for example
 * when only setConverterName and SetTextValue were called, and asks it to read the store.
 */
package com.caldanor.edp.aif.common.billkit;

/**
 * ClassName: DataTypeStoreImpl
 */
final class DataTypeStoreImpl implements IDataTypeStore {

    private String textValue;

    private IDataTypeConverter converter;
    private String converterName;

    public final String GetTextValue() {
        return this.textValue;
    }

    public final void SetTextValue(String textValue) {
        this.textValue = textValue;
    }

    public final Object GetDataValue() {
        // With neither a cached converter nor a name, nothing was ever stored, so the result is
        // null.
        if (this.converter == null) {
            if (this.converterName == null) {
                return null;
            }

            // The converter found by name is cached for later reads.
            this.converter = BillkitServiceProvide.GetIDataTypeConverterService().GetDataTypeConverter(this.converterName);

        }
        return this.converter.GetDataValue(this);
    }

    public final void SetDataValue(Object dataValue) {
        // Throws RuntimeException if no registered converter accepts the value.
        this.converter = BillkitServiceProvide.GetIDataTypeConverterService().FindDataTypeConverterByDataValue(dataValue);
        this.converterName = this.converter.GetConverterName();

        // Old text is cleared first, so a converter that writes no text leaves no stale value
        // behind.
        this.textValue = null;

        this.converter.SetDataValue(dataValue, this);
    }

    public final String getConverterName() {
        return this.converterName;
    }

    public final void setConverterName(String value) {
        this.converterName = value;
    }

}
