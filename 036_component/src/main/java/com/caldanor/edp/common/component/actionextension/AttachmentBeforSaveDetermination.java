/*
 * Commits the attachment documents referenced by a row's attachment properties into formal storage
 * and removes the documents of the original data, choosing the work by change type. Added commits
 * the current ids, Modify commits the current ids and then removes the ids read from the original
 * data, and Deleted removes the original ids. Every storage call is made only after null and empty
 * ids are filtered out. The rootId field is shared by all three paths: it starts from
 * RootId.getRootId() and, when still null, is filled by setRootID from the first id's metadata.
 */
package com.caldanor.edp.common.component.actionextension;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.bef.spi.action.determination.AbstractDetermination;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.Util;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.udt.attachmentinfo.attachmentinfo.entity.IAttachmentInfo;
import com.caldanor.edp.common.component.attachment.CmpFormDocStorageService;
import com.caldanor.edp.common.component.attachment.RootId;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.common.Dto.Tuple2;
import com.caldanor.edp.svc.document.storage.api.FormDocStorageService;
import com.caldanor.edp.svc.document.storage.entity.GspDocOperatingModes;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.jetbrains.annotations.Nullable;

/**
 * 上传附件的确定型动作
 */
public class AttachmentBeforSaveDetermination extends AbstractDetermination {
    /**
     * The nodeCode argument is not kept; construction is the same as with the two-argument form.
     */
    public AttachmentBeforSaveDetermination(IDeterminationContext ctx, IChangeDetail change, String nodeCode) {
        this(ctx, change);
    }
    /**
     * Because setRootID only fills this when it is null, a non-null value from RootId.getRootId()
     * is used for every storage call of this instance.
     */
    private String rootId = RootId.getRootId();
    private final FormDocStorageService formDocStorageService = CmpFormDocStorageService.get();
    public AttachmentBeforSaveDetermination(IDeterminationContext ctx, IChangeDetail change) {
        super(ctx, change);
    }
    /**
     * Change types other than Added, Modify and Deleted fall out of the switch and do nothing.
     */
    public void execute(){
        switch (getChange().getChangeType()){
            case Added:{
                attachAddHandle();
                break;
            }
            case Modify:{
                attachModifyHandle();
                break;
            }
            case Deleted:{
                attachDeleteHandle();
                break;
            }
        }

    }
    //上传附件修改附件
    void attachModifyHandle(){
        // Null means there is no current data, no attachment property, or the change touches none
        // of them; null and empty ids are skipped by the commit.
        List<String> attaUdtMatadataIds = getCurrentAttachIds();
        if(attaUdtMatadataIds == null)
            return;
        attaUdtMatadataIds = attaUdtMatadataIds.stream().filter(item-> item!=null && !"".equals(item)).collect(Collectors.toList());

        // An empty list skips only the commit, so the removal of the original ids below still runs
        // for a modified row.
        if(!attaUdtMatadataIds.isEmpty()){
            setRootID(attaUdtMatadataIds);
            formDocStorageService.commit(attaUdtMatadataIds, rootId);
        }
        // Without original data there is nothing to remove, so the method ends after the commit.
        IEntityData odata = getContext().getOriginalData();
        if(odata == null) return;
        // The change is passed together with the original data, so CmpUtil chooses which
        // attachment properties to read from both of them.
        List<Tuple2<IAttachmentInfo>> infos = CmpUtil.getPropertyInfosFromData(getChange(), odata, IAttachmentInfo.class);
        if(infos==null||infos.size()<=0)return;
        List<String> oldIds = infos.stream().map(i-> i.item1.getAttachmentId()).filter(item-> item!=null && !"".equals(item)).collect(Collectors.toList());
        if(oldIds.isEmpty()) return;
        setRootID(oldIds);
        // Old documents are removed in Formal mode under the same rootId that was used for the
        // commit, once that rootId has been set.
        formDocStorageService.removeDocList(oldIds, GspDocOperatingModes.Formal, rootId);
    }

    /**
     * Precondition: the list is non-empty, because the first element is read. Example: with rootId
     * null and metadata for the first id reporting root "r1", rootId becomes "r1"; if that
     * metadata is null, rootId becomes "default-root".
     */
    private void setRootID(List<String> attaUdtMatadataIds){
        if(rootId == null){
            {
                if(CmpFormDocStorageService.get().getMetadataInfo(attaUdtMatadataIds.get(0))!=null)
                    rootId = CmpFormDocStorageService.get().getMetadataInfo(attaUdtMatadataIds.get(0)).getRootId();
            }
            if(rootId == null){
                rootId = "default-root";
            }
        }
    }
    @Nullable
    void attachAddHandle(){
        // Null here ends the add path at once, so nothing is committed.
        List<String> attaUdtMatadataIds = getCurrentAttachIds();
        if(attaUdtMatadataIds == null)
            return;
        attaUdtMatadataIds = attaUdtMatadataIds.stream().filter(item-> item!=null && !"".equals(item)).collect(Collectors.toList());
        // When every id is null or empty, the storage service is not called.
        if(attaUdtMatadataIds.isEmpty())
            return;
        setRootID(attaUdtMatadataIds);
        formDocStorageService.commit(attaUdtMatadataIds, rootId);
    }
    //上传附件删除附件
    void attachDeleteHandle(){
        // Deletion works only from the original data, because a deleted row has no current values
        // to read.
        IEntityData odata = getContext().getOriginalData();
        List<Tuple2<IAttachmentInfo>> infos = CmpUtil.getPropertyInfosFromData(odata, IAttachmentInfo.class);
        List<String> attachIds = infos.stream().map(i -> i.item1.getAttachmentId()).filter(item-> item!=null && !"".equals(item)).collect(Collectors.toList());
        // The check runs after filtering, so a row whose attachment properties all hold null or
        // empty ids ends here without calling storage.
        if(attachIds == null || attachIds.size() <=0 || attachIds.get(0) == null) return;
        setRootID(attachIds);
        formDocStorageService.removeDocList(attachIds, GspDocOperatingModes.Formal, rootId);
    }

    /**
     * 变更涉及附件属性时，获取所有附件属性的属性值里的id
     */
    @Nullable
    List<String> getCurrentAttachIds(){
        IEntityData data = getContext().getCurrentData();
        if(data == null)
            return null;
        List<Tuple2<IAttachmentInfo>> tuple2 = CmpUtil.getPropertyInfosFromData(data, IAttachmentInfo.class);
        // The names in item0 are the attachment property names, and they are used only to test
        // whether the change touches any of them.
        String[] names = tuple2.stream().map(i-> i.item0).toArray(String[]::new);
        if(names == null || names.length <=0)
            return null;
        if(!Util.containsAny(getChange(),Arrays.asList(names)))
            return null;
        // Ids are returned unfiltered and may include null or empty strings, so each caller
        // filters them before using them.
        return tuple2.stream().map(i-> i.item1.getAttachmentId()).collect(Collectors.toList());
    }


}
