package com.caldanor.edp.cef.repository.repo;

import com.caldanor.edp.cef.api.repository.IRootRepository;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.repository.assembler.AbstractDataAdapterExtendInfo;
import com.caldanor.edp.cef.repository.dac.MainEntityDac;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Repository of an entity: reads and writes its rows through the DAC of its root node, which the
 * subclass supplies.
 */
public abstract class BaseRootRepository implements IRootRepository {
	private MainEntityDac mainDac;

	protected abstract MainEntityDac getMainEntityDac();

	/** Built on first use, then reused. */
	@Override
	public MainEntityDac getMainDac() {
		if (mainDac == null) {
			mainDac = getMainEntityDac();
		}
		return mainDac;
	}

	@Override
	public void addExtendInfo(AbstractDataAdapterExtendInfo extendInfo) {
		getMainDac().addExtendInfo(extendInfo);
	}

	/** The entity with its child rows, or null. */
	public IEntityData retrieve(String id) {
		return getMainDac().retrieve(id);
	}

	/** The root rows that meet the filter, with their child rows. */
	public List<IEntityData> query(com.caldanor.edp.cef.entity.condition.EntityFilter filter) {
		return getMainDac().query(filter);
	}

	/** Writes the change of a root row (added, modified with its child changes, or deleted). */
	public void save(IChangeDetail change) {
		getMainDac().save(change);
	}

	public abstract Date getVersionControlValue(String id);

	public abstract HashMap<String, Date> getVersionControlValues(List<String> ids);
}
