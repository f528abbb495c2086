package com.prinotro.rs.lib.entity;

/**
 * One use of a drug for a patient, kept by the usage service.
 */
public class PemakaianObat {
	private Long id;
	/**
	 * Patient key; the example lists drug usage by this value through getByPasien.
	 */
	private Long idPasien;

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getIdPasien() {
		return idPasien;
	}
	public void setIdPasien(Long idPasien) {
		this.idPasien = idPasien;
	}
}
