package com.caldanor.edp.bff.api.dataprocessor;

import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

/**
 * Turns BE changes into VO changes and back.
 */
public interface IChangeConvertor {
    IChangeDetail convertFromBEChange(IChangeDetail beChange);

    IChangeDetail convertFromVMChange(IChangeDetail vmChange);
}
