package androidx.databinding;

/**
 * The app's binding component; the layouts use no binding adapters of their own.
 */
public interface DataBindingComponent {
}
