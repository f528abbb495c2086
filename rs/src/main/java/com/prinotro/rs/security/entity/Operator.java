package com.prinotro.rs.security.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

/**
 * A user who signs in; CustomUser takes its username and password.
 */
@Entity
public class Operator {
	/**
	 * The username is the primary key, so no two operators can share one. It also has to be set
	 * before persisting.
	 */
	@Id
	private String username;
	private String password;

	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
}
