/*
 * Runs each of the eight connector clients against StubServer and checks what each one saves,
 * lists and finds. The server is started once for the whole class on a free port, so records stay
 * in it between tests. The checks that ids start at 1 therefore hold only while each test's client
 * writes to a collection that no other test writes to. The last two tests cover an ERROR reply
 * becoming a ServiceException, and getInstance moving the one shared client to another host and
 * back.
 */
package com.prinotro.rs.connector.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.prinotro.rs.connector.ServiceException;
import com.prinotro.rs.lib.entity.Apoteker;
import com.prinotro.rs.lib.entity.BahanHabisPakai;
import com.prinotro.rs.lib.entity.Dokter;
import com.prinotro.rs.lib.entity.ObatFarmasi;
import com.prinotro.rs.lib.entity.Pekerja;
import com.prinotro.rs.lib.entity.PemakaianBhp;
import com.prinotro.rs.lib.entity.PemakaianObat;
import com.prinotro.rs.lib.entity.Perawat;
import com.prinotro.rs.stubs.StubServer;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.web.client.ResourceAccessException;

/**
 * The eight clients against the stand-in services, started on a free port.
 */
public class ServiceTest {

    private static HttpServer server;
    private static String host;

    @BeforeClass
    public static void start() throws IOException {
        // Port 0 lets the system pick a free port, which the next line reads back from the
        // server's address.
        server = StubServer.start(0);
        host = "localhost:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stop() {
        // A delay of 0 stops the server without waiting for exchanges still in progress.
        server.stop(0);
    }

    /**
     * Sets nama and returns the same object with its own type kept, so one helper serves Pekerja
     * and its three subclasses.
     */
    private static <T extends Pekerja> T pekerja(T pekerja, String nama) {
        pekerja.setNama(nama);
        return pekerja;
    }

    /**
     * Keeps the list's order, so comparing the result with List.of also checks the order in which
     * records come back.
     */
    private static List<Long> ids(List<? extends Pekerja> list) {
        return list.stream().map(Pekerja::getId).collect(Collectors.toList());
    }

    @Test
    public void apoteker() throws ServiceException {
        ApotekerService service = ApotekerService.getInstance(host);
        // The stub gives a record sent without an id the largest id in its collection plus one,
        // counting from 0. In an empty collection the first save gets 1 and the second gets 2.
        assertEquals(Long.valueOf(1), service.simpan(pekerja(new Apoteker(), "Budi Santoso")).getId());
        assertEquals(Long.valueOf(2), service.simpan(pekerja(new Apoteker(), "Sari")).getId());
        assertEquals(List.of(1L, 2L), ids(service.getAll()));
        // The stub lowercases both sides and looks for the keyword inside nama, so "di san" is
        // found in "budi santoso" but not in "sari".
        List<Apoteker> found = service.cari("di san");
        assertEquals(List.of(1L), ids(found));
        assertEquals("Budi Santoso", found.get(0).getNama());
    }

    @Test
    public void dokter() throws ServiceException {
        // Built first without a host, then pointed at one.
        DokterService service = DokterService.getInstance();
        // getInstance(host) returns the instance that was made without a host and aims it at host,
        // so the calls on service below reach the test server.
        assertSame(service, DokterService.getInstance(host));
        assertEquals(Long.valueOf(1), service.simpan(pekerja(new Dokter(), "dr. Andi")).getId());
        assertEquals(Long.valueOf(2), service.simpan(pekerja(new Dokter(), "dr. Rina")).getId());
        assertEquals(List.of(1L, 2L), ids(service.getAll()));
        // Upper case still matches: "RIN" becomes "rin", which occurs in "dr. rina" but not in
        // "dr. andi".
        assertEquals(List.of(2L), ids(service.cari("RIN")));
    }

    @Test
    public void pekerja() throws ServiceException {
        PekerjaService service = PekerjaService.getInstance(host);
        assertEquals(Long.valueOf(1), service.simpan(pekerja(new Pekerja(), "Joko")).getId());
        assertEquals(Long.valueOf(2), service.simpan(pekerja(new Pekerja(), "Wati")).getId());
        assertEquals(List.of(1L, 2L), ids(service.getAll()));
        assertEquals(List.of(1L), ids(service.cari("ok")));
    }

    @Test
    public void perawat() throws ServiceException {
        PerawatService service = PerawatService.getInstance(host);
        assertEquals(Long.valueOf(1), service.simpan(pekerja(new Perawat(), "Ners Dewi")).getId());
        assertEquals(Long.valueOf(2), service.simpan(pekerja(new Perawat(), "Ners Agus")).getId());
        assertEquals(List.of(1L, 2L), ids(service.getAll()));
        assertEquals(List.of(2L), ids(service.cari("gus")));
    }

