package zenlavel;

import java.util.ArrayList;

/*
 A C R O N Y M S:
     =. =. childs = vetor de ZenlavelComponents, cada cmp representa um componente(filho)
     =. =. childs = vetor de JPanel, bruto (nativo) do java mesmo, ao buscar pelo tipo GENERICO ("<T>") eh identificado as subclasses
     =. =. HostElements (JPanel, JButton, JCheckBox, ...)
     =. =. <T> trata-se de uma forma da linguagem reconhecer automaticamente o tipo correto de classe passado

*/

public abstract class ZenlavelComponent<T, U> {

    /**
     * props is fixed at construction. State changes go through setState, which rerenders this
     * component.
     */
    protected final T props;
    protected U state;
    private ArrayList<Object> childrens;
    private HostElement parent;
    private int parentIndex;

    @SuppressWarnings("all")
    public ZenlavelComponent(T props) {
        this(props, null);
    }

    @SuppressWarnings("all")
    public ZenlavelComponent(T props, U state) {
        this.props = props;
        this.state = state;
        this.childrens = new ArrayList<>();
        // -1 marks a component not yet placed in a parent, and Zenlavel.add assigns its index then.
        this.parentIndex = -1;
    }

    public abstract void render();

    @SuppressWarnings("all")
    public ZenlavelComponent add(Object c) {
        // A list is flattened into single children rather than stored as one child.
        if (c instanceof ArrayList) {
            this.childrens.addAll((ArrayList) c);
            return this;
        }
        this.childrens.add(c);
        return this;
    }

    @SuppressWarnings("all")
    public ZenlavelComponent addIf(boolean b, Object c) {
        if (b) {
            return this.add(c);
        }
        return this;
    }

    /**
     * The state is replaced before the rerender, which removes the one element at this component's
     * index and renders again.
     */
    public void setState(U newState) {
        this.state = newState;
        Zenlavel.rerender(this);
    }

    void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    int getParentIndex() {
        return this.parentIndex;
    }

    public ArrayList<Object> getChildrens() {
        return childrens;
    }

    public HostElement getParent() {
        return this.parent;
    }

    public void setParent(HostElement parent) {
        this.parent = parent;
    }
}
