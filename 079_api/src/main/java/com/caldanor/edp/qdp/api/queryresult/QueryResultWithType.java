/*
 * Pairs a row list with a Class value under the JSON names dataClazz and datas; reading from JSON
 * goes through QueryResultWithTypeDeserializer instead of default field binding.
 */
package com.caldanor.edp.qdp.api.queryresult;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.caldanor.edp.qdp.api.deserializer.QueryResultWithTypeDeserializer;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@JsonDeserialize(using = QueryResultWithTypeDeserializer.class)
public class QueryResultWithType {
  @Getter
  @Setter
  @JsonProperty("dataClazz")
  private Class dataClazz;

  @Getter
  @Setter
  @JsonProperty("datas")
  private List<IQOData> datas;

  public QueryResultWithType() {
  }

  public QueryResultWithType(Class dataClazz, List<IQOData> datas) {
    this.dataClazz = dataClazz;
    this.datas = datas;
  }
}
