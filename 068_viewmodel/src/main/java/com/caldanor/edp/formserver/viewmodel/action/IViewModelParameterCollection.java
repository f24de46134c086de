/*
 * Typed list of view-model parameters with count and index-based item accessors.
 */
package com.caldanor.edp.formserver.viewmodel.action;

import java.util.List;

public interface IViewModelParameterCollection<T extends IViewModelParameter> extends List<T> {
    int getCount();

    T getItem(int index);


}
