/*
 * Default converter service, created by BillkitServiceProvide, that builds its own manager and
 * registers the built-in converters in a fixed order. Because lookup by value returns the first
 * match, that order sets precedence: null first, then string, boolean, byte, the 16, 32 and 64-bit
 * integers, float, double, decimal, date, date-time, char and byte array. The remaining methods
 * delegate straight to the manager, and RegisterDataTypeConverter appends, so a custom converter
 * is asked about a value only after every built-in declines it.
 */
package com.caldanor.edp.aif.common.billkit;

import com.caldanor.edp.aif.common.billkit.basetypes.BooleanDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.basetypes.ByteArrayDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.basetypes.ByteDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.basetypes.CharDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.basetypes.DateDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.basetypes.DateTimeDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.basetypes.DecimalDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.basetypes.DoubleDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.basetypes.FloatDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.basetypes.Int16DataTypeConverter;
import com.caldanor.edp.aif.common.billkit.basetypes.Int32DataTypeConverter;
import com.caldanor.edp.aif.common.billkit.basetypes.Int64DataTypeConverter;
import com.caldanor.edp.aif.common.billkit.basetypes.NullDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.basetypes.StringDataTypeConverter;

import java.lang.reflect.Type;

/**
 * ClassName: DataTypeConverterServiceImpl
 */
public final class DataTypeConverterServiceImpl implements IDataTypeConverterService {
    /**
     * Each service instance owns a separate registry; through the provider's shared instance there
     * is one in practice.
     */
    private IDataTypeConverterManager converterManager = new DataTypeConverterManagerImpl();

    public DataTypeConverterServiceImpl() {
        // Chaining works because AddConverter returns the manager; the order written here is the
        // lookup precedence.
        this.converterManager.AddConverter(new NullDataTypeConverter()).AddConverter(
                new StringDataTypeConverter()).AddConverter(
                new BooleanDataTypeConverter()).AddConverter(
                new ByteDataTypeConverter()).AddConverter(
                new Int16DataTypeConverter()).AddConverter(
                new Int32DataTypeConverter()).AddConverter(
                new Int64DataTypeConverter()).AddConverter(
                new FloatDataTypeConverter()).AddConverter(
                new DoubleDataTypeConverter()).AddConverter(
                new DecimalDataTypeConverter()).AddConverter(
                new DateDataTypeConverter()).AddConverter(
                new DateTimeDataTypeConverter()).AddConverter(
                new CharDataTypeConverter()).AddConverter(new ByteArrayDataTypeConverter());
    }


    /**
     * Added after the built-ins; a name already taken by another class throws, and a repeat of the
     * same class is ignored.
     */
    public void RegisterDataTypeConverter(IDataTypeConverter converter) {
        this.converterManager.AddConverter(converter);
    }


    /**
     * Returns null when the name is unknown, since this is a plain map lookup.
     */
    public IDataTypeConverter GetDataTypeConverter(String converterName) {

        return this.converterManager.GetConverter(converterName);
    }


    /**
     * Throws RuntimeException when no registered converter accepts the value.
     */
    public IDataTypeConverter FindDataTypeConverterByDataValue(Object dataValue) {
        return this.converterManager.FindConverterByDataValue(dataValue);
    }

    @Override
    public IDataTypeConverter FindDataTypeConverterByDataType(Type datatype) {
        return this.converterManager.FindConverterByDataType(datatype);
    }

}
