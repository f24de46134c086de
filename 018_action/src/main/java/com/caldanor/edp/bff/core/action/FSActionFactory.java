/*
 * Builds the action objects for reading, defaulting, querying, editing, deleting, saving and
 * cancelling data, with one static method per action class and constructor signature. Each getter
 * calls the matching constructor with its arguments in the same order and returns a new instance.
 * No action is cached or shared between calls, and no argument is checked here, so nulls and empty
 * lists reach the action unchanged. The factory holds no state, so its methods can be called in
 * any order.
 */
package com.caldanor.edp.bff.core.action;

import com.caldanor.edp.bef.api.lcp.AuthInfo;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bff.core.action.cancel.CancelAction;
import com.caldanor.edp.bff.core.action.delete.DeleteAction;
import com.caldanor.edp.bff.core.action.delete.DeleteAndSaveAction;
import com.caldanor.edp.bff.core.action.delete.DeleteChildAction;
import com.caldanor.edp.bff.core.action.delete.MultiDeleteAction;
import com.caldanor.edp.bff.core.action.modify.ModifyAction;
import com.caldanor.edp.bff.core.action.query.QoQueryAction;
import com.caldanor.edp.bff.core.action.query.QueryAction;
import com.caldanor.edp.bff.core.action.query.QueryWithAuthInfoAction;
import com.caldanor.edp.bff.core.action.retrieve.EditAction;
import com.caldanor.edp.bff.core.action.retrieve.MultiRetrieveAction;
import com.caldanor.edp.bff.core.action.retrieve.RetrieveAction;
import com.caldanor.edp.bff.core.action.retrieve.RetrieveChildAction;
import com.caldanor.edp.bff.core.action.retrieve.RetrieveChildAndChildAction;
import com.caldanor.edp.bff.core.action.retrieve.RetrieveChildByIndexAction;
import com.caldanor.edp.bff.core.action.retrieve.RetrieveWithChildPaginationAction;
import com.caldanor.edp.bff.core.action.retrievedefault.MulitRetrieveDefaultWtihDefaultValueAction;
import com.caldanor.edp.bff.core.action.retrievedefault.RetrieveDefaultAction;
import com.caldanor.edp.bff.core.action.retrievedefault.RetrieveDefaultBatchAction;
import com.caldanor.edp.bff.core.action.retrievedefault.RetrieveDefaultChildAction;
import com.caldanor.edp.bff.core.action.retrievedefault.RetrieveDefaultChildWithDefaultValueAtion;
import com.caldanor.edp.bff.core.action.retrievedefault.RetrieveDefaultChildWithDefaultValueBatchAtion;
import com.caldanor.edp.bff.core.action.retrievedefault.RetrieveDefaultChildeWithIdsAction;
import com.caldanor.edp.bff.core.action.save.SaveAction;
import com.caldanor.edp.bff.entity.RetrieveDefaultParam;
import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.ArrayList;
import java.util.List;

public class FSActionFactory
{
    static void TTT(){

    }
    //region RetrieveDefaultAction
    public static RetrieveDefaultAction getRetrieveDefaultAction() {
        return new RetrieveDefaultAction();
    }
    /**
     * The overload is picked by the static argument type: a VoDefaultValue selects this one and a
     * String selects the next one. A bare null literal matches both and will not compile without a
     * cast.
     */
    public static RetrieveDefaultAction getRetrieveDefaultAction(VoDefaultValue voDefaultValue) {
        return new RetrieveDefaultAction(voDefaultValue);
    }

    public static RetrieveDefaultAction getRetrieveDefaultAction(String dataId) {
        return new RetrieveDefaultAction(dataId);
    }
    //endregion

    //region RetrieveDefaultBatchAction
    public static RetrieveDefaultBatchAction getRetrieveDefaultBatchAction(
            RetrieveDefaultParam defaultParam) {
        // This is the batch counterpart of the single default action: all settings travel in one
        // RetrieveDefaultParam instead of separate arguments.
        return new RetrieveDefaultBatchAction(defaultParam);
    }
    //endregion

