/*
 * Query version values, each with an integer index.
 */
package com.caldanor.edp.qdp.api.util;

public enum QueryVersion {
    Version_01_Base(0),
    Version_02_Cache(1)
    ;

    private int index;

    QueryVersion(int index){
        this.index = index;
    }

    /**
     * Maps 0 and 1 to their versions; any other number falls back to Version_01_Base.
     */
    public static QueryVersion get(int i) {
        switch (i) {
            case 0:
                return Version_01_Base;
            case 1:
                return Version_02_Cache;
            default:
                return Version_01_Base;
        }
    }
}
