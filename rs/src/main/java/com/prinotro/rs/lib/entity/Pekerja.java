package com.prinotro.rs.lib.entity;

/**
 * A worker of the hospital, kept by the HR service.
 */
public class Pekerja {
	/**
	 * Apoteker, Dokter and Perawat add no fields, so they carry only this id and nama.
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
