/*
 * Pairs a metadata DTO with whether it describes an import or export rule.
 */
package com.caldanor.edp.dataie.rule.manage.dto;

import com.caldanor.edp.dataie.rule.manage.domain.RuleType;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataDto;
import lombok.Data;

@Data
public class DataIeMetadataDto {
  private MetadataDto metadataDto;
  private RuleType ruleType;
}
