/*
 * Groups a business type's id, code, name and map type with its lists of business-object links and
 * metadata links.
 */
package com.caldanor.edp.metadata.businesstype.api.entity;

import java.util.List;

import lombok.Data;

@Data
public class MdBizTypeMappingDto {
    private String bizTypeId;

    private String bizTypeCode;

    private String bizTypeName;

    private MdBizMapType mdBizMapType;

    private List<GspBoBizTypeMapping> boBizTypeMappings;

    private List<GspMdBizTypeMapping> mdBizTypeMappings;
}
