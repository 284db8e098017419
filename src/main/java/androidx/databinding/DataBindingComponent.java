package androidx.databinding;

/**
 * The component the binding classes receive. All binding adapters of this app are static
 * (com.garnetec.core.binding.BindingAdapters), so it has nothing to provide.
 */
public interface DataBindingComponent {
}
