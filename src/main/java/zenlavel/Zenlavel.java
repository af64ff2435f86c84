package zenlavel;

import java.util.ArrayList;
import java.util.Stack;

import zenlavel.exceptions.ContextNotFoundException;
import zenlavel.exceptions.UnrecognizedChildException;

/*
 A C R O N Y M S:
     =. =. childs = vetor de ZenlavelComponents, cada cmp representa um componente(filho)
     =. =. childs = vetor de JPanel, bruto (nativo) do java mesmo, ao buscar pelo tipo GENERICO ("<T>") eh identificado as subclasses
     =. =. HostElements (JPanel, JButton, JCheckBox, ...)
     =. =. <T> trata-se de uma forma da linguagem reconhecer automaticamente o tipo correto de classe passado

*/

/*

    -------------------------------------------------------------------------------
    Zenlavel.java usa os padroes Builder combinado com uma interface fluente pra permitir uma chamada de metodos chaining, porem
    ela usa Stack para guardar o elemento pai atual, ao qual os metodos add/addIf do Builder vao adicionar os filhos.

    Isso soh eh possivel pois alguns metodos como add vao retornar Builder, entao ele pode usar algo do tipo:

        Zenlavel
            .self(panel)
                .addIf(true, button)
                .addIf(condition, label);
        Zenlavel.endSelf();

* */
@SuppressWarnings({"unchecked", "rawtypes"})
public class Zenlavel {

    public static HostElement entryPoint;
    private static Stack<Object> stack;
    private static Stack<ZenlavelContext> contextStack;
    // Slot of the component being rendered: its own outermost element, the next one that
    // self(HostElement) opens, takes it. -1 means append at the end.
    private static int parentIndex;

    public static void render(ZenlavelComponent c, HostElement entryPoint) {
        /*
            Renders a ZenlavelComponent that represents the "root" of your app.
            It will initialize static variables and define the entry point (root)
            of the ZenlavelComponent tree.
        * */

        stack = new Stack<>();
        contextStack = new Stack<>();
        // The entry point sits at the bottom of the stack, so the root component's elements attach
        // to it.
        stack.push(entryPoint);
        Zenlavel.entryPoint = entryPoint;
        c.setParent(entryPoint);
        // The root is the first child of the entry point, at index 0.
        c.setParentIndex(0);
        parentIndex = 0;
        c.render();
        Zenlavel.entryPoint.validate();
    }

    public static void rerender(ZenlavelComponent c) {
        /*
            command form the Zenlavel's internals to rerender an specific ZenlavelComponent.
            it doesn't matter how many ZenlavelComponents deeper such passed ZenlavelComponent has,
            only the current level.
        */
        c.getParent().removeAt(c.getParentIndex());
        // Recording the removed slot makes endSelf insert the rebuilt element at the same index,
        // which keeps sibling order.
        parentIndex = c.getParentIndex();
        // The parent is pushed only for this render and popped afterwards, so the stack ends as it
        // began.
        stack.push(c.getParent());
        c.render();
        c.getParent().validate();
        stack.pop();
    }

    public static void rerender(ZenlavelComponent c, int qt) {
        /*
            command form the Zenlavel's internals to rerender an specific ZenlavelComponent.
            this rerender is more specific, with it, you must know the deeper (natural) components
            deply by that specific ZenlavelComponent.
        */
        for(int i = c.getParentIndex() + qt - 1; i >= c.getParentIndex(); i--) {
            // Removes from the highest index down so earlier removals don't shift the rest. For
            // example, index 2 with qt 3 removes 4, then 3, then 2.
            c.getParent().removeAt(i);
        }
        parentIndex = c.getParentIndex();
        stack.push(c.getParent());
        c.render();
        c.getParent().validate();
        stack.pop();
    }

    public static void endContext() {
    }

    private static ZenlavelContext findContextByKey(String key) {
        // Searches from the top, so the most recently pushed context with a key wins.
        for (int i = contextStack.size() - 1; i >= 0; i--) {
            ZenlavelContext zenlavelContext = contextStack.get(i);

            if (zenlavelContext.getKey().equals(key)) {
                return zenlavelContext;
            }
        }
        // null means no context has this key, and useContext turns that into an exception.
        return null;
    }

    // Returns the ZenlavelContext itself, not its value, which a caller reads with getContext. The
    // cast is unchecked, so a wrong T fails at the caller.
    public static <T> T useContext(String key) {
        ZenlavelContext zenlavelContext = findContextByKey(key);

        if (zenlavelContext == null) throw new ContextNotFoundException(key);

        //noinspection unchecked
        return (T) zenlavelContext;
    }