    //region RetrieveDefaultChildAction
    public static RetrieveDefaultChildAction getRetrieveDefaultChildAction(
            ArrayList<String> allNodeCode, ArrayList<String> fullNodePaths) {
        // allNodeCode and fullNodePaths are forwarded as two separate lists, and nothing here
        // checks that they have matching lengths.
        return new RetrieveDefaultChildAction(allNodeCode, fullNodePaths);
    }
    //endregion

    //region RetrieveDefaultChildeWithIdsAction
    public static RetrieveDefaultChildeWithIdsAction getRetrieveDefaultChildWithIdsAction(
            ArrayList<String> allNodeCode, ArrayList<String> fullNodePaths, ArrayList<String> ids) {
        // Takes the same node and path lists as the plain child-default action plus ids, passed to
        // the constructor in that order.
        return new RetrieveDefaultChildeWithIdsAction(allNodeCode, fullNodePaths, ids);
    }
    //endregion

    //region MultiRetrieveAction
    public static MultiRetrieveAction getMultiRetrieveAction(ArrayList<String> dataIds,
                                                             RetrieveParam retrieveParam) {
        // One RetrieveParam goes with the whole dataIds list, and the list is handed over as the
        // same reference.
        return new MultiRetrieveAction(dataIds, retrieveParam);
    }
    //endregion

    //region RetrieveAction
    public static RetrieveAction getRetrieveAction(String dataID) {
        return new RetrieveAction(dataID);
    }

    public static RetrieveAction getRetrieveAction(String dataID,
                                                   RetrieveParam retrieveParam) {
        // Unlike the one-argument overload above, this one forwards a RetrieveParam alongside the
        // id.
        return new RetrieveAction(dataID, retrieveParam);
    }
    //endregion

    //region RetrieveChildAction
    public static RetrieveChildAction getRetrieveChildAction(ArrayList<String> allNodeCode,
                                                             ArrayList<String> fullNodePaths, RetrieveParam retrieveParam) {
        return new RetrieveChildAction(allNodeCode, fullNodePaths, retrieveParam);
    }
    //endregion

    //region RetrieveChildAndChildAction
    public static RetrieveChildAndChildAction getRetrieveChildAndChildAction(
            ArrayList<String> allNodeCode, ArrayList<String> fullNodePaths,
            ArrayList<String> dataIds,
            RetrieveParam retrieveParam) {
        // The argument order is node codes, paths, data ids, then retrieveParam, which matches the
        // constructor exactly.
        return new RetrieveChildAndChildAction(allNodeCode, fullNodePaths, dataIds,
                retrieveParam);
    }
    //endregion

    //region EditAction
    public static EditAction getEditAction(String dataID) {
        return new EditAction(dataID);
    }
    //endregion

    //region ModifyAction
    public static ModifyAction getModifyAction(IChangeDetail change) {
        // The change detail object is passed through as given, without inspection.
        return new ModifyAction(change);
    }
    //endregion

    //region QueryAction

    public static QueryAction getQueryAction(EntityFilter filter) {
        return new QueryAction(filter);
    }

    //endregion  QueryAction

    //region QueryWithAuthInfoAction

    public static QueryWithAuthInfoAction getQueryWithAuthInfoAction(EntityFilter filter,
                                                                     AuthInfo authInfo) {
        // Unlike getQueryAction, the filter is paired with an AuthInfo that the action receives
        // explicitly.
        return new QueryWithAuthInfoAction(filter, authInfo);
    }
    //endregion  QueryWithAuthInfoAction
    //region QoQueryAction

    public static QoQueryAction getQoQueryAction(IEntityData param, Pagination pageInfo,
                                                 String extendCondition) {
        // extendCondition is a string handed through untouched, next to the entity-data param and
        // the page info.
        return new QoQueryAction(param, pageInfo, extendCondition);

    }

