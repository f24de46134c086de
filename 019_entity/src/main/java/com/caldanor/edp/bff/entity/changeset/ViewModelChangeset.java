/*
 * Wraps one IChangeDetail for a view model; getChange returns null until setChange is called.
 */
package com.caldanor.edp.bff.entity.changeset;

import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

public class ViewModelChangeset {
    private IChangeDetail changeDetail;

    public final IChangeDetail getChange(){
        return changeDetail;
    }
    public final void setChange(IChangeDetail value){
        changeDetail = value;
    }

}
