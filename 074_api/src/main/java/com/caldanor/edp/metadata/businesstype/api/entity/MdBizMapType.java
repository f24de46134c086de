/*
 * Tells whether a business type links to metadata or to business objects.
 */
package com.caldanor.edp.metadata.businesstype.api.entity;

public enum MdBizMapType {
    Metadata,BusinessObject
}
