/*
 * Name service interface; it inherits INameBEManager and declares nothing itself.
 */
package com.caldanor.edp.common.commonudt.name.api;

public interface INameService extends INameBEManager {
}
