/*
 * Contract for turning a token string into a Token entity; implementations may throw either
 * declared checked exception.
 */
package com.prinotro.rs.security;

import com.prinotro.rs.OutOfDateEntityException;
import com.prinotro.rs.UnauthenticatedAccessException;
import com.prinotro.rs.security.entity.Token;

public interface TokenService {
    Token get(String tokenStr) throws OutOfDateEntityException, UnauthenticatedAccessException;
}
