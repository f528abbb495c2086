/*
 * ApplicationException subtype with a no-argument constructor and one that passes pesan upward.
 */
package com.prinotro.rs;

public class UnauthenticatedAccessException extends ApplicationException {
	private static final long serialVersionUID = 1L;

	public UnauthenticatedAccessException() {}
	public UnauthenticatedAccessException(String pesan) {
		super(pesan);
	}

}
