/*
 * Creates one new entity node for each requested attachment and fills its attachment field from
 * the metadata the document storage service holds for that id. The constructor resolves a root id
 * from the first attachment and publishes it through RootId. execute then fetches metadata for all
 * ids under that root and rejects the whole call if any id is absent. For each id it builds a node
 * with makeTargetNodeData, fills the field found by getPropertyInfo, retrieves and collects the
 * node as the action result. getPropertyInfo is also used by UpdateAttachmentMgrAction.
 */
package com.caldanor.edp.common.component.attachment;

import com.caldanor.edp.bef.api.be.IBEManager;
import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.engine.api.IEngineBEManager;
import com.caldanor.edp.bef.spi.action.AbstractManagerAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.spi.entity.resourceInfo.EntityResInfo;
import com.caldanor.edp.common.commonudt.udt.attachmentinfo.attachmentinfo.entity.IAttachmentInfo;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.svc.document.storage.api.FormDocStorageService;
import com.caldanor.edp.svc.document.storage.entity.GspDocMetadata;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 表单批量附件action，根据附件服务器上的附件信息为每个附件新建节点数据并填充附件字段
 */
public class BatchUploadAttachmentMgrAction extends AbstractManagerAction<ArrayList<IEntityData>> {

	/**
	 * Root id of the first attachment, looked up when the action is built and also stored in the
	 * process-wide RootId holder.
	 */
	private final String roodId;

	/**
	 * Attachment ids to upload; duplicates are kept, so an id listed twice yields two nodes in
	 * execute.
	 */
	private final List<String> attachmentIds;

	/**
	 * Node codes of the target child path; an empty list means new nodes are created at the root.
	 */
	private final List<String> nodeCodes;

	/**
	 * Hierarchy id path passed to retrieveDefaultChild; its first entry is also retrieved after
	 * each child node is filled.
	 */
	private final List<String> hiretryIds;

	private final FormDocStorageService formDocStorageService;

	/**
	 * Optional property name choosing which attachment field to fill; null or empty picks the
	 * first attachment field found.
	 */
	private String propName;


	/**
	 * 创建BatchUploadAttachmentMgrAction
	 *
	 * @param context 当前操作的Manager上下文
	 * @param uploadInfo 上传附件所需要的参数信息
	 */

	public BatchUploadAttachmentMgrAction(IBEManagerContext context, AttachInfo uploadInfo){
		super(context);

		this.attachmentIds = uploadInfo.getAttachmentIds();
		// Must run after attachmentIds is assigned, because getRootId reads it; the value is kept
		// locally and also stored in the RootId holder.
		String rootId = getRootId();
		// Covers metadata that exists but carries a null root id; missing metadata already yields
		// default-root in getRootId.
		this.roodId = rootId != null ? rootId : "default-root";
		// RootId is a static holder, so readers see the root id of whichever action was
		// constructed last.
		RootId.setRootId(this.roodId);
		this.nodeCodes = uploadInfo.getNodeCodes();
		this.hiretryIds = uploadInfo.getHiretryIds();
		this.formDocStorageService = CmpFormDocStorageService.get();
	}


	/**
	 * 创建BatchUploadAttachmentMgrAction
	 *
	 * @param context 当前操作的Manager上下文
	 * @param uploadInfo 上传附件所需要的参数信息
	 * @param propertyName 根据传入属性名称为动态属性赋值
	 */
	public BatchUploadAttachmentMgrAction(IBEManagerContext context, AttachInfo uploadInfo,String propertyName){
		this(context,uploadInfo);
		this.propName = propertyName;
	}

	/**
	 * Throws when no ids were given; only the first id's metadata is consulted, and its root is
	 * then used to fetch every id's metadata in execute.
	 */
	private String getRootId(){
		if(attachmentIds == null || attachmentIds.isEmpty()){
			throw new RuntimeException("传入附件ID为空，请检查是否上传成功。");
		}
		if(CmpFormDocStorageService.get().getMetadataInfo(attachmentIds.get(0))==null){
			return "default-root";
		}
        return CmpFormDocStorageService.get().getMetadataInfo(attachmentIds.get(0)).getRootId();
	}


	/**
	 * 方法执行
	 */
	@Override
	public void execute(){
		if(attachmentIds.isEmpty()){
			throw new IllegalArgumentException(String.format("附件：参数为空。请检查。"));
		}
		List<GspDocMetadata> metadata = formDocStorageService.getMetadataList(attachmentIds,roodId);
		if(metadata.isEmpty()){
			throw new RuntimeException("未在附件服务器上获取附件信息。请确认附件上传是否成功");
		}
		// Any requested id without metadata aborts the batch before a node is created; e.g. ids
		// [a,b] with metadata only for a gives missing [b].
		List<String> missingIds = getMissingIds(attachmentIds,metadata.stream().map(i -> i.getId()).collect(Collectors.toList()));
		if(!missingIds.isEmpty()){
			throw new RuntimeException(String.format("传入的附件Id：%s为存在不存在",listToString(missingIds)));
		}
		IBEManager manager = getBEManagerContext().getBEManager();
		ArrayList<IEntityData> curNodeDatas = new ArrayList<>();
		// Metadata is walked first, so nodes follow the storage service's order, and each matching
		// requested id, repeats included, adds a separate node.
		for (GspDocMetadata dt : metadata) {
			for(String id:attachmentIds){
				if(id.equals(dt.getId())){
					IEntityData edt = makeTargetNodeData(manager, nodeCodes, hiretryIds);
					IAttachmentInfo attachInfo = getPropertyInfo(manager,edt, propName);
					attachInfo.setAttachmentId(dt.getId());
					attachInfo.setFileName(dt.getFileName());
					attachInfo.setFileCreateTime(Date.from(dt.getCreatedTime().toInstant()));
					attachInfo.setFileSize(new BigDecimal(dt.getDocSize()));
					curNodeDatas.add(edt);
					// A root node is retrieved by its own new id; a child node by the first id of
					// the hierarchy path.
					if(nodeCodes.isEmpty()){
						doRetrieve(manager, edt.getID(), new RetrieveParam());
					}else {
						doRetrieve(manager,hiretryIds.get(0),new RetrieveParam());
					}
				}
			}
		}
		this.setResult(curNodeDatas);
	}

