package androidx.databinding;

/**
 * The binding component that the data-binding compiler generates into the app: it would hand the
 * bindings the instance binding adapters. The app's layouts use none, so it declares nothing; the
 * generated bindings (HomeScreenBindingImpl, PuzzleScreenBindingImpl) pass null for it.
 */
public interface DataBindingComponent {
}
