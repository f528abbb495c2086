/*
 * Client for obat usage records on the service that usageService names, under "/obat". simpan
 * posts a record, getById reads one record by its id, and getByPasien reads every record listed
 * for a pasien id. The requests carry the headers from getHeaders and go through the inherited
 * restTemplate, and each reply is read into a generic envelope. The ERROR type turns into a
 * ServiceException with the server's message; any other type returns the model or list. All
 * callers use one lazily created instance, whose host getInstance(String) can replace.
 */
package com.prinotro.rs.connector.service;

import com.prinotro.rs.connector.AbstractService;
import com.prinotro.rs.connector.ServiceException;
import com.prinotro.rs.lib.EntityRestMessage;
import com.prinotro.rs.lib.ListEntityRestMessage;
import com.prinotro.rs.lib.RestMessage;
import com.prinotro.rs.lib.entity.PemakaianObat;

import java.util.List;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

public class PemakaianObatService extends AbstractService {

    /**
     * Single instance shared by both getInstance overloads.
     */
    private static PemakaianObatService instance;

    private PemakaianObatService() {

    }

    private PemakaianObatService(String host) {
        super(host);
    }

    /**
     * Returns the shared instance as it stands, with whatever host it already has; it is built
     * with the no-argument constructor only if none exists yet.
     */
    public static PemakaianObatService getInstance() {
        if (instance == null) {
            instance = new PemakaianObatService();
        }
        return instance;
    }

    /**
     * Reuses the one instance and calls setHost only when the host differs from getHost. A null
     * host throws NullPointerException at the comparison.
     */
    public static PemakaianObatService getInstance(String host) {
        if (instance == null) {
            instance = new PemakaianObatService(host);
        }
        if (!host.equals(instance.getHost())) {
            instance.setHost(host);
        }
        return instance;
    }

    public PemakaianObat simpan(PemakaianObat pemakaian) throws ServiceException {
        HttpEntity<PemakaianObat> entity = new HttpEntity<>(pemakaian, getHeaders());
        ResponseEntity<EntityRestMessage<PemakaianObat>> response
                = restTemplate.exchange("{usageService}/obat",
                        HttpMethod.POST, entity, new ParameterizedTypeReference<EntityRestMessage<PemakaianObat>>() {
                }, usageService);
        EntityRestMessage<PemakaianObat> message = response.getBody();
        if (message.getTipe().equals(RestMessage.Type.ERROR)) {
            throw new ServiceException(message.getMessage());
        } else {
            return message.getModel();
        }
    }

    public PemakaianObat getById(Long id) throws ServiceException {
        HttpEntity<PemakaianObat> entity = new HttpEntity<>(getHeaders());
        // The id fills {id}; for example, id 42 becomes "/obat/42" after the usageService value. A
        // single-entity envelope is expected in reply.
        ResponseEntity<EntityRestMessage<PemakaianObat>> response
                = restTemplate.exchange("{usageService}/obat/{id}",
                        HttpMethod.GET, entity, new ParameterizedTypeReference<EntityRestMessage<PemakaianObat>>() {
                }, usageService, id);
        EntityRestMessage<PemakaianObat> message = response.getBody();
        if (message.getTipe().equals(RestMessage.Type.ERROR)) {
            throw new ServiceException(message.getMessage());
        } else {
            return message.getModel();
        }
    }

    public List<PemakaianObat> getByPasien(Long idPasien) throws ServiceException {
        HttpEntity<PemakaianObat> entity = new HttpEntity<>(getHeaders());
        ResponseEntity<ListEntityRestMessage<PemakaianObat>> response
                = restTemplate.exchange("{usageService}/obat/pasien/{idPasien}",
                        HttpMethod.GET, entity, new ParameterizedTypeReference<ListEntityRestMessage<PemakaianObat>>() {
                }, usageService, idPasien);
        ListEntityRestMessage<PemakaianObat> message = response.getBody();
        if (message.getTipe().equals(RestMessage.Type.ERROR)) {
            throw new ServiceException(message.getMessage());
        } else {
            return message.getList();
        }
    }
}
