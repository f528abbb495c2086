/*
 * Connector for dokter records on the service named by hrService, offering save (POST), list-all
 * (GET) and keyword search (GET) under "/dokter". Each request carries the headers from getHeaders
 * and goes through the inherited restTemplate. The reply body is read as a generic envelope and
 * checked for the ERROR type, which becomes a ServiceException holding the server's message. Any
 * other type hands back the model or list. Callers share one instance obtained from getInstance,
 * so its host setting applies to all of them.
 */
package com.prinotro.rs.connector.service;

import com.prinotro.rs.connector.AbstractService;
import com.prinotro.rs.connector.ServiceException;
import com.prinotro.rs.lib.EntityRestMessage;
import com.prinotro.rs.lib.ListEntityRestMessage;
import com.prinotro.rs.lib.RestMessage;
import com.prinotro.rs.lib.entity.Dokter;

import java.util.List;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

public class DokterService extends AbstractService {

    private static DokterService instance;

    private DokterService() {

    }

    private DokterService(String host) {
        super(host);
    }

    public static DokterService getInstance() {
        if (instance == null) {
            instance = new DokterService();
        }
        return instance;
    }

    /**
     * First use builds the instance with the given host. Later calls reuse it and call setHost
     * only when getHost differs, so switching to a second host is also seen by code that fetched
     * the instance earlier. A null host fails with NullPointerException at the equals check.
     */
    public static DokterService getInstance(String host) {
        if (instance == null) {
            instance = new DokterService(host);
        }
        if (!host.equals(instance.getHost())) {
            instance.setHost(host);
        }
        return instance;
    }

    public Dokter simpan(Dokter dokter) throws ServiceException {
        HttpEntity<Dokter> entity = new HttpEntity<>(dokter, getHeaders());
        ResponseEntity<EntityRestMessage<Dokter>> response
                = restTemplate.exchange("{hrService}/dokter",
                        HttpMethod.POST, entity, new ParameterizedTypeReference<EntityRestMessage<Dokter>>() {
                }, hrService);
        EntityRestMessage<Dokter> message = response.getBody();
        // The envelope type, not the HTTP exchange alone, decides failure: a reply typed ERROR is
        // turned into a ServiceException with its message text.
        if (message.getTipe().equals(RestMessage.Type.ERROR)) {
            throw new ServiceException(message.getMessage());
        } else {
            return message.getModel();
        }
    }

    public List<Dokter> getAll() throws ServiceException {
        HttpEntity<Dokter> entity = new HttpEntity<>(getHeaders());
        ResponseEntity<ListEntityRestMessage<Dokter>> response
                = restTemplate.exchange("{hrService}/dokter",
                        HttpMethod.GET, entity, new ParameterizedTypeReference<ListEntityRestMessage<Dokter>>() {
                },
                        hrService);
        // The body is used without a null check, so a reply with no body fails on getTipe with
        // NullPointerException rather than ServiceException.
        ListEntityRestMessage<Dokter> message = response.getBody();
        if (message.getTipe().equals(RestMessage.Type.ERROR)) {
            throw new ServiceException(message.getMessage());
        } else {
            return message.getList();
        }
    }

    public List<Dokter> cari(String keyword) throws ServiceException {
        HttpEntity<Dokter> entity = new HttpEntity<>(getHeaders());
        ResponseEntity<ListEntityRestMessage<Dokter>> response
                = restTemplate.exchange("{hrService}/dokter/keyword/{keyword}",
                        HttpMethod.GET, entity, new ParameterizedTypeReference<ListEntityRestMessage<Dokter>>() {
                }, hrService, keyword);
        ListEntityRestMessage<Dokter> message = response.getBody();
        if (message.getTipe().equals(RestMessage.Type.ERROR)) {
            throw new ServiceException(message.getMessage());
        } else {
            return message.getList();
        }
    }
}
