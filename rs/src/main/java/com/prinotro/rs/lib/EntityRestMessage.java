package com.prinotro.rs.lib;

/**
 * A RestMessage that carries one record.
 */
public class EntityRestMessage<T> extends RestMessage {
	/**
	 * Null when the reply carries no record. The clients hand it back as it is.
	 */
	private T model;

	public T getModel() {
		return model;
	}
	public void setModel(T model) {
		this.model = model;
	}
}
