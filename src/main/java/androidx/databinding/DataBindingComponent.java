package androidx.databinding;

/**
 * The component interface that Android's build tools generate for data binding. The app's binding
 * adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
