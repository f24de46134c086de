/*
 * Serializable holder for a single GenericCallee, used as StreamMessageHandler's optional
 * callback.
 */
package com.caldanor.edp.stream.common.entity;

import com.caldanor.edp.stream.common.utils.GenericCallee;

import java.io.Serializable;

import lombok.Data;

@Data
public class CallBackHandler implements Serializable {

    private GenericCallee callee;
}
