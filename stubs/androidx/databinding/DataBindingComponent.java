package androidx.databinding;

/**
 * Stand-in for androidx data binding's DataBindingComponent: the app binds no adapters through it.
 */
public interface DataBindingComponent {
}
