// Stand-in for the maker's framework class ConfigDataRow: one row of config data, its column
// values by column name (so a row passed through JSON keeps every column).
package io.iec.edp.caf.configdata.api.entities;

import java.util.LinkedHashMap;

public class ConfigDataRow extends LinkedHashMap<String, Object> {
}
