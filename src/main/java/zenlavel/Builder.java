package zenlavel;

import java.util.ArrayList;

/*
    Builder is a pattern that allows you to "chain calls" of methods that returns themselves.

        class Example {
        A() {
                return this
            }

            B() {
                return this
            }

            C() {
                return this
            }
        }

        var example = new Example().A().B().C();
    will execute the Example's methods on the order: A -> B -> C

    Every method here delegates to the static methods of Zenlavel, which keep the current parent on a stack.

* */

public class Builder {
    /**
     * Every method returns a fresh Builder from Zenlavel, so each chained call adds to whatever
     * parent is on top of Zenlavel's stack at that moment.
     */
    public Builder addIf(boolean b, ArrayList c) {
        return Zenlavel.addIf(b, c);
    }

    public Builder add(ArrayList c) {
        return Zenlavel.add(c);
    }

    public Builder addIf(boolean b, Object c) {
        return Zenlavel.addIf(b, c);
    }

    public Builder add(Object c) {
        return Zenlavel.add(c);
    }
}
