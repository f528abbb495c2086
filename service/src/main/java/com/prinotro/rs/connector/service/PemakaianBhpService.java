/*
 * Client for records of bahan habis pakai usage on the service reached through usageService, under
 * "/bhp". simpan posts a record and returns what the server sends back, getById fetches one
 * record, and getByPasien fetches the list tied to a pasien id. Each method sends the getHeaders
 * headers through the inherited restTemplate and reads the body into a typed envelope. An ERROR
 * type becomes a ServiceException with the envelope's message, and other types yield the model or
 * list. Callers share one lazily built instance, and getInstance(String) changes its host for all
 * of them.
 */
package com.prinotro.rs.connector.service;

import com.prinotro.rs.connector.AbstractService;
import com.prinotro.rs.connector.ServiceException;
import com.prinotro.rs.lib.EntityRestMessage;
import com.prinotro.rs.lib.ListEntityRestMessage;
import com.prinotro.rs.lib.RestMessage;
import com.prinotro.rs.lib.entity.PemakaianBhp;

import java.util.List;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

public class PemakaianBhpService extends AbstractService {

    /**
     * Shared instance, null until the first getInstance call creates it.
     */
    private static PemakaianBhpService instance;

    private PemakaianBhpService() {

    }

    private PemakaianBhpService(String host) {
        super(host);
    }

    public static PemakaianBhpService getInstance() {
        if (instance == null) {
            instance = new PemakaianBhpService();
        }
        return instance;
    }

    /**
     * On first use the instance is created with this host. After that, setHost runs only if the
     * instance reports a different host.
     */
    public static PemakaianBhpService getInstance(String host) {
        if (instance == null) {
            instance = new PemakaianBhpService(host);
        }
        if (!host.equals(instance.getHost())) {
            instance.setHost(host);
        }
        return instance;
    }

    public PemakaianBhp simpan(PemakaianBhp pemakaian) throws ServiceException {
        HttpEntity<PemakaianBhp> entity = new HttpEntity<>(pemakaian, getHeaders());
        ResponseEntity<EntityRestMessage<PemakaianBhp>> response
                = restTemplate.exchange("{usageService}/bhp",
                        HttpMethod.POST, entity, new ParameterizedTypeReference<EntityRestMessage<PemakaianBhp>>() {
                }, usageService);
        EntityRestMessage<PemakaianBhp> message = response.getBody();
        if (message.getTipe().equals(RestMessage.Type.ERROR)) {
            throw new ServiceException(message.getMessage());
        } else {
            return message.getModel();
        }
    }

    public PemakaianBhp getById(Long id) throws ServiceException {
        HttpEntity<PemakaianBhp> entity = new HttpEntity<>(getHeaders());
        // The id fills {id}, so id 42 requests the expanded usageService value followed by
        // "/bhp/42". The reply is a single-entity envelope, so the model is returned rather than a
        // list.
        ResponseEntity<EntityRestMessage<PemakaianBhp>> response
                = restTemplate.exchange("{usageService}/bhp/{id}",
                        HttpMethod.GET, entity, new ParameterizedTypeReference<EntityRestMessage<PemakaianBhp>>() {
                }, usageService, id);
        EntityRestMessage<PemakaianBhp> message = response.getBody();
        if (message.getTipe().equals(RestMessage.Type.ERROR)) {
            throw new ServiceException(message.getMessage());
        } else {
            return message.getModel();
        }
    }

    public List<PemakaianBhp> getByPasien(Long idPasien) throws ServiceException {
        HttpEntity<PemakaianBhp> entity = new HttpEntity<>(getHeaders());
        // Same path family as getById, but with the pasien segment. For example, idPasien 7 maps
        // to "/bhp/pasien/7", and the reply is read as a list envelope.
        ResponseEntity<ListEntityRestMessage<PemakaianBhp>> response
                = restTemplate.exchange("{usageService}/bhp/pasien/{idPasien}",
                        HttpMethod.GET, entity, new ParameterizedTypeReference<ListEntityRestMessage<PemakaianBhp>>() {
                }, usageService, idPasien);
        ListEntityRestMessage<PemakaianBhp> message = response.getBody();
        if (message.getTipe().equals(RestMessage.Type.ERROR)) {
            throw new ServiceException(message.getMessage());
        } else {
            return message.getList();
        }
    }
}
