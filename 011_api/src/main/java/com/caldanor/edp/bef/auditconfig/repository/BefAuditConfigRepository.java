/*
 * Spring Data derives each finder's query from its method name. A finder that matches nothing
 * returns an empty list, not null.
 */
package com.caldanor.edp.bef.auditconfig.repository;

import com.caldanor.edp.bef.auditconfig.entity.BefAuditConfig;

import org.springframework.data.jpa.repository.JpaRepository;

import java.util.List;

/**
 * Rows of table GspBefAuditConfig.
 */
public interface BefAuditConfigRepository extends JpaRepository<BefAuditConfig, String> {
	List<BefAuditConfig> findByTargetVoId(String targetVoId);

	List<BefAuditConfig> findByBizTypeId(String bizTypeId);
}
