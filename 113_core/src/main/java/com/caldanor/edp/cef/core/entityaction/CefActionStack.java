/*
 * Keeps a per-thread stack of action contexts in a ThreadLocal list. push appends and pop removes
 * the last entry, so callers must pair each push with a pop on the same thread.
 */
package com.caldanor.edp.cef.core.entityaction;

import com.caldanor.edp.cef.api.action.ActionExecuteContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The contexts of the actions running on the current thread, outermost first.
 */
public final class CefActionStack {
	private static final ThreadLocal<List<ActionExecuteContext>> contexts = ThreadLocal.withInitial(ArrayList::new);

	private CefActionStack() {
	}

	public static void push(ActionExecuteContext context) {
		contexts.get().add(context);
	}

	public static void pop() {
		List<ActionExecuteContext> list = contexts.get();
		// Calling pop on an empty stack throws IndexOutOfBoundsException.
		list.remove(list.size() - 1);
	}

	public static int count() {
		return contexts.get().size();
	}

	public static List<ActionExecuteContext> getAllContexts() {
		// Returns a copy, so a caller changing the list does not change the stack.
		return new ArrayList<>(contexts.get());
	}
}
