/*
 * Serves as the repository for a business entity's root data. It is built either directly from an
 * entity model or from metadata looked up by id through the Spring-managed CustomizationService.
 * It hands the base repository a new MainObjectDac on each request and reports a fixed version
 * value for every id.
 */
package com.caldanor.edp.bef.engine.repository.repos;

import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.engine.repository.dac.MainObjectDac;
import com.caldanor.edp.cef.repository.dac.MainEntityDac;
import com.caldanor.edp.cef.repository.repo.BaseRootRepository;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class BefRepository extends BaseRootRepository {
	private GspBusinessEntity be;

	public BefRepository(String metadataId) {
		// The metadata content is cast to GspBusinessEntity, so content of another type fails with
		// ClassCastException.
		this.be = (GspBusinessEntity) SpringBeanUtils.getBean(CustomizationService.class).getMetadata(metadataId).getContent();
	}

	public BefRepository(GspBusinessEntity be) {
		this.be = be;
	}

	@Override
	protected MainEntityDac getMainEntityDac() {
		// Because each call creates a new dac, its cached adaptor and child dacs are not shared
		// between calls.
		return new MainObjectDac(be);
	}

	@Override
	public  Date getVersionControlValue(String id) {
		// Date(0) is the epoch instant and is returned whatever the id.
		return new Date(0);
	}

	@Override
	public  HashMap<String, Date> getVersionControlValues(List<String> list) {
		// A null list throws NullPointerException with the message list, and duplicate ids
		// collapse into one map entry.
		Objects.requireNonNull(list, "list");
		HashMap<String, Date> versions = new HashMap<String, Date>(list.size());
		for (String id : list) {
			versions.put(id, new Date(0));
		}
		return versions;
	}
}
