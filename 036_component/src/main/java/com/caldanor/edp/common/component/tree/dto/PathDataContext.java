/*
 * A mutable holder that groups a segment length, a column name, the current node's
 * IPathHierarchyInfo and an IStandardLcp. CreatePathChildLayer fills it through the setters and
 * passes the whole object to a caller-supplied sibling query as a single argument.
 */
package com.caldanor.edp.common.component.tree.dto;

import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.common.commonudt.pathhierarchyinfo.entity.IPathHierarchyInfo;

public class PathDataContext {
    private int pathlength;
    private IStandardLcp standardLcp;

    public IStandardLcp getStandardLcp() {
        return standardLcp;
    }
    public void setStandardLcp(IStandardLcp standardLcp) {
        this.standardLcp = standardLcp;
    }
    public final int getPathlength()
    {
        return pathlength;
    }
    public final void setPathlength(int value)
    {
        pathlength = value;
    }
    private String pathColumnName;
    public final String getPathColumnName()
    {
        return pathColumnName;
    }
    public final void setPathColumnName(String value)
    {
        pathColumnName = value;
    }

    /**
     * Appends an underscore to the column name, so "Path" gives "Path_". A null name gives "null_"
     * through string concatenation.
     */
    public String GetFullPathColumnName()
    {
        return getPathColumnName() + "_";
    }
    private IPathHierarchyInfo curPathNodeInfo;
    public final IPathHierarchyInfo getCurPathNodeInfo()
    {
        return curPathNodeInfo;
    }
    public final void setCurPathNodeInfo(IPathHierarchyInfo value)
    {
        curPathNodeInfo = value;
    }
}
