/*
 * Keeps an ordered list of data-type converters plus a name index, and answers lookups by name, by
 * value or by reflected Type. Order matters: both Find methods return the first matching converter
 * in list order, so a lower index gives a converter priority. Additions run under a static lock.
 * They reject a second converter with the same name but a different class, and they ignore a
 * repeat of the same class. Lookups and removal take no lock.
 */
package com.caldanor.edp.aif.common.billkit;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ClassName: DataTypeConverterManagerImpl
 */
final class DataTypeConverterManagerImpl implements IDataTypeConverterManager {

    /**
     * Static, so the lock is shared by every manager instance.
     */
    private static final Object locker = new Object();

    private List<IDataTypeConverter> converters = new ArrayList<IDataTypeConverter>();
    private Map<String, IDataTypeConverter>  converterMap = new HashMap<String, IDataTypeConverter>();

    /**
     * Appends at the end, giving the new converter the lowest priority.
     */
    public final IDataTypeConverterManager AddConverter(IDataTypeConverter converter) {
        return AddConvertImpl(converter, this.converters.size());
    }

    /**
     * The index must lie between 0 and the current size, or ArrayList.add throws
     * IndexOutOfBoundsException once the name check has passed.
     */
    public final IDataTypeConverterManager AddConverter(IDataTypeConverter converter, int index) {
        return AddConvertImpl(converter, index);
    }

    public final IDataTypeConverter FindConverterByDataValue(Object dataValue) {
        for (IDataTypeConverter converter :
                converters) {
            // First match wins: if converters at index 2 and 5 both accept a value, the one at
            // index 2 is returned.
            if (converter.IsAbleToStore(dataValue)) {
                return converter;
            }
        }
        throw new RuntimeException(String.format("couldn't find a converter that is able to store: %1$s", dataValue.getClass().getTypeName()));
    }

    @Override
    public IDataTypeConverter FindConverterByDataType(Type dataType) {
        for (IDataTypeConverter converter :
                converters) {
            // Types are compared by reference, so only the identical Type object returned by the
            // converter matches.
            if (converter.GetDataType() == dataType) {
                return converter;
            }
        }
        throw new RuntimeException(String.format("couldn't find a converter that is able to store: %1$s", dataType.getTypeName()));
    }


    public final int GetConverterIndex(IDataTypeConverter converter) {
        return converters.indexOf(converter);
    }

    /**
     * Returns -1 when no converter has that name.
     */
    public final int GetConverterIndex(String converterName) {
        IDataTypeConverter converter = converterMap.get(converterName);
        if (converter != null) {
            return GetConverterIndex(converter);
        }

        return -1;
    }

    public final IDataTypeConverter GetConverter(String converterName) {
        return converterMap.get(converterName);
    }

    public List<IDataTypeConverter> GetConverters(){
        return Collections.unmodifiableList(this.converters);
    }
    public Map<String, IDataTypeConverter> GetConverterMap(){
        return Collections.unmodifiableMap(this.converterMap);
    }

    /**
     * Removes the given object from the list and whatever is mapped under its name from the index.
     */
    public final IDataTypeConverterManager RemoveConverter(IDataTypeConverter converter) {
        this.converters.remove(converter);
        this.converterMap .remove(converter.GetConverterName());

        return this;
    }


    private final DataTypeConverterManagerImpl AddConvertImpl(IDataTypeConverter converter, int index) {
        synchronized (locker) {
            if (converter == null) {
                throw new RuntimeException("converter is null.");
            }

            String name = converter.GetConverterName();
            // Registering the same converter class twice is a no-op that returns this, so the
            // first instance stays; a different class under a taken name throws.
            if (this.converterMap.containsKey(name)) {
                IDataTypeConverter existConverter = this.converterMap.get(name);
                if (converter.getClass() != existConverter.getClass()) {
                    throw new RuntimeException(String.format("already exists converter: %1$s.", name));
                } else {
                    return this;
                }
            }

            // Inserting moves every converter at or after the index one position later, lowering
            // its priority.
            this.converters.add(index, converter);
            this.converterMap.put(name, converter);

            return this;
        }
    }

}
