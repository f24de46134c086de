/*
 * Names the five action kinds; each BaseAction subclass returns one constant from getActionType to
 * say which kind it is.
 */
package com.caldanor.edp.qdp.api.action;

    public enum ActionType
    {
        /**
         BO动作
         */
        ExecuteAction,
        /**
         自定义查询动作
         */
        CustomAction,
        /**
         通过QO触发
         */
        QODtmAction,
        /**
         通过Pu触发
         */
        PUDtmAction,
        /**
         查询实体实现验证动作
         */
        QOVldAction
    }
