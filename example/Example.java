/*
 * Builds a Swing window whose content pane is filled by Zenlavel. On the Swing event thread, main
 * renders App into the frame's content pane, wrapped in Swing, and then packs and shows the frame.
 * Swing turns each call Zenlavel makes on a host element into the matching JComponent call, and h
 * wraps any component that way. App nests panels with self/endSelf pairs. It also adds a Counter
 * whose button raises its count, and places User under a context named "user" whose button toggles
 * it.
 */
import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import zenlavel.HostElement;
import zenlavel.Zenlavel;
import zenlavel.ZenlavelComponent;
import zenlavel.ZenlavelContext;
import zenlavel.ZenlavelProvider;

// The one short example: a Swing window laid out by Zenlavel. Run it after the build with
// java -cp target/classes example/Example.java
public class Example {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("Zenlavel example");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            // The content pane is cast because Swing wraps a JComponent; pack comes after render
            // so the frame is sized to the children render added.
            Zenlavel.render(new App(), h((JComponent) frame.getContentPane()));
            frame.pack();
            frame.setVisible(true);
        });
    }

    /**
     * Wraps a component so Zenlavel can take it as a host element; every Swing child below goes
     * through here.
     */
    static Swing h(JComponent component) {
        return new Swing(component);
    }

    // The HostElement that this caller hands in: Zenlavel's calls mapped to a JComponent's.
    static class Swing implements HostElement<JComponent> {

        private final JComponent component;

        Swing(JComponent component) {
            this.component = component;
        }

        public Object add(Object child) {
            return component.add((Component) child);
        }

        public Object addAt(Object elementToAdd, int i) {
            return component.add((Component) elementToAdd, i);
        }

        public void removeAt(int i) {
            component.remove(i);
        }

        public void removeAll() {
            component.removeAll();
        }

        public int size() {
            return component.getComponentCount();
        }

        public JComponent getThis() {
            return component;
        }

        public void visible(boolean visibility) {
            component.setVisible(visibility);
        }

        public void validate() {
            // revalidate queues a new layout for the changed children and repaint redraws, so
            // removed children do not stay painted.
            component.revalidate();
            component.repaint();
        }
    }

    static class App extends ZenlavelComponent<Object, Object> {
        App() {
            super(null);
        }

        public void render() {
            // Each self opens an element that the following adds go into until its matching
            // endSelf; this one-column GridLayout panel (zero rows means any number) is closed by
            // the last endSelf.
            Zenlavel.self(h(new JPanel(new GridLayout(0, 1)))).add(h(new JLabel("Zenlavel example")));
            Zenlavel.self(h(new JPanel())).add(h(new JLabel("outer panel,")));
            Zenlavel.self(h(new JPanel())).add(h(new JLabel("nested panel")));
            // The first endSelf closes the nested panel and the second closes the outer one, so
            // addIf and Counter land in the grid panel.
            Zenlavel.endSelf();
            Zenlavel.endSelf();
            Zenlavel.addIf(true, h(new JLabel("shown by addIf")));
            Zenlavel.add(new Counter("clicks"));
            // Opens a context holding "ann" under "user"; User, added inside it, reads that value,
            // and the next endSelf closes the context.
            Zenlavel.self(ZenlavelProvider.buildContext("user", "ann")).add(new User());
            Zenlavel.endSelf();
            Zenlavel.endSelf();
        }
    }

    // props: the label; state: the count.
    static class Counter extends ZenlavelComponent<String, Integer> {
        Counter(String label) {
            super(label, 0);
        }

        public void render() {
            // The text is built from props and state at the moment render runs.
            JButton button = new JButton(props + ": " + state);
            button.addActionListener(e -> setState(state + 1));
            Zenlavel.self(h(button));
            Zenlavel.endSelf();
        }
    }

    // Shows the value of the context "user", and changes it.
    static class User extends ZenlavelComponent<Object, Object> {
        User() {
            super(null);
        }

        public void render() {
            ZenlavelContext<String> user = Zenlavel.useContext("user");
            JButton button = new JButton("change user");
            // Toggles between "ann" and "bob"; equals is called on the current value, so the
            // context must not hold null.
            button.addActionListener(e -> user.setContext(user.getContext().equals("ann") ? "bob" : "ann"));
            Zenlavel.self(h(new JPanel())).add(h(new JLabel("user: " + user.getContext()))).add(h(button));
            Zenlavel.endSelf();
        }
    }
}
