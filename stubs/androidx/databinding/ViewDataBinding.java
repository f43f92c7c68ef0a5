package androidx.databinding;

import android.view.View;

/**
 * Stand-in for androidx data binding's ViewDataBinding: holds the root view of an inflated layout.
 * The generated-style *BindingImpl classes override the five binding members below.
 */
public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /**
     * Nothing is observed here, so a rebind runs the bindings at once.
     */
    protected void requestRebind() {
        executeBindings();
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract boolean setVariable(int variableId, Object value);
}
