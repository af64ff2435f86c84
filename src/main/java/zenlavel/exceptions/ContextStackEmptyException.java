/*
 * A runtime exception for popping from an empty context stack, with a fixed message.
 */
package zenlavel.exceptions;

public class ContextStackEmptyException extends RuntimeException {

    public ContextStackEmptyException() {
        super("The context stack is empty and you're trying to pop contexts. Did you forget to call some 'endContext'?");
    }

}
