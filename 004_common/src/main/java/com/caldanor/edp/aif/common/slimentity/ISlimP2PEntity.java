/*
 * Entity contract for both ends of a point-to-point link: source BE and VO Ids, target BE, VO and
 * VO proxy Ids, and the target SU code.
 */
package com.caldanor.edp.aif.common.slimentity;

/**
 * p2p 实体
 *
 */
public interface ISlimP2PEntity extends ISlimEntity {
    String getSourceBeId();

    void setSourceBeId(String value);

    String getSourceVoId();

    void setSourceVoId(String value);

    String getTargetBeId();

    void setTargetBeId(String value);

    String getTargetVoId();

    void setTargetVoId(String value);

    String getTargetVoProxyId();

    void setTargetVoProxyId(String value);

    String getTargetSuCode();

    void setTargetSuCode(String value);
}
