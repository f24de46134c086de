/*
 * Reads and writes audit configs with their items through two Spring Data repositories. An item
 * belongs to a config when its parentId equals the config's id. Every read that returns configs
 * loads their items with one query per config. Delete and save each run in one transaction and
 * remove a config's items before touching the config row.
 */
package com.caldanor.edp.bef.auditconfig.core;

import com.caldanor.edp.bef.auditconfig.api.BefAuditConfigService;
import com.caldanor.edp.bef.auditconfig.entity.BefAuditConfig;
import com.caldanor.edp.bef.auditconfig.entity.BefAuditConfigItem;
import com.caldanor.edp.bef.auditconfig.repository.BefAuditConfigItemRepository;
import com.caldanor.edp.bef.auditconfig.repository.BefAuditConfigRepository;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import java.util.List;

/**
 * Field-audit configs of VO actions over tables GspBefAuditConfig and GspBefAuditConfigItem; each
 * config read comes with its items.
 */
@Service
public class BefAuditConfigServiceImpl implements BefAuditConfigService {
	private final BefAuditConfigRepository configRepository;
	private final BefAuditConfigItemRepository itemRepository;

	public BefAuditConfigServiceImpl(BefAuditConfigRepository configRepository, BefAuditConfigItemRepository itemRepository) {
		this.configRepository = configRepository;
		this.itemRepository = itemRepository;
	}

	@Override
	public List<BefAuditConfig> getBefAuditConfigsByVoId(String voId) {
		return withItems(configRepository.findByTargetVoId(voId));
	}

	@Override
	public BefAuditConfig getBefAuditConfig(String configId) {
		// An unknown id gives null without querying items.
		BefAuditConfig config = configRepository.findById(configId).orElse(null);
		if (config != null) {
			config.setConfigItems(itemRepository.findByParentId(configId));
		}
		return config;
	}

	@Override
	public List<BefAuditConfig> getBefAuditConfigsByBizTypeId(String bizEntityId) {
		return withItems(configRepository.findByBizTypeId(bizEntityId));
	}

	@Override
	public List<BefAuditConfig> getBefAuditConfigs() {
		return withItems(configRepository.findAll());
	}

	/**
	 * Fills the given list in place and returns it. For example, three configs cost three
	 * findByParentId queries, and an empty list costs none.
	 */
	private List<BefAuditConfig> withItems(List<BefAuditConfig> configs) {
		for (BefAuditConfig config : configs) {
			config.setConfigItems(itemRepository.findByParentId(config.getId()));
		}
		return configs;
	}

	@Override
	@Transactional
	public void deleteBefAuditConfig(String configId) {
		// Items go first, so an id with no config row still has its items removed.
		itemRepository.deleteByParentId(configId);
		// ifPresent lets a missing config pass without an error.
		configRepository.findById(configId).ifPresent(configRepository::delete);
	}

	/** Writes each config with its items; items it no longer holds are removed. */
	@Override
	@Transactional
	public void saveBefAuditConfigs(List<BefAuditConfig> befAuditConfigs) {
		for (BefAuditConfig config : befAuditConfigs) {
			itemRepository.deleteByParentId(config.getId());
			// Flushing sends the delete to the database before the same items are saved again
			// below.
			itemRepository.flush();
			for (BefAuditConfigItem item : config.getConfigItems()) {
				// Ties each item to this config whatever parentId it carried. A null item list
				// throws here.
				item.setParentId(config.getId());
			}
			configRepository.save(config);
			itemRepository.saveAll(config.getConfigItems());
		}
	}
}
