// Stand-in for the maker's framework interface DataRepository: a Spring Data JPA repository; the
// program's @EnableJpaRepositories makes its sub-interfaces beans.
package io.iec.edp.caf.data.orm;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public interface DataRepository<T, ID> extends JpaRepository<T, ID> {
}
