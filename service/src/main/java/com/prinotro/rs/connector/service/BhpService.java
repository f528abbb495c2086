/*
 * Client for bahan habis pakai records kept by the service reached through inventoryService, all
 * on the "/bhp" path. simpan posts one record, getAll fetches every record, and cari fetches the
 * records matching a keyword. Every method sends the getHeaders headers through the inherited
 * restTemplate and reads the reply as a typed envelope, whose type decides the outcome. ERROR
 * raises a ServiceException with the envelope's message, and anything else returns its model or
 * list. The class is used through one lazily made shared instance, whose host can be reset through
 * getInstance(String).
 */
package com.prinotro.rs.connector.service;

import com.prinotro.rs.connector.AbstractService;
import com.prinotro.rs.connector.ServiceException;
import com.prinotro.rs.lib.EntityRestMessage;
import com.prinotro.rs.lib.ListEntityRestMessage;
import com.prinotro.rs.lib.RestMessage;
import com.prinotro.rs.lib.entity.BahanHabisPakai;

import java.util.List;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

public class BhpService extends AbstractService {

    private static BhpService instance;

    private BhpService() {

    }

    private BhpService(String host) {
        super(host);
    }

    /**
     * Returns the shared instance as it stands. If it already exists, it keeps whatever host an
     * earlier getInstance(String) call set.
     */
    public static BhpService getInstance() {
        if (instance == null) {
            instance = new BhpService();
        }
        return instance;
    }

    /**
     * The instance is built with the given host only on first use. Later calls reuse it and call
     * setHost only when getHost reports a different value.
     */
    public static BhpService getInstance(String host) {
        if (instance == null) {
            instance = new BhpService(host);
        }
        if (!host.equals(instance.getHost())) {
            instance.setHost(host);
        }
        return instance;
    }

    public BahanHabisPakai simpan(BahanHabisPakai bhp) throws ServiceException {
        HttpEntity<BahanHabisPakai> entity = new HttpEntity<>(bhp, getHeaders());
        // The anonymous ParameterizedTypeReference subclass keeps the full generic type, so the
        // JSON body is read as an EntityRestMessage of BahanHabisPakai rather than a raw envelope.
        ResponseEntity<EntityRestMessage<BahanHabisPakai>> response
                = restTemplate.exchange("{inventoryService}/bhp",
                        HttpMethod.POST, entity, new ParameterizedTypeReference<EntityRestMessage<BahanHabisPakai>>() {
                }, inventoryService);
        EntityRestMessage<BahanHabisPakai> message = response.getBody();
        if (message.getTipe().equals(RestMessage.Type.ERROR)) {
            throw new ServiceException(message.getMessage());
        } else {
            return message.getModel();
        }
    }

    public List<BahanHabisPakai> getAll() throws ServiceException {
        HttpEntity<BahanHabisPakai> entity = new HttpEntity<>(getHeaders());
        ResponseEntity<ListEntityRestMessage<BahanHabisPakai>> response
                = restTemplate.exchange("{inventoryService}/bhp",
                        HttpMethod.GET, entity, new ParameterizedTypeReference<ListEntityRestMessage<BahanHabisPakai>>() {
                }, inventoryService);
        ListEntityRestMessage<BahanHabisPakai> message = response.getBody();
        if (message.getTipe().equals(RestMessage.Type.ERROR)) {
            throw new ServiceException(message.getMessage());
        } else {
            return message.getList();
        }
    }
    
    public List<BahanHabisPakai> cari(String keyword) throws ServiceException {
        HttpEntity<BahanHabisPakai> entity = new HttpEntity<>(getHeaders());
        // The URI variables fill the placeholders in order: inventoryService replaces
        // {inventoryService}, then keyword replaces {keyword}.
        ResponseEntity<ListEntityRestMessage<BahanHabisPakai>> response
                = restTemplate.exchange("{inventoryService}/bhp/keyword/{keyword}",
                        HttpMethod.GET, entity, new ParameterizedTypeReference<ListEntityRestMessage<BahanHabisPakai>>() {
                }, inventoryService, keyword);
        ListEntityRestMessage<BahanHabisPakai> message = response.getBody();
        if (message.getTipe().equals(RestMessage.Type.ERROR)) {
            throw new ServiceException(message.getMessage());
        } else {
            return message.getList();
        }
    }

}
