package com.prinotro.rs.connector;

import com.prinotro.rs.ApplicationException;

/**
 * Raised when a service replies with tipe ERROR; carries the service's message.
 */
public class ServiceException extends ApplicationException {

    private static final long serialVersionUID = 1L;

    /**
     * The message can be null when the reply carries none.
     */
    public ServiceException(String pesan) {
        super(pesan);
    }
}
