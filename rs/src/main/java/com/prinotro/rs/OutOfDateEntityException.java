/*
 * ApplicationException subtype, built either without a message or with a pesan.
 */
package com.prinotro.rs;

public class OutOfDateEntityException extends ApplicationException {
	private static final long serialVersionUID = 1L;

	public OutOfDateEntityException() {}
	public OutOfDateEntityException(String pesan) {
		super(pesan);
	}
}
