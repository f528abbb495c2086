package com.prinotro.rs.lib.entity;

/**
 * A doctor.
 */
public class Dokter extends Pekerja {
}
