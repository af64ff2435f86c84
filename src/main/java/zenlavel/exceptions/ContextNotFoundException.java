package zenlavel.exceptions;

/**
 * Thrown by Zenlavel.useContext when no context on the stack matches key.
 */
public class ContextNotFoundException extends RuntimeException {

    public ContextNotFoundException(String key) {
        super("There's no context that matchs the key '" + key + "'. Possible causes:\n- Did you passed the wrong 'key' argument?\n- Did you called useContext outside render cycle?");
    }

}
