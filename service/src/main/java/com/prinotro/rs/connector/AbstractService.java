package com.prinotro.rs.connector;

import java.util.List;

import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.DefaultUriBuilderFactory;

/**
 * Base of the connector's clients: a RestTemplate aimed at one host ("name:port") and the path
 * names of the HR, inventory and usage services on it.
 */
public abstract class AbstractService {

    /**
     * Each client owns its own template, so setHost on one client never moves another.
     */
    protected RestTemplate restTemplate = new RestTemplate();
    protected String hrService = "hr";
    protected String inventoryService = "inventory";
    protected String usageService = "usage";

    private String host;

    /**
     * Leaves host and the base URI unset, so relative paths have no base until setHost runs.
     */
    protected AbstractService() {

    }

    protected AbstractService(String host) {
        setHost(host);
    }

    public String getHost() {
        return host;
    }

    /**
     * Later calls go to http://host/; the path variables of each call are encoded by the template.
     */
    public void setHost(String host) {
        this.host = host;
        restTemplate.setUriTemplateHandler(new DefaultUriBuilderFactory("http://" + host));
    }

    /**
     * A new header set is built for every call. GET requests send the JSON content type too, even
     * though they have no body.
     */
    protected HttpHeaders getHeaders() {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        headers.setAccept(List.of(MediaType.APPLICATION_JSON));
        return headers;
    }
}
