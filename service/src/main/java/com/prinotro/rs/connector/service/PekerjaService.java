/*
 * Client for pekerja records on the service that hrService names, all under "/pekerja". simpan
 * posts one record, getAll reads the full list, and cari reads the records matching a keyword.
 * Every method builds its request from getHeaders, sends it via the inherited restTemplate, and
 * unwraps a generic envelope. When the envelope's type is ERROR, it throws ServiceException with
 * the server's message; otherwise it returns the model or list. The class hands out one shared,
 * lazily created instance, and passing a host to getInstance retargets that instance for everyone.
 */
package com.prinotro.rs.connector.service;

import com.prinotro.rs.connector.AbstractService;
import com.prinotro.rs.connector.ServiceException;
import com.prinotro.rs.lib.EntityRestMessage;
import com.prinotro.rs.lib.ListEntityRestMessage;
import com.prinotro.rs.lib.RestMessage;
import com.prinotro.rs.lib.entity.Pekerja;

import java.util.List;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

public class PekerjaService extends AbstractService {

    /**
     * One instance per class loader, filled by the first getInstance call of either form.
     */
    private static PekerjaService instance;

    private PekerjaService() {

    }

    private PekerjaService(String host) {
        super(host);
    }

    public static PekerjaService getInstance() {
        if (instance == null) {
            instance = new PekerjaService();
        }
        return instance;
    }

    /**
     * A host differing from getHost triggers setHost on the shared instance; an equal host leaves
     * it untouched. A null host throws NullPointerException.
     */
    public static PekerjaService getInstance(String host) {
        if (instance == null) {
            instance = new PekerjaService(host);
        }
        if (!host.equals(instance.getHost())) {
            instance.setHost(host);
        }
        return instance;
    }

    public Pekerja simpan(Pekerja pekerja) throws ServiceException {
        HttpEntity<Pekerja> entity = new HttpEntity<>(pekerja, getHeaders());
        ResponseEntity<EntityRestMessage<Pekerja>> response
                = restTemplate.exchange("{hrService}/pekerja",
                        HttpMethod.POST, entity, new ParameterizedTypeReference<EntityRestMessage<Pekerja>>() {
                }, hrService);
        EntityRestMessage<Pekerja> message = response.getBody();
        if (message.getTipe().equals(RestMessage.Type.ERROR)) {
            throw new ServiceException(message.getMessage());
        } else {
            return message.getModel();
        }
    }

    public List<Pekerja> getAll() throws ServiceException {
        HttpEntity<Pekerja> entity = new HttpEntity<>(getHeaders());
        // GET carries no body: the entity holds only headers, and the type argument of HttpEntity
        // has no effect on the request.
        ResponseEntity<ListEntityRestMessage<Pekerja>> response
                = restTemplate.exchange("{hrService}/pekerja",
                        HttpMethod.GET, entity, new ParameterizedTypeReference<ListEntityRestMessage<Pekerja>>() {
                }, hrService);
        ListEntityRestMessage<Pekerja> message = response.getBody();
        if (message.getTipe().equals(RestMessage.Type.ERROR)) {
            throw new ServiceException(message.getMessage());
        } else {
            return message.getList();
        }
    }

    public List<Pekerja> cari(String keyword) throws ServiceException {
        HttpEntity<Pekerja> entity = new HttpEntity<>(getHeaders());
        // hrService and keyword are matched in order to {hrService} and {keyword} in the template.
        ResponseEntity<ListEntityRestMessage<Pekerja>> response
                = restTemplate.exchange("{hrService}/pekerja/keyword/{keyword}",
                        HttpMethod.GET, entity, new ParameterizedTypeReference<ListEntityRestMessage<Pekerja>>() {
                }, hrService, keyword);
        ListEntityRestMessage<Pekerja> message = response.getBody();
        if (message.getTipe().equals(RestMessage.Type.ERROR)) {
            throw new ServiceException(message.getMessage());
        } else {
            return message.getList();
        }
    }
}
