package androidx.databinding;

/**
 * The component the data-binding compiler writes into each app: it would hold the instance binding
 * adapters. This app's adapters are all static, so the component declares none.
 */
public interface DataBindingComponent {
}
