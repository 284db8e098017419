/*
 * Unchecked exception whose text is kept only in its own field and read back through
 * getExceptionMessage, not passed to the superclass.
 */
package com.garnetec.core.ioc;

public class ActorViewNotFoundException extends RuntimeException {
    private String exceptionMessage;

    public ActorViewNotFoundException(String message) {
        this.exceptionMessage = message;
    }


    public String getExceptionMessage() {
        return exceptionMessage;
    }
}
