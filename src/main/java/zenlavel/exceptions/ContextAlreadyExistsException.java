/*
 * A runtime exception for two contexts given the same key.
 */
package zenlavel.exceptions;

public class ContextAlreadyExistsException extends RuntimeException {

    public ContextAlreadyExistsException(String key) {
        super("You're trying to insert two contexts with same key: '" + key + "'");
    }

}
