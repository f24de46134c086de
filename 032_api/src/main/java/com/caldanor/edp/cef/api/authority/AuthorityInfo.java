package com.caldanor.edp.cef.api.authority;

/**
 * A data-permission filter of a query.
 */
public class AuthorityInfo {
}
