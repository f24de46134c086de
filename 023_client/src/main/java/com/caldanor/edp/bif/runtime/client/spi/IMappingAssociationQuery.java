/*
 * Lookup contract with three queries, each taking its own argument type. The first returns a
 * single CanTrackingInfo, and the other two return lists of DownBillInfo and UpBillInfo.
 */
package com.caldanor.edp.bif.runtime.client.spi;

import com.caldanor.edp.bif.runtime.tracking.CanTrackingInfo;
import com.caldanor.edp.bif.runtime.tracking.DownBillInfo;
import com.caldanor.edp.bif.runtime.tracking.GetBillsInfoArgs;
import com.caldanor.edp.bif.runtime.tracking.GetDownBillsInfoArgs;
import com.caldanor.edp.bif.runtime.tracking.GetUpBillsInfoArgs;
import com.caldanor.edp.bif.runtime.tracking.UpBillInfo;

import java.util.List;

public interface IMappingAssociationQuery {
  CanTrackingInfo getFirstBillInfo(GetBillsInfoArgs args);

  List<DownBillInfo> getDownBillsInfo(GetDownBillsInfoArgs args);

  List<UpBillInfo> getUpBillsInfo(GetUpBillsInfoArgs args);
}
