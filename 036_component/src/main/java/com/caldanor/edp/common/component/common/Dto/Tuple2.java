package com.caldanor.edp.common.component.common.Dto;

/**
 * A property found on an entity: item0 is its label id, item1 its value.
 */
public class Tuple2<T> {
    public String item0;
    public T item1;
}
