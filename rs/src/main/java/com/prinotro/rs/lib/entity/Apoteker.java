package com.prinotro.rs.lib.entity;

/**
 * A pharmacist.
 */
public class Apoteker extends Pekerja {
}
