package android.databinding;

/**
 * What the data binding processor generates for the app: the component that would carry the
 * app's binding adapters. The app's layouts use none, so it has no members.
 */
public interface DataBindingComponent {
}
