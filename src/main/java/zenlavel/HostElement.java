package zenlavel;

/*
 A C R O N Y M S:
     =. =. childs = vetor de ZenlavelComponents, cada cmp representa um componente(filho)
     =. =. childs = vetor de JPanel, bruto (nativo) do java mesmo, ao buscar pelo tipo GENERICO ("<T>") eh identificado as subclasses
     =. =. HostElements (JPanel, JButton, JCheckBox, ...)
     =. =. <T> trata-se de uma forma da linguagem reconhecer automaticamente o tipo correto de classe passado

*/

public interface HostElement<T> {

    Object add(Object component);

    void visible(boolean visibility);

    T getThis();

    void validate();

    void removeAll();

    void removeAt(int i);

    /**
     * Inserts at position i. Zenlavel uses this to put a closed element back into the slot a
     * rerendered component held.
     */
    Object addAt(Object elementToAdd, int i);

    int size();
}
