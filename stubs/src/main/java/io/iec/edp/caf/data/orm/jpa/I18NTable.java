// Stand-in for the maker's framework annotation I18NTable: marks an entity whose table holds
// multi-language columns. Here it only marks; the columns are stored as plain columns.
package io.iec.edp.caf.data.orm.jpa;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface I18NTable {
}
