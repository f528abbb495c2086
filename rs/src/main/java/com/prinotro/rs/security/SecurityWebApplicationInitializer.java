/*
 * Empty subclass; the Spring base class registers the springSecurityFilterChain filter.
 */
package com.prinotro.rs.security;

import org.springframework.security.web.context.AbstractSecurityWebApplicationInitializer;

public class SecurityWebApplicationInitializer extends
		AbstractSecurityWebApplicationInitializer {
}