    //endregion  QoQueryAction

    //region DeleteAction
    public static DeleteAction getDeleteAction(String dataID) {
        return new DeleteAction(dataID);
    }
    //endregion

    //region MultiDeleteAction
    public static MultiDeleteAction getMultiDeleteAction(ArrayList<String> dataIds) {
        return new MultiDeleteAction(dataIds);
    }
    //endregion

    //region DeleteAndSaveAction
    public static DeleteAndSaveAction getDeleteAndSaveAction(String dataID) {
        // Runs delete and save as one action, whereas getDeleteAction above only deletes.
        return new DeleteAndSaveAction(dataID);
    }
    //endregion

    //region DeleteChildAction
    public static DeleteChildAction getDeleteChildAction(List<String> nodeCodes,
                                                         List<String> hierachyIdList, List<String> ids) {
        // The parameters are typed List rather than ArrayList, unlike the other child methods, so
        // any List implementation is accepted.
        return new DeleteChildAction(nodeCodes, hierachyIdList, ids);
    }
    //endregion

    //region SaveAction
    public static SaveAction getSaveAction() {
        return new SaveAction();
    }
    //endregion

    //region CancelAction
    public static CancelAction getCancelAction() {
        return new CancelAction();
    }
    //endregion

    //region RetrieveWithChildPagination
    public static RetrieveWithChildPaginationAction getRetrieveWithChildPagination(String dataId,
                                                                                   com.caldanor.edp.bff.api.param.retrieve.RetrieveParam retrieveParam) {
        // This RetrieveParam is the bff.api type, written fully qualified because the imported
        // RetrieveParam used by the other retrieve methods is the bef.api type of the same simple
        // name.
        return new RetrieveWithChildPaginationAction(dataId, retrieveParam);
    }
    //endregion

    //region RetrieveChildByIndex
    public static RetrieveChildByIndexAction getRetrieveChildByIndexAction(
            ArrayList<String> allNodes, ArrayList<String> fullPaths, Pagination pagination) {
        // Pairs the node and path lists with a Pagination instead of a RetrieveParam.
        return new RetrieveChildByIndexAction(allNodes, fullPaths, pagination);
    }
    //endregion

    //region MulitRetrieveDefaultWtihDefaultValue
    public static MulitRetrieveDefaultWtihDefaultValueAction getMulitRetrieveDefaultWtihDefaultValueAction(
            ArrayList<String> nodeCodes, ArrayList<String> fullPathes,
            ArrayList<VoDefaultValue> defaultValues) {
        // Takes a list of VoDefaultValue, whereas the single child variant below takes one
        // VoDefaultValue.
        return new MulitRetrieveDefaultWtihDefaultValueAction(nodeCodes, fullPathes,
                defaultValues);
    }
    //endregion

    //region RetrieveDefaultChildWithDefaultValueAtion
    public static RetrieveDefaultChildWithDefaultValueAtion getRetrieveDefaultChildWithDefaultValueAction(
            ArrayList<String> nodeCodes, ArrayList<String> fullPathes,
            VoDefaultValue defaultValues) {
        return new RetrieveDefaultChildWithDefaultValueAtion(nodeCodes, fullPathes,
                defaultValues);
    }
    //endregion

    //region RetrieveDefaultChildWithDefaultValueBatchAtion
    public static RetrieveDefaultChildWithDefaultValueBatchAtion getRetrieveDefaultChildWithDefaultValueBatchAction(
            ArrayList<String> nodeCodes, ArrayList<String> fullPathes,
            RetrieveDefaultParam retrieveDefaultParam) {
        // Same node and path lists as the variant above, but the defaults come in one
        // RetrieveDefaultParam.
        return new RetrieveDefaultChildWithDefaultValueBatchAtion(nodeCodes, fullPathes,
                retrieveDefaultParam);
    }
    //endregion
}
