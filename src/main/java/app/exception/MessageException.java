package app.exception;

import I3.j_2;

/**
 * Custom exception class used for exception messages.
 */

public final class MessageException extends j_2 {

    /**
     * Carries only a message; no cause is passed to the superclass.
     */
    public MessageException(String message) {
        super(message);
    }

}
