/*
 * Supplies two raw lists, before-save and after-modify determinations, with unchecked element
 * types.
 */
package com.caldanor.edp.bef.spi.extend;

import java.util.List;

public interface IBEDetermiantionExtend {
    public List getBeforeSaveDeterminations();

    public List getAfterModifyDeterminations();


}
