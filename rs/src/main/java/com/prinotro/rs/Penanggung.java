/*
 * Two-value enum, BPJS and UMUM, returned by Tanggungan.getPenanggung implementations.
 */
package com.prinotro.rs;

public enum Penanggung {
	BPJS,UMUM;
}
