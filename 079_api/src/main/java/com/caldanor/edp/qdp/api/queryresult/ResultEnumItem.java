package com.caldanor.edp.qdp.api.queryresult;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

/**
    查询结果属性
 * */
public class ResultEnumItem {

    /**
     *属性
     * */
    @Getter
    @Setter
    @JsonProperty("enumName")
    private String enumName;
    /**
     *属性集合
     * */
    @Getter
    @Setter
    @JsonProperty("resultEnumInfoList")
    private List<ResultEnumInfo> resultEnumInfoList = new ArrayList<>();
}
