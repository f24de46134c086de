package com.caldanor.edp.cdp.common.utils.enums;

import java.util.Objects;

/**
 * An enum whose constants carry a value of type T, and are found again by that value.
 */
public interface EnumValueParsable<T> {

    T getValue();

    /**
     * Returns the constant of enumClass whose getValue() equals value.
     *
     * @throws EnumValueParseException when no constant carries that value
     */
    static <E extends Enum<E> & EnumValueParsable<?>> E parse(Object value, Class<E> enumClass)
            throws EnumValueParseException {
        for (E constant : enumClass.getEnumConstants()) {
            if (Objects.equals(constant.getValue(), value)) {
                return constant;
            }
        }
        throw new EnumValueParseException(value, enumClass);
    }

    class EnumValueParseException extends Exception {
        public EnumValueParseException(Object value, Class<?> enumClass) {
            super("枚举" + enumClass.getName() + "中没有值为" + value + "的项");
        }
    }
}
