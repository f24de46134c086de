/*
 * The values of ExternalParameter.srcType, which starts as Custom until it is set.
 */
package com.caldanor.edp.qdp.api.parameter;

public enum SrcType {
    Custom,
    DataSrc
}
