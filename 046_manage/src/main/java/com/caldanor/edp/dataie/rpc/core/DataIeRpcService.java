package com.caldanor.edp.dataie.rpc.core;

import com.caldanor.edp.dataie.rule.manage.dao.DataIeRuleMgrDao;
import com.caldanor.edp.dataie.rule.manage.domain.DataIeRuleMgr;
import org.springframework.stereotype.Service;

/**
 * The rules the rule management stores (table DataIeRuleMgr), served to the form actions over RPC
 * (service unit "dip").
 */
@Service
public class DataIeRpcService {
    private final DataIeRuleMgrDao dataIeRuleMgrDao;

    public DataIeRpcService(DataIeRuleMgrDao dataIeRuleMgrDao) {
        this.dataIeRuleMgrDao = dataIeRuleMgrDao;
    }

    /**
     * The rule JSON stored under the id, or null when there is none.
     */
    public String getDataIeMgrRule(String ruleId) {
        return dataIeRuleMgrDao.findById(ruleId).map(DataIeRuleMgr::getContent).orElse(null);
    }
}
