/*
 * Keeps dynamic properties in a LinkedHashMap by name, so names and iteration follow first
 * assignment and setting a name again keeps its place. Jackson uses the custom classes named in
 * the annotations.
 */
package com.caldanor.edp.cef.entity.entity.dynamicProp;

import com.caldanor.edp.cef.entity.entity.ICefData;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Dynamic properties by name, in the order they were first set; an unknown name reads as null.
 */
@JsonSerialize(using = DynamicPropSetJsonSerializer.class)
@JsonDeserialize(using = DynamicPropSetJsonDeserializer.class)
public class DynamicPropSetImpl implements IDynamicPropSet {
	private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

	@Override
	public Object getValue(String propName) {
		return values.get(propName);
	}

	@Override
	public void setValue(String propName, Object value) {
		values.put(propName, value);
	}

	@Override
	public List<String> getPropertyNames() {
		// A new list each call, so changing it leaves the set unchanged.
		return new ArrayList<>(values.keySet());
	}

	@Override
	public ICefData copySelf() {
		// Same as copy: there is no child data to leave out.
		return copy();
	}

	/** A new set with the same values; the values themselves are shared. */
	@Override
	public ICefData copy() {
		DynamicPropSetImpl result = new DynamicPropSetImpl();
		result.values.putAll(values);
		return result;
	}

	@Override
	public void clear() {
		values.clear();
	}

	@Override
	public boolean contains(String propName) {
		return values.containsKey(propName);
	}

	@Override
	public Iterator<IDynamicPropPair> iterator() {
		// Builds the pairs up front, so later changes to the set don't reach the iterator.
		List<IDynamicPropPair> pairs = new ArrayList<>();
		values.forEach((name, value) -> pairs.add(new DynamicPropPair(name, value)));
		return pairs.iterator();
	}
}