    public static <T> Builder context(ZenlavelProvider<T> cmp, String key, T obj) {
        // The provider keeps the slot that self or add gave it when it was placed.
        ZenlavelContext<T> newContext = new ZenlavelContext<>(obj, key, cmp);
        // a new context replaces any earlier one with the same key
        contextStack.remove(findContextByKey(key));
        contextStack.push(newContext);
        return new Builder();
    }

    // Opens a ZenlavelComponent at the slot after the parent's current last child. It stays on top
    // until endSelf renders it.
    public static Builder self(ZenlavelComponent c) {
        c.setParent((HostElement) stack.peek());
        c.setParentIndex(((HostElement) stack.peek()).size());
        stack.push(c);

        return new Builder();
    }

    // Opens a HostElement. It is made visible now but attached to the element below only when
    // endSelf pops it. The slot waiting for it is kept under it on the stack, so the elements
    // closed inside it append, and endSelf gives the slot back when it closes this one.
    public static Builder self(HostElement h) {
        stack.push(parentIndex); parentIndex = -1;
        stack.push(h); h.visible(true);
        return new Builder();
    }

    public static Builder addIf(boolean b, ArrayList c) {
        if (b) {
            return Zenlavel.add(c);
        }
        return new Builder();
    }

    // Adds each item in list order. An empty list adds nothing.
    public static Builder add(ArrayList c) {
        c.forEach(s -> {
            add(s);
        });
        return new Builder();
    }

    public static Builder addIf(boolean b, Object c) {
        if (b) {
            return Zenlavel.add(c);
        }
        return new Builder();
    }

    // Adds c to the element on top of the stack and leaves the stack itself unchanged.
    public static Builder add(Object c) {
        Object lastElement = stack.peek();

        /*
            3 possibilidades, conforme o tipo de c (component/filho) e do pai (topo da stack):

                (1) HostElement dentro de HostElement -> atribui diretamente ao pai
                    - se eh um HostElement necessariamente vai ter uma .visible/visibility
                    - ativar a visibilidade, colocando ele na tela (necessario pra pack() funfar)

                (2) ZenlavelComponent dentro de HostElement -> define o pai e o indice e renderiza

                (3) pai eh um ZenlavelComponent -> c vira filho (children) dele

         */

        if (c instanceof HostElement && lastElement instanceof HostElement) {
            /*
                C eh diretamente um HostElement e nao possui nenhum contexto Zenlavel em volta
            */
            ((HostElement) lastElement).add(((HostElement) c).getThis());
            ((HostElement) c).visible(true);

        } else if (c instanceof ZenlavelComponent && lastElement instanceof HostElement) {

            ((ZenlavelComponent) c).setParent((HostElement) lastElement);
            // -1 means never placed. A placed component keeps its index, so a rerender fills the
            // same slot.
            if (((ZenlavelComponent) c).getParentIndex() == -1) {
                ((ZenlavelComponent) c).setParentIndex(((HostElement) lastElement).size());
            }
            // o elemento mais externo desse render eh inserido nessa posicao do pai
            parentIndex = ((ZenlavelComponent) c).getParentIndex();

            ((ZenlavelComponent) c).render();

        } else if (lastElement instanceof ZenlavelComponent) {
            /*
                Parent da position "C" eh um ZenlavelComponent e C pode ser HostElement (vira entao childrens dele) ou ZenlavelComponent
            */
            ((ZenlavelComponent) lastElement).add(c);
        } else {
            // Reached when the top is a HostElement and c is neither a HostElement nor a
            // ZenlavelComponent.
            throw new UnrecognizedChildException();
        }

        return new Builder();
    }

    // The stack must not be empty, or Stack.pop throws EmptyStackException.
    public static void endSelf() {
        /*
            Closes the element opened by self(): a ZenlavelComponent is rendered,
            a HostElement is attached to the element below it on the stack, or becomes a child
            of the component below it.

        * */
        Object pop = stack.pop();
        if (pop instanceof ZenlavelComponent) {
            // se for um componente customizado, chama o render e vei embora (nao tem mais oq para ser feito)
            ((ZenlavelComponent) pop).render();
            return;

        } else {
            // the slot that self kept under this element
            parentIndex = (int) stack.pop();
            // An element popped from an otherwise empty stack is the outermost one and is attached
            // nowhere.
            if (!stack.empty()) {
                // depois do pop (remover proprio obj), verifica se tem "pais"
                if (stack.peek() instanceof ZenlavelComponent) {
                    // Inside a component opened with self, the element becomes one of its
                    // children, as add does.
                    ((ZenlavelComponent) stack.peek()).add(pop);
                } else if (parentIndex > -1) {
                    ((HostElement) stack.peek()).addAt(((HostElement) pop).getThis(), parentIndex);
                    // The slot is given once: an element closed after this one at the same level is
                    // appended.
                    parentIndex = -1;
                } else {
                    ((HostElement) stack.peek()).add(((HostElement) pop).getThis());
                }
            }
        }
    }
}
