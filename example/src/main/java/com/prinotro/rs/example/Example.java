/*
 * Runs each connector client once against the services on one host and prints what they send back.
 * For each client, main builds a record and saves it with simpan, then reads records back with
 * getAll, cari, getById or getByPasien. It fetches the client again through getInstance(host) for
 * every call. Only the last block expects a failure, a lookup of id 999, and it catches and prints
 * the resulting ServiceException.
 */
package com.prinotro.rs.example;

import com.prinotro.rs.connector.ServiceException;
import com.prinotro.rs.connector.service.ApotekerService;
import com.prinotro.rs.connector.service.BhpService;
import com.prinotro.rs.connector.service.DokterService;
import com.prinotro.rs.connector.service.ObatService;
import com.prinotro.rs.connector.service.PekerjaService;
import com.prinotro.rs.connector.service.PemakaianBhpService;
import com.prinotro.rs.connector.service.PemakaianObatService;
import com.prinotro.rs.connector.service.PerawatService;
import com.prinotro.rs.lib.entity.Apoteker;
import com.prinotro.rs.lib.entity.BahanHabisPakai;
import com.prinotro.rs.lib.entity.Dokter;
import com.prinotro.rs.lib.entity.ObatFarmasi;
import com.prinotro.rs.lib.entity.Pekerja;
import com.prinotro.rs.lib.entity.PemakaianBhp;
import com.prinotro.rs.lib.entity.PemakaianObat;
import com.prinotro.rs.lib.entity.Perawat;

/**
 * Uses each client of the connector once against running services (localhost:8080, or the
 * host:port given) and prints what comes back.
 */
public class Example {

    /**
     * No ServiceException before the last block is caught here, so one thrown there ends main and
     * skips the remaining clients.
     */
    public static void main(String[] args) throws ServiceException {
        String host = args.length > 0 ? args[0] : "localhost:8080";

        Apoteker apoteker = new Apoteker();
        apoteker.setNama("Budi Santoso");
        System.out.println("apoteker disimpan, id " + ApotekerService.getInstance(host).simpan(apoteker).getId());

        Dokter dokter = new Dokter();
        dokter.setNama("dr. Rina");
        // ServiceTest expects getInstance(host) to return one shared client per class, aimed at
        // the host given, so the repeated fetches all reach the same services.
        DokterService.getInstance(host).simpan(dokter);
        System.out.println("dokter: " + DokterService.getInstance(host).getAll().size() + " tersimpan");

        Pekerja joko = new Pekerja();
        joko.setNama("Joko Santoso");
        PekerjaService.getInstance(host).simpan(joko);
        // Prints one line per record that cari returns for the keyword, and nothing when it
        // returns an empty list.
        for (Pekerja pekerja : PekerjaService.getInstance(host).cari("santoso")) {
            System.out.println("cari pekerja 'santoso': " + pekerja.getId() + " " + pekerja.getNama());
        }

        Perawat perawat = new Perawat();
        perawat.setNama("Ners Dewi");
        System.out.println("perawat disimpan, id " + PerawatService.getInstance(host).simpan(perawat).getId());

        BahanHabisPakai bhp = new BahanHabisPakai();
        bhp.setNama("Kasa steril");
        System.out.println("bhp disimpan, id " + BhpService.getInstance(host).simpan(bhp).getId());

        ObatFarmasi obat = new ObatFarmasi();
        obat.setNama("Paracetamol 120mg/5ml");
        ObatService.getInstance(host).simpan(obat);
        // The keyword holds a slash, and ServiceTest checks that the client still sends it as one
        // encoded path segment, so the search text is mg/5.
        for (ObatFarmasi found : ObatService.getInstance(host).cari("mg/5")) {
            System.out.println("cari obat 'mg/5': " + found.getId() + " " + found.getNama());
        }

        PemakaianBhp pemakaianBhp = new PemakaianBhp();
        pemakaianBhp.setIdPasien(7L);
        // The id comes from the record that simpan returns, not from pemakaianBhp, and is then
        // used to read the same record back.
        Long id = PemakaianBhpService.getInstance(host).simpan(pemakaianBhp).getId();
        System.out.println("pemakaian bhp " + id + ", pasien " + PemakaianBhpService.getInstance(host).getById(id).getIdPasien());

        PemakaianObat pemakaianObat = new PemakaianObat();
        pemakaianObat.setIdPasien(7L);
        PemakaianObatService.getInstance(host).simpan(pemakaianObat);
        for (PemakaianObat found : PemakaianObatService.getInstance(host).getByPasien(7L)) {
            System.out.println("pemakaian obat pasien 7: id " + found.getId());
        }

        // Id 999 is expected to be missing. The error reply becomes a ServiceException, which is
        // caught here so main ends normally after printing its message.
        try {
            PemakaianObatService.getInstance(host).getById(999L);
        } catch (ServiceException e) {
            System.out.println("ServiceException: " + e.getMessage());
        }
    }
}
