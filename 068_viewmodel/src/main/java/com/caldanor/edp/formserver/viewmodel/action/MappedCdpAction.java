/*
 * A view-model action of type VMAction that names a component through three strings: an entity id,
 * a package name and a component name. All three are null until set.
 */
package com.caldanor.edp.formserver.viewmodel.action;

import com.caldanor.edp.formserver.viewmodel.action.mappedcdp.MappedCdpActionParameterCollection;

/**
 映射CDP操作（构件方法）
 
*/
public class MappedCdpAction extends ViewModelAction {
	private String componentEntityId;
	private String componentPkgName;
	private String componentName;
	/**
	 * Created empty with the action and never replaced, since there is no setter. Its getter
	 * narrows the base class's return type.
	 */
	private MappedCdpActionParameterCollection parameterCollection = new MappedCdpActionParameterCollection();

	@Override
	public ViewModelActionType getType() {
		return ViewModelActionType.VMAction;
	}

	@Override
	public MappedCdpActionParameterCollection getParameterCollection() {
		return parameterCollection;
	}

	public String getComponentEntityId() {
		return componentEntityId;
	}

	public void setComponentEntityId(String value) {
		componentEntityId = value;
	}

	public String getComponentPkgName() {
		return componentPkgName;
	}

	public void setComponentPkgName(String value) {
		componentPkgName = value;
	}

	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String value) {
		componentName = value;
	}
}
