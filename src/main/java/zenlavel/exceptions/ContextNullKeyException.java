package zenlavel.exceptions;

/**
 * Thrown by the ZenlavelContext constructor for a null or empty key.
 */
public class ContextNullKeyException extends RuntimeException {

    public ContextNullKeyException() {
        super("Context objects must have a valid 'key' field value");
    }

}
