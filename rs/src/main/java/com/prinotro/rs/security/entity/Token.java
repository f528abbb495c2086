package com.prinotro.rs.security.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

/**
 * A token string, the key of TokenKeyRepository.
 */
@Entity
public class Token {
	/**
	 * The token string itself is the primary key; there is no separate id.
	 */
	@Id
	private String token;

	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
}
