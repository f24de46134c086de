package com.caldanor.edp.cef.api.association;

/**
 * Base of the association kinds (many-to-one, one-to-many) between entity nodes.
 */
public class CefBaseAssociation {
}
