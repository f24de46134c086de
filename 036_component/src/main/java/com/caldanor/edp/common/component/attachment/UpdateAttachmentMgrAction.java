/*
 * Refills the attachment field of one existing entity node with the storage metadata of a single
 * attachment id. The constructor resolves that attachment's root id, failing when the metadata is
 * missing, and publishes it through RootId. execute checks that the id is non-empty, loads the
 * target node, fetches metadata under the root id, fills the field through
 * BatchUploadAttachmentMgrAction.getPropertyInfo and retrieves again. Unlike the batch action, no
 * new node is created and no result is set.
 */
package com.caldanor.edp.common.component.attachment;

import com.caldanor.edp.bef.api.be.IBEManager;
import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.spi.action.AbstractManagerAction;
import com.caldanor.edp.caf.db.dbaccess.DataValidator;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.udt.attachmentinfo.attachmentinfo.entity.IAttachmentInfo;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.svc.document.storage.api.FormDocStorageService;
import com.caldanor.edp.svc.document.storage.entity.GspDocMetadata;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Optional;

public class UpdateAttachmentMgrAction extends AbstractManagerAction<IEntityData> {

    /**
     * Id of the single attachment whose metadata is written into the node.
     */
    private final String matadataId;

    private final String rootId;

    private final List<String> nodeCodes;

    /**
     * Hierarchy id path to the target; when nodeCodes is empty its first entry is the id of the
     * root node to update.
     */
    private final List<String> hiretryIds;

    private final FormDocStorageService formDocStorageService;

    private String propName;


    public UpdateAttachmentMgrAction(IBEManagerContext context, AttachInfo updateInfo){
        super(context);
        // hiretryIds and matadataId must be set before getRootId, which reads matadataId.
        this.hiretryIds = updateInfo.getHiretryIds();
        this.matadataId = updateInfo.getAttachmentId();
        String rID = getRootId();
        // Covers metadata that exists but has a null root id; missing metadata already threw in
        // getRootId.
        this.rootId = rID == null ? "default-root" : rID;
        RootId.setRootId(this.rootId);
        this.nodeCodes = updateInfo.getNodeCodes();
        formDocStorageService = CmpFormDocStorageService.get();
    }

    public UpdateAttachmentMgrAction(IBEManagerContext context, AttachInfo updateInfo, String propertyName){
        this(context,updateInfo);
        this.propName = propertyName;
    }

    /**
     * Only null is rejected here; the empty-string check happens in execute. Missing metadata is
     * reported as not found.
     */
    private String getRootId(){
        if(matadataId == null){
            throw new RuntimeException("传入附件ID为空，请检查是否上传成功。");
        }
        return Optional.ofNullable(CmpFormDocStorageService.get().getMetadataInfo(matadataId))
                .orElseThrow(() -> new RuntimeException("没有获取到附件服务器上的附件信息！"))
                .getRootId();
    }

    @Override
    public void execute(){
        IBEManager manager = getBEManagerContext().getBEManager();
        DataValidator.checkForEmptyString(matadataId, "matadataId");
        IEntityData nodeData = getTargetEntityData(manager, nodeCodes, hiretryIds);
        GspDocMetadata metadata = formDocStorageService.getMetadata(matadataId,rootId);
        if(metadata == null){
            throw new RuntimeException("没有获取到附件服务器上的附件信息！");
        }
        // Shares the batch action's lookup, so propName selects the field the same way and an
        // unmatched name throws the same error.
        IAttachmentInfo info = BatchUploadAttachmentMgrAction.getPropertyInfo(manager,nodeData,propName);
        info.setAttachmentId(metadata.getId());
        info.setFileName(metadata.getFileName());
        info.setFileCreateTime(Date.from(metadata.getCreatedTime().toInstant()));
        info.setFileSize(new BigDecimal(metadata.getDocSize()));
        // Root updates retrieve by the node's own id, child updates by the first hierarchy id, as
        // in the batch action.
        if(nodeCodes.isEmpty()){
            doRetrieve(manager, nodeData.getID(), new RetrieveParam());
        }else {
            doRetrieve(manager,hiretryIds.get(0),new RetrieveParam());
        }

    }

    private IEntityData getTargetEntityData(IBEManager manager, List<String> nodeCodes, List<String> hierachyIds) {
        IEntityData nodeData = null;
        if (nodeCodes.isEmpty()) {
            // Existing root data is loaded by the first hierarchy id rather than created as in the
            // batch action.
            nodeData = manager.retrieve(hierachyIds.get(0)).getData();
        }
        else {
            // Node codes pass through CmpUtil.convertNodes before the child retrieve along the
            // hierarchy path.
            List ids = CmpUtil.convertNodes(getBEManagerContext(), nodeCodes);
            nodeData = manager.retrieveChild(ids, hierachyIds,new RetrieveParam()).getData();
        }

        return nodeData;
    }

    private void doRetrieve(IBEManager manager, String id, RetrieveParam retrieveParam) {
        manager.retrieve(id, retrieveParam);
    }

    private void doRetrieveChild(IBEManager manager, List<String> nodeCodes, List<String> hiretryIds, RetrieveParam retrieveParam) {
        manager.retrieveChild(nodeCodes, hiretryIds, retrieveParam);
    }
}
