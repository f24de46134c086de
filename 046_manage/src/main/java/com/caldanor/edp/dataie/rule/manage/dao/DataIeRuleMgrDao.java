/*
 * Repository for DataIeRuleMgr records keyed by String ids, adding one lookup that returns every
 * rule matching both a rule type and a business entity id.
 */
package com.caldanor.edp.dataie.rule.manage.dao;

import com.caldanor.edp.dataie.rule.manage.domain.DataIeRuleMgr;
import com.caldanor.edp.dataie.rule.manage.domain.RuleType;

import io.iec.caf.data.jpa.repository.CafJpaRepository;

import java.util.List;

public interface DataIeRuleMgrDao extends CafJpaRepository<DataIeRuleMgr, String> {

  /**
   * 根据规则类型和业务实体id获取规则列表
   *
   * @param ruleType     规则类型
   * @param bizEntityId 业务实体id
   */
  List<DataIeRuleMgr> findByRuleTypeAndBizEntityId(RuleType ruleType, String bizEntityId);

}
