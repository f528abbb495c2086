/*
 * Fixed set of seven Kelas values, with NONE at ordinal zero.
 */
package com.prinotro.rs;

public enum Kelas {
	NONE,VVIP,VIP,I,II,III,ICU;
}
