/*
 * ApplicationException subtype, built either without a message or with a pesan.
 */
package com.prinotro.rs;

public class NumberException extends ApplicationException {
	private static final long serialVersionUID = 1L;

	public NumberException() {}
	public NumberException(String pesan) {
		super(pesan);
	}
}
