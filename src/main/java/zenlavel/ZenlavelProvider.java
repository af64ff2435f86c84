package zenlavel;

/*
** Emuls the React Context Provider component, it creates an
** "context layer" above of its childrens, that can be acessed by
** descendents the "asociated component instance" (the ZenlavelContext
** caches a "ponteiro" to the provider instance in order to call
** changes (allowing to anyone call setContext):

    public static void setEmployee(Person per) {
        sysContext.setContext(per);
    }

*
* */
public class ZenlavelProvider<T> extends ZenlavelComponent<ZenlavelProviderProps, ZenlavelProviderState> {

    private T actualCtx; /// don't need the rest of providert payloads, except the context
    private String key;

    /**
     * ctx is the value handed to descendants through a context stored under key.
     */
    public ZenlavelProvider(String key, T ctx) {
        super(new ZenlavelProviderProps(), new ZenlavelProviderState());
        this.actualCtx = ctx;
        this.key = key;
    }

    /**
     * Takes effect only on the next render.
     */
    public void setActualCtx(T actualCtx) {
        this.actualCtx = actualCtx;
    }

    @Override
    @SuppressWarnings("all")
    public void render() {
        // The context is registered before children are added, so children rendered here can find
        // it with useContext.
        Zenlavel.context(this, this.key, this.actualCtx)
                .add(this.getChildrens());
        Zenlavel.endContext();
    }

    public static <U> ZenlavelProvider<U> buildContext(String key, U obj) {
        return new ZenlavelProvider<>(key, obj);
    }
}
