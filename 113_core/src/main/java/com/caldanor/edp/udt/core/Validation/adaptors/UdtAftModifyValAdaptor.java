/*
 * Adaptor for after-modify validation that runs only when a change touches one of its listed
 * elements, or on every change when no list is given.
 */
package com.caldanor.edp.udt.core.Validation.adaptors;

import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.Util;

import java.util.List;

public class UdtAftModifyValAdaptor extends UdtBaseValAdaptor {
	private final List<String> elements;

	public UdtAftModifyValAdaptor(Class type) {
		this(type, null);
	}

	public UdtAftModifyValAdaptor(Class type, List<String> elements) {
		super(type);
		this.elements = elements;
	}

	@Override
	public boolean canExecute(IChangeDetail change) {
		// A null list, as left by the one-argument constructor, skips the element check.
		return elements == null || Util.containsAny(change, elements);
	}

}
