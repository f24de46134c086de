// Stand-in for the maker's framework interface CafJpaRepository: a Spring Data JPA repository;
// @EnableCafJpaRepositories or the program's @EnableJpaRepositories makes its sub-interfaces beans.
package io.iec.caf.data.jpa.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public interface CafJpaRepository<T, ID> extends JpaRepository<T, ID> {
}
