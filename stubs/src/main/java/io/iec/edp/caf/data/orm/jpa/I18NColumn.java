// Stand-in for the maker's framework annotation I18NColumn: marks a multi-language column of an
// @I18NTable entity. Here it only marks; the column is stored as a plain column.
package io.iec.edp.caf.data.orm.jpa;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface I18NColumn {
}
