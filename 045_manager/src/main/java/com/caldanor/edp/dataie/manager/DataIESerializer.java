/*
 * Converts import/export rule metadata content to and from a Jackson JsonNode for the metadata
 * framework, and returns null for a null input in either direction.
 */
package com.caldanor.edp.dataie.manager;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.cdp.common.utils.json.JsonUtil;
import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.lcm.metadata.api.IMetadataContent;
import com.caldanor.edp.lcm.metadata.spi.MetadataContentSerializer;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;

import java.util.Objects;

public class DataIESerializer implements MetadataContentSerializer {
  @Override
  public JsonNode Serialize(IMetadataContent iMetadataContent) {
    if (Objects.isNull(iMetadataContent)) return null;
    // The cast assumes the content is a DataImportExportRule, so any other content type fails here
    // with a ClassCastException.
    DataImportExportRule metadata = (DataImportExportRule) iMetadataContent;
    return JsonUtil.getMapper().convertValue(metadata, JsonNode.class);
  }

  @Override
  public IMetadataContent DeSerialize(JsonNode jsonNode) {
    DataImportExportRule rule = null;
    if (Objects.isNull(jsonNode)) return null;
    try {
      rule = new DataImportExportRule(jsonNode);
    } catch (Exception e) {
      // Any failure inside the JsonNode constructor is rethrown as an unchecked
      // CAFRuntimeException that keeps the original exception as its cause.
      throw new CAFRuntimeException("", "", "反序列化DataImportExportRule失败",e);
    }
    return rule;
  }
}
