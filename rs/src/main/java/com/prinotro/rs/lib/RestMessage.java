package com.prinotro.rs.lib;

/**
 * Reply of the back end's REST services: tipe says whether the call succeeded, message why not.
 */
public class RestMessage {
	public enum Type {
		SUCCESS,ERROR;
	}

	/**
	 * Clients only test for ERROR. SUCCESS and any other value are treated as success.
	 */
	private Type tipe;
	private String message;

	public Type getTipe() {
		return tipe;
	}
	public void setTipe(Type tipe) {
		this.tipe = tipe;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
}
