/*
 * Maps the fixed ids of built-in extension actions to new action objects.
 * GetInternalExtendActionById first checks the id against the InternalActionIds list and then
 * picks the matching class in a switch, so an id must appear in both places to resolve. Each call
 * returns a new MappedCdpAction subclass instance, and nothing is cached or shared between calls.
 */
package com.caldanor.edp.formserver.viewmodel.common;

import com.caldanor.edp.formserver.viewmodel.action.MappedCdpAction;
import com.caldanor.edp.formserver.viewmodel.action.internalexternalaction.ChangesetMappingAction;
import com.caldanor.edp.formserver.viewmodel.action.internalexternalaction.ChangesetReversalMappingAction;
import com.caldanor.edp.formserver.viewmodel.action.internalexternalaction.CreateAction;
import com.caldanor.edp.formserver.viewmodel.action.internalexternalaction.DataMappingAction;
import com.caldanor.edp.formserver.viewmodel.action.internalexternalaction.DataReversalMappingAction;
import com.caldanor.edp.formserver.viewmodel.action.internalexternalaction.DeleteAction;
import com.caldanor.edp.formserver.viewmodel.action.internalexternalaction.ModifyAction;
import com.caldanor.edp.formserver.viewmodel.action.internalexternalaction.MultiDeleteAction;
import com.caldanor.edp.formserver.viewmodel.action.internalexternalaction.QueryAction;
import com.caldanor.edp.formserver.viewmodel.action.internalexternalaction.RetrieveAction;

import java.util.ArrayList;
import java.util.Arrays;

/** 
 内置扩展操作辅助类
 
*/
public class InternalExtendActionUtil {
	/** 
	 删除Id
	 
	*/
	public static final String DeleteActionId = "9a17e935-7366-489d-b110-0ae103e5648e";
	/** 
	 修改Id
	 
	*/
	public static final String ModifyActionId = "47dd3752-72a3-4c56-81c0-ae8ccfe5eb98";
	/** 
	 查询Id
	 
	*/
	public static final String QueryActionId = "6fe68bfa-7c1b-4d6b-a7ef-14654168ae75";
	/** 
	 新建Id
	 
	*/
	public static final String CreateActionId = "52479451-8e22-4751-8684-80489ce5786b";
	/** 
	 返回Id
	 
	*/
	public static final String RetrieveActionId = "7a02f472-5bbd-424b-9d9e-f82e3f9f448e";
	/** 
	 数据逆映射Id
	 
	*/
	public static final String DataReversalMappingActionId = "991bf216-f55b-40bf-bb42-1b831b6ef3e9";
	/** 
	 数据映射Id
	 
	*/
	public static final String DataMappingActionId = "42221ca3-9ee4-40af-89d2-ff4c8b466ac3";
	/** 
	 变更集逆映射Id
	 
	*/
	public static final String ChangesetReversalMappingActionId = "301c5991-a32d-4221-88bf-8c9d07bdd884";
	/** 
	 变更集映射Id
	 
	*/
	public static final String ChangesetMappingActionId = "5798f884-c222-47f4-8bbe-685c7013dee4";
	
	public static final String MultiDeleteActionId = "7b1c3c4l-t1a4-4dyc-b75b-7695hcb3we7e";
	/**
	 * Per-instance, public and mutable list of the known ids, used only as the gate in
	 * GetInternalExtendActionById; an id added here without a switch case passes the gate, reaches
	 * the default branch and still throws.
	 */
	public ArrayList<String> InternalActionIds = new ArrayList<String>(
			Arrays.asList(DeleteActionId, ModifyActionId, QueryActionId, CreateActionId, RetrieveActionId,
					DataReversalMappingActionId, DataMappingActionId, ChangesetReversalMappingActionId,
					ChangesetMappingActionId, MultiDeleteActionId));

	/** 
	 根据Id获取内置操作
	 
	 @param actionId 操作Id
	 @return 内置扩展操作
	*/
	public final MappedCdpAction GetInternalExtendActionById(String actionId) {
		// Rejects unknown ids with a RuntimeException that names the id; a null id is also
		// rejected here, because the list holds no null, before the string switch could fail on
		// it.
		if (!InternalActionIds.contains(actionId)) {
			throw new RuntimeException(String.format("无id='%1$s'的内置扩展操作。", actionId));
		}

		// Cases compare string content, so any equal string matches, not only these constants;
		// passing QueryActionId, for example, yields a new QueryAction.
		switch (actionId) {
		case DeleteActionId:
			return new DeleteAction();
		case ModifyActionId:
			return new ModifyAction();
		case QueryActionId:
			return new QueryAction();
		case CreateActionId:
			return new CreateAction();
		case RetrieveActionId:
			return new RetrieveAction();
		case DataMappingActionId:
			return new DataMappingAction();
		case DataReversalMappingActionId:
			return new DataReversalMappingAction();
		case ChangesetReversalMappingActionId:
			return new ChangesetReversalMappingAction();
		case ChangesetMappingActionId:
			return new ChangesetMappingAction();
		case MultiDeleteActionId:
			return new MultiDeleteAction();
		default:
			// Reached only when an id is in InternalActionIds but has no case, and reports it with
			// the same message as the check above.
			throw new RuntimeException(String.format("无id='%1$s'的内置扩展操作。", actionId));
		}
	}
}
