package zenlavel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

// The HostElement that the tests hand in: it keeps its children in a list and prints them as
// name[child child], so their order can be asserted.
class TestHost implements HostElement<TestHost> {

    private final String name;
    private final List<Object> children = new ArrayList<>();

    TestHost(String name) {
        this.name = name;
    }

    public Object add(Object component) {
        children.add(component);
        return component;
    }

    public Object addAt(Object elementToAdd, int i) {
        children.add(i, elementToAdd);
        return elementToAdd;
    }

    public void removeAt(int i) {
        children.remove(i);
    }

    public void removeAll() {
        children.clear();
    }

    public int size() {
        return children.size();
    }

    public TestHost getThis() {
        return this;
    }

    public void visible(boolean visibility) {
    }

    public void validate() {
    }

    @Override
    public String toString() {
        if (children.isEmpty()) return name;
        return name + children.stream().map(String::valueOf).collect(Collectors.joining(" ", "[", "]"));
    }
}
