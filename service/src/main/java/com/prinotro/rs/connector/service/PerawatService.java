/*
 * Client for a remote HR service's nurse (Perawat) records over REST: save one, list all, or
 * search by keyword. One lazily created instance is shared, and its host can be changed through
 * getInstance(host). Each call sends the inherited headers through restTemplate, fills the
 * {hrService} URI variable from hrService, and unwraps the reply. When the reply's type is ERROR,
 * the call throws ServiceException carrying the server's message.
 */
package com.prinotro.rs.connector.service;

import com.prinotro.rs.connector.AbstractService;
import com.prinotro.rs.connector.ServiceException;
import com.prinotro.rs.lib.EntityRestMessage;
import com.prinotro.rs.lib.ListEntityRestMessage;
import com.prinotro.rs.lib.RestMessage;
import com.prinotro.rs.lib.entity.Perawat;

import java.util.List;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

public class PerawatService extends AbstractService{

    /**
     * Shared by every caller of getInstance and created on the first call.
     */
    private static PerawatService instance;
    
    private PerawatService(){}
    private PerawatService(String host){
        super(host);
    }
    
    /**
     * Later calls return the existing object, whatever host it was built with.
     */
    public static PerawatService getInstance(){
        if(instance == null)
            instance = new PerawatService();
        return instance;
    }
    
    /**
     * host must be non-null because equals is called on it. Calling setHost changes the host on
     * the shared object, so every caller that holds it sees the new host.
     */
    public static PerawatService getInstance(String host){
        if(instance == null)
            instance = new PerawatService(host);
        if(!host.equals(instance.getHost()))
            instance.setHost(host);
        return instance;
    }
    
    /**
     * POSTs the nurse as the body and returns the model from the reply.
     */
    public Perawat simpan(Perawat perawat) throws ServiceException {
        HttpEntity<Perawat> entity = new HttpEntity<>(perawat,getHeaders());
        ResponseEntity<EntityRestMessage<Perawat>> response = restTemplate.exchange("{hrService}/perawat", HttpMethod.POST, entity, new ParameterizedTypeReference<EntityRestMessage<Perawat>>() {},hrService);
        EntityRestMessage<Perawat> message = response.getBody();

        if(message.getTipe().equals(RestMessage.Type.ERROR)){
            throw new ServiceException(message.getMessage());
        }
        
        return message.getModel();
    }
    
    public List<Perawat> getAll() throws ServiceException{
        // This GET sends headers only, with no body.
        HttpEntity<Perawat> entity = new HttpEntity<>(getHeaders());
        ResponseEntity<ListEntityRestMessage<Perawat>> response = restTemplate.exchange("{hrService}/perawat", HttpMethod.GET, entity, new ParameterizedTypeReference<ListEntityRestMessage<Perawat>>() {},hrService);
        ListEntityRestMessage<Perawat> message = response.getBody();
        if(message.getTipe().equals(RestMessage.Type.ERROR)){
            throw new ServiceException(message.getMessage());
        }
        
        return message.getList();
    }
    
    public List<Perawat> cari(String keyword) throws ServiceException{
        HttpEntity<Perawat> entity = new HttpEntity<>(getHeaders());
        // keyword fills the second URI variable, so "ani" gives {hrService}/perawat/keyword/ani.
        ResponseEntity<ListEntityRestMessage<Perawat>> response = restTemplate.exchange("{hrService}/perawat/keyword/{keyword}", HttpMethod.GET, entity, new ParameterizedTypeReference<ListEntityRestMessage<Perawat>>() {},hrService,keyword);
        ListEntityRestMessage<Perawat> message = response.getBody();
        if(message.getTipe().equals(RestMessage.Type.ERROR)){
            throw new ServiceException(message.getMessage());
        }        
        return message.getList();
    }
}
