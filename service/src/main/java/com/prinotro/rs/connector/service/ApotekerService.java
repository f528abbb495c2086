/*
 * Client for apoteker records held by the service that hrService names. simpan saves one record
 * with POST, getAll lists every record with GET, and cari searches by keyword with GET. Each call
 * wraps the headers from getHeaders in a request entity and sends it through the inherited
 * restTemplate, with the hrService value filling the {hrService} URI variable. The reply envelope
 * is then unwrapped: the ERROR type becomes a ServiceException carrying the server's message, and
 * any other type yields the model or list. Callers reach one shared instance through getInstance,
 * and a host passed there applies to every user of that instance.
 */
package com.prinotro.rs.connector.service;

import com.prinotro.rs.connector.AbstractService;
import com.prinotro.rs.connector.ServiceException;
import com.prinotro.rs.lib.EntityRestMessage;
import com.prinotro.rs.lib.ListEntityRestMessage;
import com.prinotro.rs.lib.RestMessage;
import com.prinotro.rs.lib.entity.Apoteker;

import java.util.List;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

public class ApotekerService extends AbstractService {

    /**
     * Single shared instance, created lazily by whichever getInstance overload runs first.
     */
    private static ApotekerService instance;

    private ApotekerService() {

    }

    private ApotekerService(String host) {
        super(host);
    }

    public static ApotekerService getInstance() {
        if (instance == null) {
            instance = new ApotekerService();
        }
        return instance;
    }

    public static ApotekerService getInstance(String host) {
        if (instance == null) {
            instance = new ApotekerService(host);
        }
        // This check runs on every call, so asking for a different host repoints the one instance
        // that every earlier caller also holds. A null host throws NullPointerException here.
        if (!host.equals(instance.getHost())) {
            instance.setHost(host);
        }
        return instance;
    }

    public Apoteker simpan(Apoteker apoteker) throws ServiceException {
        HttpEntity<Apoteker> entity = new HttpEntity<>(apoteker, getHeaders());
        ResponseEntity<EntityRestMessage<Apoteker>> response
                = restTemplate.exchange("{hrService}/apoteker",
                        HttpMethod.POST, entity, new ParameterizedTypeReference<EntityRestMessage<Apoteker>>() {
                }, hrService);
        EntityRestMessage<Apoteker> message = response.getBody();
        // Any type other than ERROR counts as success, so the model is returned exactly as the
        // envelope carries it.
        if (message.getTipe().equals(RestMessage.Type.ERROR)) {
            throw new ServiceException(message.getMessage());
        } else {
            return message.getModel();
        }
    }

    public List<Apoteker> getAll() throws ServiceException {
        HttpEntity<Apoteker> entity = new HttpEntity<>(getHeaders());
        ResponseEntity<ListEntityRestMessage<Apoteker>> response
                = restTemplate.exchange("{hrService}/apoteker",
                        HttpMethod.GET, entity, new ParameterizedTypeReference<ListEntityRestMessage<Apoteker>>() {
                },
                        hrService);
        ListEntityRestMessage<Apoteker> message = response.getBody();
        if (message.getTipe().equals(RestMessage.Type.ERROR)) {
            throw new ServiceException(message.getMessage());
        } else {
            return message.getList();
        }
    }

    /**
     * The keyword fills the {keyword} path segment. For example, "farm" gives a request to the
     * expanded hrService value followed by "/apoteker/keyword/farm".
     */
    public List<Apoteker> cari(String keyword) throws ServiceException {
        HttpEntity<Apoteker> entity = new HttpEntity<>(getHeaders());
        ResponseEntity<ListEntityRestMessage<Apoteker>> response
                = restTemplate.exchange("{hrService}/apoteker/keyword/{keyword}",
                        HttpMethod.GET, entity, new ParameterizedTypeReference<ListEntityRestMessage<Apoteker>>() {
                }, hrService, keyword);
        ListEntityRestMessage<Apoteker> message = response.getBody();
        if (message.getTipe().equals(RestMessage.Type.ERROR)) {
            throw new ServiceException(message.getMessage());
        } else {
            return message.getList();
        }
    }
}
