package com.caldanor.edp.cef.entity.accessor.base;

import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of accessors: wraps inner data, raises property-changing events and copies itself.
 */
public abstract class AccessorBase implements IAccessor {
	private ICefData innerData;
	private final List<OnPropertyChangingListener> propertyChangingListeners = new ArrayList<>();

	protected AccessorBase(ICefData data) {
		this.innerData = data;
	}

	@Override
	@JsonIgnore
	public ICefData getInnerData() {
		return innerData;
	}

	@Override
	public void setInnerData(ICefData value) {
		innerData = value;
	}

	/** The inner data's property names. */
	@Override
	public List<String> getPropertyNames() {
		return innerData.getPropertyNames();
	}

	@Override
	public void addPropertyChangingListener(OnPropertyChangingListener listener) {
		propertyChangingListeners.add(listener);
	}

	@Override
	public void removePropertyChangingListener(OnPropertyChangingListener listener) {
		propertyChangingListeners.remove(listener);
	}

	/**
	 * Tells this accessor's listeners, and the root accessor's when this is not the root, that a
	 * property is about to change.
	 */
	protected void raisePropertyChanging(String propertyName, Object newValue, Object oldValue) {
		IAccessor root = getRoot();
		for (OnPropertyChangingListener listener : new ArrayList<>(propertyChangingListeners)) {
			listener.OnPropertyChanging(this, propertyName, oldValue, newValue, root);
		}
		if (root instanceof AccessorBase && root != this) {
			for (OnPropertyChangingListener listener : new ArrayList<>(((AccessorBase) root).propertyChangingListeners)) {
				listener.OnPropertyChanging(this, propertyName, oldValue, newValue, root);
			}
		}
	}

	/** Called before a write: a read-only accessor refuses it. */
	protected void tryCopy() {
		if (getIsReadonly()) {
			throw new ReadonlyDataException();
		}
	}

	@Override
	public final void acceptChange(IChangeDetail change) {
		acceptChangeCore(change);
	}

	protected abstract void acceptChangeCore(IChangeDetail change);

	@Override
	@JsonIgnore
	public IAccessor getRoot() {
		return this;
	}

	protected abstract AccessorBase createNewObject();

	/** Copies what the subclass holds besides the inner data (child collections). */
	protected abstract void copyCore(AccessorBase accessor);

	/** Copies the inner data without children into a new accessor. */
	@Override
	public ICefData copySelf() {
		AccessorBase result = createNewObject();
		result.innerData = innerData == null ? null : innerData.copySelf();
		return result;
	}

	/** Copies the inner data and the child collections into a new accessor. */
	@Override
	public ICefData copy() {
		AccessorBase result = createNewObject();
		result.innerData = innerData == null ? null : innerData.copy();
		copyCore(result);
		return result;
	}
}
