/*
 * Contract for objects that report which Penanggung value applies to them.
 */
package com.prinotro.rs;

public interface Tanggungan {
	public Penanggung getPenanggung();
}
