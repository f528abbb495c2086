/*
 * Contract for objects that hold a string kode and can generate one.
 */
package com.prinotro.rs;

public interface CodedEntity {
	String getKode();
	void setKode(String kode);
	
	String generateKode();
}
