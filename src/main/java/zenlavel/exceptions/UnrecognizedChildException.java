package zenlavel.exceptions;

/**
 * Thrown by Zenlavel.add when neither c nor the stack top fits.
 */
public class UnrecognizedChildException extends RuntimeException {

    public UnrecognizedChildException() {
        super("This object was passed as a child, but it's unrecognizable. Did you forget to wrap with a HostElement?");
    }

}
