/*
 * Switches one entity between enabled and disabled as soon as it is constructed, since the
 * constructor calls execute. It retrieves the entity by ID and collects its properties of the
 * IIsEnabled and IIsEnabledInfo UDT types through CmpUtil, requiring exactly one. It then either
 * sets the IIsEnabled value in place or submits a modify change for IIsEnabledInfo that also
 * stamps lastModifiedTime. Requesting the state the data already has throws a warning.
 */
package com.caldanor.edp.common.component.switch_;

import com.caldanor.edp.bef.api.be.IBEManager;
import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.api.exceptions.BefException;
import com.caldanor.edp.bef.entity.exception.ExceptionLevel;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.isenabled.entity.IIsEnabled;
import com.caldanor.edp.common.commonudt.isenabled.entity.IsEnabledEnum;
import com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.entity.IIsEnabledInfo;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.common.Dto.Tuple2;

import io.iec.edp.caf.boot.context.CAFContext;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 启用/停用 通用
 *
 */
public class SwitchCommon {
  private final String dataId;
  private final IsEnabledEnum isEnable;

  private final IBEManagerContext context;

  private final String propName;

  public SwitchCommon(IBEManagerContext context, String dataId, IsEnabledEnum isEnabled, String propertyName) {
    this.dataId = dataId;
    this.isEnable = isEnabled;
    this.context = context;
    this.propName = propertyName;
    // Running the work here means creating the object is the operation itself; callers need not
    // keep the instance.
    execute();
  }

  protected void execute() {
    IBEManager BEManager = context.getBEManager();
    IEntityData entityData = BEManager.retrieve(this.dataId).getData();

    if (entityData == null) {
      throw new BefException("520", "当前数据不存在!", null, ExceptionLevel.Error);
    }
    List<Class> ls = Arrays.asList(IIsEnabledInfo.class, IIsEnabled.class);
    // Keys are the UDT interface class names, so there is at most one entry per type.
    HashMap<String, Tuple2<Object>> maps = CmpUtil.setPropertyName(this.propName).getTargatPropertyInfo2(entityData, ls);


    // This must come before the branches, because with exactly one entry only one of them runs. An
    // entity carrying both types gives two entries and is rejected.
    isMeetUdtCountRule(maps);

    if (maps.containsKey(IIsEnabled.class.getName())) {
      makeIsEnabledValue(maps);
    }
    if (maps.containsKey(IIsEnabledInfo.class.getName())) {
      makeIsEnabledInfoValue(entityData, maps);

    }


  }


  private <T> void makeIsEnabledInfoValue(IEntityData data, HashMap<String, Tuple2<T>> udts) {
    Tuple2<IIsEnabledInfo> isEnabledInfo = (Tuple2<IIsEnabledInfo>) udts.get(IIsEnabledInfo.class.getName());
    // The requested state and the stored state are compared by their values, since their enum
    // types differ.
    if (isEnabledInfo.item1.getIsEnabled().getValue().equals(isEnable.getValue())) {
      throw new BefException("520", "当前数据状态无需变更!", null, ExceptionLevel.Warning);
    }

    ModifyChangeDetail change = new ModifyChangeDetail(data.getID());
    ValueObjModifyChangeDetail nestedChange = new ValueObjModifyChangeDetail();
    // Maps the requested state onto the nested UDT's own enum of the same name.
    if (this.isEnable.equals(IsEnabledEnum.Enable)) {
      nestedChange.getPropertyChanges().put("IsEnabled", com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.entity.IsEnabledEnum.Enable);
    }
    if (this.isEnable.equals(IsEnabledEnum.Disable)) {
      nestedChange.getPropertyChanges().put("IsEnabled", com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.entity.IsEnabledEnum.Disable);
    }
    nestedChange.getPropertyChanges().put("lastModifiedTime", Date.from(CAFContext.current.getCurrentDateTime().toInstant()));
    // The nested change is keyed by the UDT property name, so the modify updates only that
    // property's IsEnabled and lastModifiedTime.
    change.getPropertyChanges().put(isEnabledInfo.item0, nestedChange);


    context.getBEManager().modify(change);
  }

  private <T> void makeIsEnabledValue(HashMap<String, Tuple2<T>> udts) {

    Tuple2<IIsEnabled> isEnabled = (Tuple2<IIsEnabled>) udts.get(IIsEnabled.class.getName());
    if (isEnabled.item1.getIsEnabled().getValue().equals(isEnable.getValue())) {
      throw new BefException("520", "当前数据状态无需变更!", null, ExceptionLevel.Warning);
    }
    // Unlike the IIsEnabledInfo path, no change set is built; the new state is written directly on
    // the retrieved value.
    isEnabled.item1.setIsEnabled(this.isEnable);

  }


  private void isMeetUdtCountRule(HashMap<String, Tuple2<Object>> maps) {
    if (maps.size() == 0) {
      throw new BefException("520", "当前没有停用启用时间相关udt,请检查！", null, ExceptionLevel.Warning);
    }
    if (maps.size() > 1) {
      throw new BefException("520", "当前BE停用启用UDT超出限制，请检查!", null, ExceptionLevel.Warning);
    }
  }


}
