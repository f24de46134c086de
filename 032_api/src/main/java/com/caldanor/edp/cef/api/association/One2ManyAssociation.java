/*
 * A one-to-many association subtype that adds no members of its own to CefBaseAssociation.
 */
package com.caldanor.edp.cef.api.association;

public class One2ManyAssociation extends CefBaseAssociation {
}
