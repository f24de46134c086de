// Stand-in for the platform's data-permission result DataPermissionQueryFilter: the SQL that selects the permitted
// values and the name of its result column.
package io.iec.edp.caf.permission.api.data.runtime.datapermission;

public class DataPermissionQueryFilter {
    private final String dataAuthResultFilter;
    private final String dataAuthResultDefColumnName;

    public DataPermissionQueryFilter(String dataAuthResultFilter, String dataAuthResultDefColumnName) {
        this.dataAuthResultFilter = dataAuthResultFilter;
        this.dataAuthResultDefColumnName = dataAuthResultDefColumnName;
    }

    public String getDataAuthResultFilter() {
        return dataAuthResultFilter;
    }

    public String getDataAuthResultDefColumnName() {
        return dataAuthResultDefColumnName;
    }
}
