// Stand-in for the maker's framework annotation CafI18nStringColumn: marks a multi-language string
// column of a JPA entity. Here it only marks; the column is stored as a plain column.
package io.iec.caf.data.jpa.repository;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface CafI18nStringColumn {
}
