/*
 * Reads mapped business-action parameters by supplying the base parameter deserializer with a new
 * MappedBizActionParameter.
 */
package com.caldanor.edp.formserver.viewmodel.json.operation;

import com.caldanor.edp.formserver.viewmodel.action.mappedbiz.MappedBizActionParameter;

public class MappedBizActionParaDeserializer extends VmParameterDeserializer<MappedBizActionParameter> {
	@Override
	protected MappedBizActionParameter createVmPara() {
		return new MappedBizActionParameter();
	}
}
