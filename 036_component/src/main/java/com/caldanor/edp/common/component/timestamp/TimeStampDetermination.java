/*
 * Stamps the administrative-info fields of an entity when it is added or modified: creator, last
 * changer and their times. The time is cached under cmp_timespankey in the BEF call context, so
 * entities stamped within one call context share one timestamp. A Modify is skipped when
 * CmpUtil.checkVersionAndParentChange returns true. Stamping happens only when CmpUtil can read an
 * IAdministrativeInfo property from the current data.
 */
package com.caldanor.edp.common.component.timestamp;

import com.caldanor.edp.bef.api.action.IBefCallContext;
import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.bef.spi.action.determination.AbstractDetermination;
import com.caldanor.edp.cef.api.RefObject;
import com.caldanor.edp.cef.entity.changeset.ChangeType;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.administrativeinfo.entity.IAdministrativeInfo;
import com.caldanor.edp.common.component.common.CmpUtil;

import io.iec.edp.caf.boot.context.CAFContext;

import java.util.Date;

public class TimeStampDetermination extends AbstractDetermination {
    private String propName;
    /**
     * The call-context key under which the shared stamp time is cached.
     */
    private final String timeSpanKey = "cmp_timespankey";
    private final IDeterminationContext context;

    /**
     * An out-parameter holder that tryGetData fills with the cached time.
     */
    RefObject<Date> dateRefObject = new RefObject<Date>(null);
    /**
     * The change viewed as a ModifyChangeDetail through CmpUtil.as; only the Modify branch of
     * execute reads it.
     */
    private final ModifyChangeDetail MCDetail;

    public Date getDateTime() {

        // The time is set at most once per call context unless the cached value is null or the
        // epoch; every call then returns the stored value.
        IBefCallContext ctx = context.getBEContext().getCallContext();
        if (!ctx.containsKey(timeSpanKey)) {
            if (CAFContext.current.getCurrentDateTime() == null) {
                throw new RuntimeException("未获取到当前登录时间！");
            }
            ctx.setData(timeSpanKey, Date.from(CAFContext.current.getCurrentDateTime().toInstant()));
        } else {
            ctx.tryGetData(timeSpanKey, dateRefObject);
            // A cached null or epoch (new Date(0)) counts as unset and is replaced by the current
            // time.
            if (dateRefObject.argvalue == null || new Date(0).equals(dateRefObject.argvalue)) {
                if (CAFContext.current.getCurrentDateTime() == null) {
                    throw new RuntimeException("未获取到当前登录时间！");
                }
                ctx.setData(timeSpanKey, Date.from(CAFContext.current.getCurrentDateTime().toInstant()));
            }
        }
        return (Date) ctx.getData(timeSpanKey);
    }

    public TimeStampDetermination(IDeterminationContext context, IChangeDetail change) {
        super(context, change);
        this.context = context;
        MCDetail = CmpUtil.as(change, ModifyChangeDetail.class);
    }

    public TimeStampDetermination(IDeterminationContext context, IChangeDetail change, String propertyName) {
        this(context, change);
        this.propName = propertyName;
    }


    @Override
    public void execute() {

        // Deleted and any other change types leave the data unchanged.
        switch (getChange().getChangeType()) {
            case Added:
                this.IsUpdateTimeStampByChangeType(ChangeType.Added);
                break;
            case Modify:
                // A Modify returns without stamping when this check is true for the modify detail.
                if (CmpUtil.checkVersionAndParentChange(MCDetail, getContext())) {
                    return;
                }
                this.IsUpdateTimeStampByChangeType(ChangeType.Modify);
        }
    }

    private void IsUpdateTimeStampByChangeType(ChangeType type) {
        if (IsUseTimeStamp()) {
            updateTimeStamp(type);
        }
    }

    /**
     * Throws rather than stamping a null or empty user name.
     */
    private String getUserName() {
        String userName = CAFContext.current.getCurrentSession().getUserName();
        if (userName == null || "".equals(userName)) {
            throw new RuntimeException("未获取到当前登录用户名称！");
        }
        return userName;
    }

    // 能取到管理信息字段即视为启用时间戳
    private boolean IsUseTimeStamp() {
        IEntityData data = getContext().getCurrentEntityData();

        boolean isUseTimeStamp;
        // Any RuntimeException from the lookup means the data has no administrative-info property,
        // so stamping is off. The same lookup runs again in updateTimeStamp.
        try {
            CmpUtil.setPropertyName(propName).getPropertyInfoByInvoke2(data, IAdministrativeInfo.class);
            isUseTimeStamp = true;
        } catch (RuntimeException e) {
            isUseTimeStamp = false;
        }
        return isUseTimeStamp;
    }

    private void updateTimeStamp(ChangeType type) {
        IEntityData data = getContext().getCurrentEntityData();

        // With the two-argument constructor propName stays null and is passed to
        // CmpUtil.setPropertyName as null.
        IAdministrativeInfo info = CmpUtil.setPropertyName(propName).getPropertyInfoByInvoke2(data, IAdministrativeInfo.class);
        if (info != null) {
            switch (type) {
                case Added: //for ADDed
                    // Both getDateTime calls return the cached call-context value, so CreatedOn
                    // equals LastChangedOn.
                    info.setCreatedBy(getUserName());
                    info.setLastChangedBy(getUserName());
                    info.setCreatedOn(getDateTime());
                    info.setLastChangedOn(getDateTime());
                    break;
                case Modify: //for MODIFY
                    // An empty creator together with an epoch creation time is treated as never
                    // stamped. That branch fills the creation fields as well as the change fields.
                    if (CmpUtil.strIsNullOrEmpty(info.getCreatedBy()) && new Date(0).equals(info.getCreatedOn())) {
                        info.setCreatedBy(getUserName());
                        info.setLastChangedBy(getUserName());
                        info.setCreatedOn(getDateTime());
                        info.setLastChangedOn(getDateTime());
                    } else {
                        // A row that already has a creator keeps it; only the change fields move.
                        info.setLastChangedBy(getUserName());
                        info.setLastChangedOn(getDateTime());
                    }
                    break;
            }
        }
    }
}
