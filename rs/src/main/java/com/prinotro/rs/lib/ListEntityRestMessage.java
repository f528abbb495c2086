package com.prinotro.rs.lib;

import java.util.List;

/**
 * A RestMessage that carries a list of records.
 */
public class ListEntityRestMessage<T> extends RestMessage {
	/**
	 * The clients return this unchanged, so a reply without a list reaches callers as null.
	 */
	private List<T> list;

	public List<T> getList() {
		return list;
	}
	public void setList(List<T> list) {
		this.list = list;
	}
}