    @Test
    public void bhp() throws ServiceException {
        BhpService service = BhpService.getInstance(host);
        List<Long> saved = new ArrayList<>();
        for (String nama : List.of("Kasa steril", "Spuit 3 ml")) {
            BahanHabisPakai bhp = new BahanHabisPakai();
            bhp.setNama(nama);
            saved.add(service.simpan(bhp).getId());
        }
        assertEquals(List.of(1L, 2L), saved);
        // getAll gives records in save order because the stub keeps each collection in a
        // LinkedHashMap.
        assertEquals(saved, service.getAll().stream().map(BahanHabisPakai::getId).collect(Collectors.toList()));
        List<BahanHabisPakai> found = service.cari("spuit");
        assertEquals(1, found.size());
        assertEquals("Spuit 3 ml", found.get(0).getNama());
    }

    @Test
    public void obat() throws ServiceException {
        ObatService service = ObatService.getInstance(host);
        List<Long> saved = new ArrayList<>();
        for (String nama : List.of("Paracetamol 120mg/5ml", "Amoksisilin 500mg")) {
            ObatFarmasi obat = new ObatFarmasi();
            obat.setNama(nama);
            saved.add(service.simpan(obat).getId());
        }
        assertEquals(List.of(1L, 2L), saved);
        assertEquals(saved, service.getAll().stream().map(ObatFarmasi::getId).collect(Collectors.toList()));
        // A slash in the keyword stays one path segment.
        List<ObatFarmasi> found = service.cari("mg/5");
        // If the slash had split the path, it would have one segment too many, and the stub would
        // reply ERROR instead of a list.
        assertEquals(1, found.size());
        assertEquals("Paracetamol 120mg/5ml", found.get(0).getNama());
    }

    @Test
    public void pemakaianBhp() throws ServiceException {
        PemakaianBhpService service = PemakaianBhpService.getInstance(host);
        PemakaianBhp satu = new PemakaianBhp();
        satu.setIdPasien(7L);
        PemakaianBhp dua = new PemakaianBhp();
        dua.setIdPasien(8L);
        Long idSatu = service.simpan(satu).getId();
        Long idDua = service.simpan(dua).getId();
        assertEquals(Long.valueOf(8), service.getById(idDua).getIdPasien());
        // Only satu matches, because the stub compares the stored idPasien as text with the path
        // segment: "7" against "7", not "8".
        List<PemakaianBhp> found = service.getByPasien(7L);
        assertEquals(1, found.size());
        assertEquals(idSatu, found.get(0).getId());
    }

    @Test
    public void pemakaianObat() throws ServiceException {
        PemakaianObatService service = PemakaianObatService.getInstance(host);
        PemakaianObat satu = new PemakaianObat();
        satu.setIdPasien(7L);
        PemakaianObat dua = new PemakaianObat();
        dua.setIdPasien(8L);
        Long idSatu = service.simpan(satu).getId();
        Long idDua = service.simpan(dua).getId();
        assertEquals(Long.valueOf(7), service.getById(idSatu).getIdPasien());
        List<PemakaianObat> found = service.getByPasien(8L);
        assertEquals(1, found.size());
        assertEquals(idDua, found.get(0).getId());
    }

    @Test
    public void errorReplyRaisesServiceException() {
        try {
            // No test saves 99 records to this collection, so id 99 is absent whatever order the
            // tests run in. The stub builds the expected message from the kind segment of the path
            // ("obat"), the id and its not-found text.
            PemakaianObatService.getInstance(host).getById(99L);
            fail("no ServiceException");
        } catch (ServiceException e) {
            assertEquals("obat 99 tidak ditemukan", e.getMessage());
        }
    }

    @Test
    public void getInstanceMovesTheSharedInstance() throws ServiceException {
        ApotekerService service = ApotekerService.getInstance(host);
        // The same object comes back with a changed host, so everything that holds the shared
        // ApotekerService now calls localhost:1.
        assertSame(service, ApotekerService.getInstance("localhost:1"));
        assertEquals("localhost:1", service.getHost());
        try {
            // RestTemplate wraps the refused connection in ResourceAccessException. No reply
            // arrives, so no ServiceException can be raised.
            service.getAll();
            fail("the call did not go to the new host");
        } catch (ResourceAccessException e) {
            // nothing listens there
        } finally {
            // Aims the shared instance back at the test server even when an assertion above fails,
            // so it is not left pointing at localhost:1.
            ApotekerService.getInstance(host);
        }
    }
}
