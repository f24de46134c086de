/*
 * A database extraction rule that adds an entity filter to the common rule; equals and hashCode
 * also compare the inherited fields.
 */
package com.caldanor.edp.dxc.entity.ie.extraction;

import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 数据库抽取规则：过滤条件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DBExtractionRule extends CommonServiceRule {
    private EntityFilter filter;
}
