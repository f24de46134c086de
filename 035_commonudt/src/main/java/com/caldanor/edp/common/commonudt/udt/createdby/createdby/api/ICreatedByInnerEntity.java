/*
 * Empty interface mixed into ICreatedByentity; it declares no members.
 */
package com.caldanor.edp.common.commonudt.udt.createdby.createdby.api;

public interface ICreatedByInnerEntity {

}
