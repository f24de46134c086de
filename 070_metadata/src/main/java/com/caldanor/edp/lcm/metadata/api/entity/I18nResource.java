/*
 * Wraps one collection of string resource items; Lombok generates its accessors.
 */
package com.caldanor.edp.lcm.metadata.api.entity;

import lombok.Data;

/**
 * 元数据的国际化资源
 */
@Data
public class I18nResource {
    private I18nResourceItemCollection stringResources;
}