	//region 获取附件
	/**
	 * 获取数据中的附件字段，指定属性名时按属性名匹配，否则取第一个附件字段
	 */
	static <T> T getPropertyInfo(IBEManager manager,IEntityData data, String propName) {
		// Managers that are not engine managers are resolved through CmpUtil helpers, by label id
		// when a property name is given.
		if (!(manager instanceof IEngineBEManager)) {
			if (CmpUtil.strIsNullOrEmpty(propName)) {
				return (T) CmpUtil.getUtil().getPropertyInfoByInvoke2(data, IAttachmentInfo.class);
			}
			else {
				return (T) CmpUtil.getPropertyInfoByLableId(data, IAttachmentInfo.class, propName);
			}
		}

		// Engine managers are scanned property by property; with a name, the match ignores case
		// and the value must be an attachment, otherwise the first attachment-valued property
		// wins.
		for (String name : data.getPropertyNames()) {
			Object value = data.getValue(name);
			if (!CmpUtil.strIsNullOrEmpty(propName)) {
				if (propName.equalsIgnoreCase(name) && value instanceof IAttachmentInfo) {
					return (T) value;
				}
			}
			else {
				if (value instanceof IAttachmentInfo) {
					return (T) value;
				}
			}
		}

		// Reached when nothing matched, including an empty propName on data with no attachment
		// field.
		throw new CAFRuntimeException("", "5203", "解析运行未找到标签" + propName + "的字段！", null, ExceptionLevel.Warning, true);
	}

	//endregion

	//region 辅助方法
	/**
	 * 获取目标节点载体
	 *
	 * @param manager Manager
	 * @param nodeCodes 目标节点编号集合
	 * @param hiretryIds 当前节点ID和目标节点父子关系路径
	 * @return 目标节点载体
	 */
	private IEntityData makeTargetNodeData(IBEManager manager, List<String> nodeCodes, List<String> hiretryIds) {
		IEntityData nodeData = null;
		if (nodeCodes.isEmpty()) {
			nodeData = manager.retrieveDefault();
		}
		else {
			List<String> ids = new ArrayList<>();
			for (String i : nodeCodes) {
				// Each code gets its first letter upper-cased, then is replaced by the entity code
				// of its custom resource when that code is non-empty.
				String id = CmpUtil.prefixLetterToUper(i);
				EntityResInfo info = getBEManagerContext().getModelResInfo().getCustomResource(id);
				if (info != null && info.getEntityCode() != null && !info.getEntityCode().equals("")) {
					ids.add(info.getEntityCode());
					continue;
				}
				ids.add(id);
			}
			nodeData = manager.retrieveDefaultChild(ids, hiretryIds);
		}

		return nodeData;
	}

	/**
	 * 判断上传附件信息是否合法
	 *
	 * @param targetDatas 目标数据集合
	 * @param originDatas 附件服务器上的数据集合
	 * @return 目标数据中不在附件服务器数据内的附件ID
	 */
	private List<String> getMissingIds(List<String> targetDatas, List<String> originDatas) {
		if(targetDatas.isEmpty()){
			throw new RuntimeException("上传附件数据为空");
		}
		List<String> targetDatasCopy = new ArrayList<>(targetDatas);
		// removeAll drops every occurrence, so the result holds the requested ids with no
		// metadata, repeats included.
		targetDatasCopy.removeAll(originDatas);
		return targetDatasCopy;
	}

	/**
	 * 查询数据
	 *
	 * @param manager Manager
	 * @param id ID
	 * @param retrieveParam 查询参数
	 */
	private void doRetrieve(IBEManager manager, String id, RetrieveParam retrieveParam) {
		manager.retrieve(id, retrieveParam);
	}

	/**
	 * 数组转字符串
	 *
	 * @param excDatas 需要转化的List参数
	 * @return 以逗号连接的字符串
	 */
	private String listToString(List<String> excDatas){
		// Every item is followed by a comma, so [a,b] becomes a,b, with a trailing comma.
		StringBuilder stringBuilder = new StringBuilder();
		for (String item:excDatas){
			stringBuilder.append(item);
			stringBuilder.append(",");
		}
        return stringBuilder.toString();
	}


	//endregion
}
