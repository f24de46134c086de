package com.caldanor.edp.bef.auditconfig.repository;

import com.caldanor.edp.bef.auditconfig.entity.BefAuditConfigItem;

import org.springframework.data.jpa.repository.JpaRepository;

import java.util.List;

/**
 * Rows of table GspBefAuditConfigItem, each under the config its parentId names.
 */
public interface BefAuditConfigItemRepository extends JpaRepository<BefAuditConfigItem, String> {
	List<BefAuditConfigItem> findByParentId(String parentId);

	void deleteByParentId(String parentId);
}
