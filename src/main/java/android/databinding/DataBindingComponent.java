package android.databinding;

/**
 * The component the data binding compiler generates for an app; every binding adapter here is
 * static, so it declares nothing.
 */
public interface DataBindingComponent {
}
