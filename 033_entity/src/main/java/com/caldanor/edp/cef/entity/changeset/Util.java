package com.caldanor.edp.cef.entity.changeset;

import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;

import java.util.Collection;
import java.util.Map;

/**
 * Helpers on change details.
 */
public final class Util {
	private Util() {
	}

	/**
	 * True when the change adds a row, or modifies at least one of the named properties.
	 */
	public static boolean containsAny(IChangeDetail change, Collection<String> propNames) {
		if (change == null) {
			return false;
		}
		if (change.getChangeType() == ChangeType.Added) {
			return true;
		}
		if (!(change instanceof AbstractModifyChangeDetail)) {
			return false;
		}
		Map<String, Object> changes = ((AbstractModifyChangeDetail) change).getPropertyChanges();
		for (String name : propNames) {
			if (changes.containsKey(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Merges a later change of a row into an earlier one. An addition then a deletion cancel out
	 * (null); an addition then a modification is an addition with the new values; modifications
	 * merge value by value; otherwise the later change wins.
	 */
	public static IChangeDetail merge(IChangeDetail earlier, IChangeDetail later) {
		if (earlier.getChangeType() == ChangeType.Added) {
			if (later.getChangeType() == ChangeType.Deleted) {
				return null;
			}
			if (later instanceof ModifyChangeDetail) {
				applyTo(((AddChangeDetail) earlier).getEntityData(), (ModifyChangeDetail) later);
				return earlier;
			}
			return later;
		}
		if (earlier instanceof AbstractModifyChangeDetail && later instanceof AbstractModifyChangeDetail) {
			((AbstractModifyChangeDetail) earlier).getPropertyChanges().putAll(((AbstractModifyChangeDetail) later).getPropertyChanges());
			if (earlier instanceof ModifyChangeDetail && later instanceof ModifyChangeDetail) {
				ModifyChangeDetail target = (ModifyChangeDetail) earlier;
				ModifyChangeDetail source = (ModifyChangeDetail) later;
				target.getMultiLanguageInfos().putAll(source.getMultiLanguageInfos());
				for (Map.Entry<String, Map<String, IChangeDetail>> child : source.getChildChanges().entrySet()) {
					for (IChangeDetail item : child.getValue().values()) {
						target.addChildChangeSet(child.getKey(), item);
					}
				}
			}
			return earlier;
		}
		return later;
	}

	/**
	 * Writes a modification into entity data: values, then child additions, deletions and
	 * modifications.
	 */
	public static void applyTo(IEntityData data, ModifyChangeDetail change) {
		for (Map.Entry<String, Object> value : change.getPropertyChanges().entrySet()) {
			data.setValue(value.getKey(), getChangedValue(data.getValue(value.getKey()), value.getValue()));
		}
		for (Map.Entry<String, Map<String, IChangeDetail>> child : change.getChildChanges().entrySet()) {
			IEntityDataCollection rows = data.getChilds().get(child.getKey());
			for (IChangeDetail item : child.getValue().values()) {
				switch (item.getChangeType()) {
					case Added:
						rows.add(((AddChangeDetail) item).getEntityData());
						break;
					case Deleted:
						rows.remove(item.getDataID());
						break;
					default:
						applyTo(rows.getItem(item.getDataID()), (ModifyChangeDetail) item);
				}
			}
		}
	}

	/** The value a property change gives: a nested change applies to a copy of the UDT value. */
	public static Object getChangedValue(Object orgValue, Object change) {
		if (!(change instanceof ValueObjModifyChangeDetail) || !(orgValue instanceof ICefData)) {
			return change;
		}
		ICefData value = ((ICefData) orgValue).copy();
		((ValueObjModifyChangeDetail) change).getPropertyChanges()
				.forEach((key, item) -> value.setValue(key, getChangedValue(value.getValue(key), item)));
		return value;
	}
}
