/*
 * Empty manager interface for Name; INameService extends it and adds nothing.
 */
package com.caldanor.edp.common.commonudt.name.api;

public interface INameBEManager{

}
