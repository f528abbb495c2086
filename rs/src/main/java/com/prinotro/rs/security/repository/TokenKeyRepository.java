/*
 * Spring Data JPA repository for Token entities with String primary keys.
 */
package com.prinotro.rs.security.repository;

import com.prinotro.rs.security.entity.Token;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TokenKeyRepository extends JpaRepository<Token, String> {}
