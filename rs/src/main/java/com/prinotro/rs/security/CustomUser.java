/*
 * Spring Security User that also keeps the Operator it was built from, so code holding this
 * principal can reach that Operator.
 */
package com.prinotro.rs.security;

import com.prinotro.rs.security.entity.Operator;

import java.util.Collection;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.User;

public class CustomUser extends User {
	private static final long serialVersionUID = 1L;

	private Operator operator;
	
	public CustomUser(Operator operator,
			Collection<? extends GrantedAuthority> authorities) {
		// Takes the credential straight from the operator's own password.
		this(operator,operator.getPassword(),authorities);
	}
	public CustomUser(Operator operator,
			String password,
			Collection<? extends GrantedAuthority> authorities) {
		// Username is copied from the operator once here, so setOperator later does not change it;
		// a null operator throws NullPointerException.
		super(operator.getUsername(),password,authorities);
		this.operator=operator;
	}
	
	public Operator getOperator() {
		return operator;
	}
	public void setOperator(Operator operator) {
		this.operator = operator;
	}


}
