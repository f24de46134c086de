package com.caldanor.edp.dxc.entity.ie.load;

import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;

/**
 * 数据库写入规则
 */
public class DBLoadRule extends CommonServiceRule {
}
