/*
 * Connector for obat farmasi records on the service reached through inventoryService, under the
 * "/obat" path. It can save a record by POST, list all records by GET, and search by keyword by
 * GET. Each method builds an HttpEntity from the getHeaders headers, plus the record when saving,
 * and calls the inherited restTemplate. It reads the reply into a typed envelope and throws
 * ServiceException with the envelope's message when its type is ERROR, otherwise returning the
 * model or list. A single lazily created instance serves all callers, and getInstance(String) can
 * change its host.
 */
package com.prinotro.rs.connector.service;

import com.prinotro.rs.connector.AbstractService;
import com.prinotro.rs.connector.ServiceException;
import com.prinotro.rs.lib.EntityRestMessage;
import com.prinotro.rs.lib.ListEntityRestMessage;
import com.prinotro.rs.lib.RestMessage;
import com.prinotro.rs.lib.entity.ObatFarmasi;

import java.util.List;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

public class ObatService extends AbstractService {

    /**
     * Shared by every caller of either getInstance overload; it stays null until the first of them
     * runs.
     */
    private static ObatService instance;

    private ObatService() {

    }

    private ObatService(String host) {
        super(host);
    }

    public static ObatService getInstance() {
        if (instance == null) {
            instance = new ObatService();
        }
        return instance;
    }

    /**
     * When the instance already exists, only its host is changed, and only if it differs from the
     * one passed. That change is visible to all earlier holders of the instance.
     */
    public static ObatService getInstance(String host) {
        if (instance == null) {
            instance = new ObatService(host);
        }
        if (!host.equals(instance.getHost())) {
            instance.setHost(host);
        }
        return instance;
    }

    public ObatFarmasi simpan(ObatFarmasi obat) throws ServiceException {
        HttpEntity<ObatFarmasi> entity = new HttpEntity<>(obat, getHeaders());
        ResponseEntity<EntityRestMessage<ObatFarmasi>> response
                = restTemplate.exchange("{inventoryService}/obat",
                        HttpMethod.POST, entity, new ParameterizedTypeReference<EntityRestMessage<ObatFarmasi>>() {
                }, inventoryService);
        EntityRestMessage<ObatFarmasi> message = response.getBody();
        // ERROR is the only type that aborts; every other type returns the saved model from the
        // envelope.
        if (message.getTipe().equals(RestMessage.Type.ERROR)) {
            throw new ServiceException(message.getMessage());
        } else {
            return message.getModel();
        }
    }

    public List<ObatFarmasi> getAll() throws ServiceException {
        HttpEntity<ObatFarmasi> entity = new HttpEntity<>(getHeaders());
        ResponseEntity<ListEntityRestMessage<ObatFarmasi>> response
                = restTemplate.exchange("{inventoryService}/obat",
                        HttpMethod.GET, entity, new ParameterizedTypeReference<ListEntityRestMessage<ObatFarmasi>>() {
                }, inventoryService);
        ListEntityRestMessage<ObatFarmasi> message = response.getBody();
        if (message.getTipe().equals(RestMessage.Type.ERROR)) {
            throw new ServiceException(message.getMessage());
        } else {
            return message.getList();
        }
    }

    public List<ObatFarmasi> cari(String keyword) throws ServiceException {
        HttpEntity<ObatFarmasi> entity = new HttpEntity<>(getHeaders());
        // For example, cari("para") sends GET to the expanded inventoryService value followed by
        // "/obat/keyword/para" and returns that envelope's list.
        ResponseEntity<ListEntityRestMessage<ObatFarmasi>> response
                = restTemplate.exchange("{inventoryService}/obat/keyword/{keyword}",
                        HttpMethod.GET, entity, new ParameterizedTypeReference<ListEntityRestMessage<ObatFarmasi>>() {
                }, inventoryService, keyword);
        ListEntityRestMessage<ObatFarmasi> message = response.getBody();
        if (message.getTipe().equals(RestMessage.Type.ERROR)) {
            throw new ServiceException(message.getMessage());
        } else {
            return message.getList();
        }
    }

}
