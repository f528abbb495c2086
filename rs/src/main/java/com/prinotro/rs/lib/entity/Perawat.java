package com.prinotro.rs.lib.entity;

/**
 * A nurse.
 */
public class Perawat extends Pekerja {
}
