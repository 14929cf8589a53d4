package com.lanlara.app.util;

/**
 * Unchecked exception thrown when a fragment is attached to a host that lacks its listener.
 */
public class CustomRuntimeException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare it. The message is the only detail it carries.
     */
    public CustomRuntimeException(String message) {
        super(message);
    }

}
