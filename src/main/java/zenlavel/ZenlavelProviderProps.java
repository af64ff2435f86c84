package zenlavel;

/*
 A C R O N Y M S:
     =. childs = vetor de ZenlavelComponents, cada cmp representa um componente(filho)
     =. childs = vetor de JPanel, bruto (nativo) do java mesmo, ao buscar pelo tipo GENERICO ("<T>") eh identificado as subclasses
     =. HostElements (JPanel, JButton, JCheckBox, ...)
     =. <T> trata-se de uma forma da linguagem reconhecer automaticamente o tipo correto de classe passado

*/


class ZenlavelProviderProps {
}
