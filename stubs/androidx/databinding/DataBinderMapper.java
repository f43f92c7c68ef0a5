package androidx.databinding;

import android.view.View;

/**
 * Stand-in for androidx data binding's DataBinderMapper: makes the binding of an inflated layout.
 * The app's own flc.ast.DataBinderMapperImpl extends it.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
