/*
 * Looks up MdBizTypeMappingService in the Spring context on each call and returns it; no instance
 * is kept here.
 */
package com.caldanor.edp.bif.runtime.adapter;

import com.caldanor.edp.metadata.businesstype.api.MdBizTypeMappingService;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

public class LcmServiceManager {

  public final static MdBizTypeMappingService getMdBizTypeMappingService() {
    return SpringBeanUtils.getBean(MdBizTypeMappingService.class);
  }

}
