package com.prinotro.rs.lib.entity;

/**
 * One use of a consumable for a patient, kept by the usage service.
 */
public class PemakaianBhp {
	private Long id;
	/**
	 * Patient key that the usage client's getByPasien filters on.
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
