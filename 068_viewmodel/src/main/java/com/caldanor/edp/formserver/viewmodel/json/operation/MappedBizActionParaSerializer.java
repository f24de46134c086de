/*
 * Writes mapped business-action parameters with the base parameter serializer, unchanged.
 */
package com.caldanor.edp.formserver.viewmodel.json.operation;

import com.caldanor.edp.formserver.viewmodel.action.mappedbiz.MappedBizActionParameter;

public class MappedBizActionParaSerializer extends VmParameterSerializer<MappedBizActionParameter> {
}
