package com.prinotro.rs;

/**
 * Checked base of the application's own exceptions; messages are optional.
 */
public class ApplicationException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * With this constructor getMessage returns null.
	 */
	public ApplicationException() {}
	public ApplicationException(String pesan) {
		super(pesan);
	}
}
