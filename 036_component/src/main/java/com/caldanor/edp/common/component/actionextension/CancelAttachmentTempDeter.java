/*
 * Cancels the temporary attachment documents referenced by an added or modified row through the
 * storage service's cancel call. For Added, the ids come from all attachment properties of the
 * added entity data. For Modify, they come from the current values of the changed properties that
 * hold an IAttachmentInfo. The rootId starts from RootId.getRootId() and is replaced by setRootID
 * using an id's metadata. The storage service is static, so all instances share it.
 */
package com.caldanor.edp.common.component.actionextension;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.bef.spi.action.determination.AbstractDetermination;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ChangeType;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.udt.attachmentinfo.attachmentinfo.entity.IAttachmentInfo;
import com.caldanor.edp.common.component.attachment.CmpFormDocStorageService;
import com.caldanor.edp.common.component.attachment.RootId;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.common.Dto.Tuple2;
import com.caldanor.edp.svc.document.storage.api.FormDocStorageService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class CancelAttachmentTempDeter extends AbstractDetermination {
    /**
     * The change is kept in a field so that execute can return early when it is null.
     */
    private final IChangeDetail changeDetail;

    public CancelAttachmentTempDeter(IDeterminationContext ctx, IChangeDetail change, String nodeCod) {
        this(ctx, change);
        propName = nodeCod;
    }

    public CancelAttachmentTempDeter(IDeterminationContext ctx, IChangeDetail change) {
        super(ctx, change);
        changeDetail = change;
    }

    //region get set Root设置
    private String rootId = RootId.getRootId();

    //endregion
    private static final FormDocStorageService formDocStorageService = CmpFormDocStorageService.get();

    private String propName;

    @Override
    public void execute() {
        if (changeDetail == null) {
            return;
        }
        ChangeType type = changeDetail.getChangeType();
        // Modify has no break and falls into default, which only returns after the modify handling
        // has run.
        switch (type) {
            case Added: {
                addedSituationHandle();
                break;
            }
            case Modify: {
                modifiedSituationHandle();
            }
            default:
                return;
        }
    }

    //region get set Root设置
    private void setRootID(String attaUdtMatadataId) {
        if (attaUdtMatadataId == null) {
            return;
        }
        // The metadata of the given id is looked up on every call, and its root id is the
        // candidate that replaces rootId.
        String rid = CmpFormDocStorageService.get().getMetadataInfo(attaUdtMatadataId).getRootId();
        // Example: with rootId "A" and rid "B", rootId becomes "B". With rootId null and rid equal
        // to RootId.getRootId() ignoring case, rootId stays null and then takes the fallback
        // below.
        if (rootId != null || !RootId.getRootId().equalsIgnoreCase(rid)) {
            rootId = rid;
        }
        if (rootId == null) {
            rootId = "default-root";
        }
    }
    //endregion
    private void addedSituationHandle() {
        IEntityData data = CmpUtil.as(changeDetail, AddChangeDetail.class).getEntityData();
        List<String> ids = getAttachmentId(data);
        // Stops when there is no attachment property or every id is null.
        if (ids == null || ids.stream().allMatch(Objects::isNull)) return;
        // Only the first non-null id chooses the root, but cancel is given the whole list, null
        // entries included.
        setRootID(ids.stream().filter(Objects::nonNull).findFirst().get());
        formDocStorageService.cancel(ids, rootId);
    }

    private void modifiedSituationHandle() {
        ModifyChangeDetail md = CmpUtil.as(changeDetail, ModifyChangeDetail.class);
        // The keys of the property change map are the names of the changed properties, and their
        // values are read below from the current data rather than from this map.
        Map<String, Object> map = md.getPropertyChanges();

        IEntityData currentData = getContext().getCurrentData();
        List<String> ids = new ArrayList<>();
        map.keySet().forEach(i -> {
            Object obj = currentData.getValue(i);
            if(obj == null) return;
            if (obj instanceof IAttachmentInfo) {
                String id = CmpUtil.as(obj, IAttachmentInfo.class).getAttachmentId();
                // setRootID runs for each attachment id found, so the root chosen for the last one
                // is the root used for the cancel.
                setRootID(id);
                ids.add(id);

            }
        });
        // If no changed property holds an attachment, the storage service is not called.
        if (ids == null || ids.size() <= 0) return;
        formDocStorageService.cancel(ids, rootId);
    }

    /**
     * Returns null when the data has no attachment properties; otherwise it returns one id per
     * property, nulls included.
     */
    private List<String> getAttachmentId(IEntityData data) {
        List<Tuple2<IAttachmentInfo>> infos = CmpUtil.getPropertyInfosFromData(data, IAttachmentInfo.class);
        if (infos == null || infos.size() <= 0) return null;
        List<String> ids = infos.stream().map(i -> {
            return i.item1.getAttachmentId();
        }).collect(Collectors.toList());
        if (ids.size() <= 0) return null;
        return ids;
    }
}
