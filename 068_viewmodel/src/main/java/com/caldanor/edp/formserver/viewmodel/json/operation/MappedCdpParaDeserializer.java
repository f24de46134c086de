/*
 * Reads mapped CDP action parameters by supplying the base parameter deserializer with a new
 * MappedCdpActionParameter.
 */
package com.caldanor.edp.formserver.viewmodel.json.operation;

import com.caldanor.edp.formserver.viewmodel.action.mappedcdp.MappedCdpActionParameter;

public class MappedCdpParaDeserializer extends VmParameterDeserializer<MappedCdpActionParameter> {
	@Override
	protected MappedCdpActionParameter createVmPara() {
		return new MappedCdpActionParameter();
	}
}
