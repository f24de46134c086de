package com.caldanor.edp.qdp.api.queryresult;

/**
 * One entry of a result enumeration; its callers hold it in a list only.
 */
public class ResultEnumInfo {
}
