/*
 * Unchecked exception carrying only a caller-given message, so throwing it needs no throws clause.
 */
package com.garnetec.core.utilities.exceptions;

public class ManagerNotInitException extends RuntimeException {


    public ManagerNotInitException(String exceptionMessage) {
        super(exceptionMessage);
    }
}
