/*
 * A runtime exception whose message blames one key reused across context objects.
 */
package zenlavel.exceptions;

public class ContextCastException extends RuntimeException {

    public ContextCastException() {
        super("Error casting the context that matchs the 'key' argument. Did you used the same key to different context objects?");
    }

}
