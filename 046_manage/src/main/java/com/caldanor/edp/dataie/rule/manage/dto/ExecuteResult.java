/*
 * Result of an operation: success flag, message, rule DTOs and enabled languages; Lombok adds
 * accessors, constructors and a builder.
 */
package com.caldanor.edp.dataie.rule.manage.dto;

import io.iec.edp.caf.i18n.framework.api.language.EcpLanguage;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ExecuteResult {
  private boolean success;
  private String message;
  private List<DataIeRuleMgrDto> dataIeRuleMgrDtos;
  private List<EcpLanguage> enabledLanguages;
}
