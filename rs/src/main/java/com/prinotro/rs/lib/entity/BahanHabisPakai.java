package com.prinotro.rs.lib.entity;

/**
 * A consumable (bahan habis pakai), kept by the inventory service.
 */
public class BahanHabisPakai {
	/**
	 * Null on a new record. The example sends records without an id and reads it from the reply.
	 */
	private Long id;
	private String nama;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getNama() {
		return nama;
	}
	public void setNama(String nama) {
		this.nama = nama;
	}
}
