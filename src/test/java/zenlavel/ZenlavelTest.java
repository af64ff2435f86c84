/*
 * Tests that Zenlavel builds a host tree in the order of its calls. Each test renders a Root,
 * running a given Runnable, into a fresh TestHost named "entry" and then compares entry's text
 * form. Counter, Box and Name are the mounted components: each makes one element, Box also lays
 * out its children, and Name reads the context "user". Later tests change state or context after
 * the first render and assert the tree updates in place, keeping sibling order. The last test
 * asserts which exception each bad input raises.
 */
package zenlavel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import zenlavel.exceptions.ContextNotFoundException;
import zenlavel.exceptions.ContextNullKeyException;
import zenlavel.exceptions.UnrecognizedChildException;

class ZenlavelTest {

    // The root component: its render is the Runnable it is given.
    static class Root extends ZenlavelComponent<Runnable, Object> {
        Root(Runnable render) {
            super(render);
        }

        public void render() {
            props.run();
        }
    }

    // One element that shows the label and the count.
    static class Counter extends ZenlavelComponent<String, Integer> {
        /**
         * Passes the label as props and 0 as the initial state, so a fresh Counter prints as
         * label:0.
         */
        Counter(String label) {
            super(label, 0);
        }

        public void render() {
            Zenlavel.self(new TestHost(props + ":" + state));
            Zenlavel.endSelf();
        }
    }

    // Lays out the children added to it inside one element.
    static class Box extends ZenlavelComponent<String, Integer> {
        Box(String name) {
            super(name);
        }

        public void render() {
            // getChildrens yields what was added to this Box in order; in the component test, c,
            // y:0 and p[q] all end up inside box.
            Zenlavel.self(new TestHost(props)).add(getChildrens());
            Zenlavel.endSelf();
        }
    }

    // One element that shows the label and the value of the context "user".
    static class Name extends ZenlavelComponent<String, Object> {
        Name(String label) {
            super(label);
        }

        public void render() {
            ZenlavelContext<String> ctx = Zenlavel.useContext("user");
            Zenlavel.self(new TestHost(props + ":" + ctx.getContext()));
            Zenlavel.endSelf();
        }
    }

    private static TestHost h(String name) {
        return new TestHost(name);
    }

    /**
     * Each call builds a new entry and returns it, so its toString reflects only this render.
     */
    private static TestHost render(Runnable rootRender) {
        TestHost entry = h("entry");
        Zenlavel.render(new Root(rootRender), entry);
        return entry;
    }

    @Test
    void rendersLayoutInCallOrder() {
        TestHost entry = render(() -> {
            // addIf(false, ...) adds nothing, so x is absent, and the list is added as its
            // elements in list order, giving c d after b.
            Zenlavel.self(h("root")).add(h("a")).addIf(true, h("b")).addIf(false, h("x"))
                    .add(new ArrayList<>(List.of(h("c"), h("d"))));
            Zenlavel.endSelf();
        });
        assertEquals("entry[root[a b c d]]", entry.toString());
    }

    @Test
    void rendersNestedLayoutInCallOrder() {
        TestHost entry = render(() -> {
            Zenlavel.self(h("root")).add(h("title"));
            Zenlavel.self(h("row")).add(h("r1"));
            Zenlavel.self(h("cell")).add(h("c"));
            // Each self nests under the element still open, so row goes into root and cell into
            // row; this endSelf returns to row, which is why r2 follows cell[c].
            Zenlavel.endSelf();
            Zenlavel.add(h("r2"));
            Zenlavel.endSelf();
            Zenlavel.add(h("footer"));
            Zenlavel.endSelf();
        });
        assertEquals("entry[root[title row[r1 cell[c] r2] footer]]", entry.toString());
    }

    @Test
    void componentsRenderInPlaceOrLayOutTheirChildren() {
        TestHost entry = render(() -> {
            Zenlavel.self(h("root")).add(h("a")).add(new Counter("x"));
            // A Box opened with self collects the following adds as its own children, and its
            // render places them inside box rather than in root.
            Zenlavel.self(new Box("box")).add(h("c")).add(new Counter("y"));
            Zenlavel.self(h("p")).add(h("q"));
            Zenlavel.endSelf();
            // These two endSelf calls close p and then box, so b goes back into root.
            Zenlavel.endSelf();
            Zenlavel.add(h("b"));
            Zenlavel.endSelf();
        });
        assertEquals("entry[root[a x:0 box[c y:0 p[q]] b]]", entry.toString());
    }

    @Test
    void setStateAtAnyDepthKeepsSiblingOrder() {
        Counter a = new Counter("a");
        Counter b = new Counter("b");
        Counter inner = new Counter("in");
        Box wrap = new Box("wrap");
        // wrap gets its children before any render, through its own add rather than through self.
        wrap.add(h("label")).add(inner);
        TestHost entry = render(() -> {
            Zenlavel.self(h("root")).add(h("title")).add(a).add(wrap).add(b).add(h("card")).add(h("footer"));
            Zenlavel.endSelf();
        });
        // States change in mixed depth order. Box's render shows only props, so wrap's 7 never
        // appears; the assertion checks that each re-render replaced only its own element, in
        // place.
        wrap.setState(7);
        b.setState(1);
        inner.setState(2);
        a.setState(3);
        assertEquals("entry[root[title a:3 wrap[label in:2] b:1 card footer]]", entry.toString());
    }

    @Test
    void setContextAnyNumberOfTimesKeepsSiblings() {
        TestHost entry = render(() -> {
            Zenlavel.self(h("root")).add(h("title"));
            Zenlavel.self(ZenlavelProvider.buildContext("user", "ann")).add(new Name("1")).add(new Name("2"));
            Zenlavel.endSelf();
            Zenlavel.add(h("footer"));
            Zenlavel.endSelf();
        });
        assertEquals("entry[root[title 1:ann 2:ann footer]]", entry.toString());
        // useContext is called here outside any render and still finds "user"; setting it updates
        // both Name elements while title and footer stay put.
        Zenlavel.<ZenlavelContext<String>>useContext("user").setContext("bob");
        assertEquals("entry[root[title 1:bob 2:bob footer]]", entry.toString());
        Zenlavel.<ZenlavelContext<String>>useContext("user").setContext("cy");
        assertEquals("entry[root[title 1:cy 2:cy footer]]", entry.toString());
    }

    @Test
    void errorPaths() {
        // A plain String is neither a host element nor a component, so adding it raises
        // UnrecognizedChildException.
        assertThrows(UnrecognizedChildException.class, () -> render(() -> Zenlavel.self(h("root")).add("text")));
        // No provider with the key "missing" encloses this render.
        assertThrows(ContextNotFoundException.class, () -> render(() -> Zenlavel.useContext("missing")));
        // A context built with an empty key is expected to raise ContextNullKeyException once
        // added.
        assertThrows(ContextNullKeyException.class,
                () -> render(() -> Zenlavel.add(ZenlavelProvider.buildContext("", "ann"))));
    }
}
