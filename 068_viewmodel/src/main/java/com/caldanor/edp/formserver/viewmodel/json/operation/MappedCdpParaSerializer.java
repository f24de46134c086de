/*
 * Writes mapped CDP action parameters with the base parameter serializer, unchanged.
 */
package com.caldanor.edp.formserver.viewmodel.json.operation;

import com.caldanor.edp.formserver.viewmodel.action.mappedcdp.MappedCdpActionParameter;

public class MappedCdpParaSerializer extends VmParameterSerializer<MappedCdpActionParameter> {
}
