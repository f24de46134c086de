/*
 * Contract for getting IFSManager instances by a VO id, or by browerId and processCode, plus
 * connect calls that return a String.
 */
package com.caldanor.edp.bff.api.manager;

public interface IFSManagerFactory {
    IFSManager getFSManager(String voId);

    IFSManager getFSManagerByVOId(String voId);

    IFSManager getFSManagerByVOIDIgnoreProcessCode(String voId);

    String connect(String processCode, String browerId);

    String connect(String processCode);

    IFSManager getFSManager(String browerId, String processCode);



}
