/*
 * Holds a keyed value with the provider that made it; Zenlavel.context pushes it, and useContext
 * finds the newest match by key.
 */
package zenlavel;

import zenlavel.exceptions.ContextNullKeyException;

public class ZenlavelContext<T> {

    private String key;
    private T context;
    private ZenlavelProvider<T> associatedCmp;

    public ZenlavelContext(T ctx, String key, ZenlavelProvider associatedCmp) {
        // A null or empty key is rejected, since lookup compares keys with equals.
        if (key == null || key.isEmpty()) {
            throw new ContextNullKeyException();
        }
        this.key = key;
        this.associatedCmp = associatedCmp;
        this.context = ctx;
    }

    /**
     * Sums child counts of component children sharing the provider's parent, skipping HostElement
     * children.
     */
    public int calculeSize() {
        int total = 0;
        for (int i = 0; i < this.associatedCmp.getChildrens().size(); i++) {
            Object c = this.associatedCmp.getChildrens().get(i);
            if (c instanceof HostElement) {
                continue;
            } else {
                ZenlavelComponent component = (ZenlavelComponent) c;
                if (component.getParent() == this.associatedCmp.getParent()) {
                    total += component.getChildrens().size();
                }
            }
        }
        return total;
    }

    public void setContext(T context) {
        // Leaves this object's value unchanged; the rerender, which removes one slot per provider
        // child, pushes a replacing context.
        this.associatedCmp.setActualCtx(context);
        Zenlavel.rerender(this.associatedCmp, this.associatedCmp.getChildrens().size());
    }

    public String getKey() {
        return key;
    }

    public T getContext() {
        return context;
    }
}
