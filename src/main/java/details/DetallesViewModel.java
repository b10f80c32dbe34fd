/*
 * An empty ViewModel subclass with no fields or methods of its own.
 */
package details;

import androidx.lifecycle.ViewModel;

public final class DetallesViewModel extends ViewModel {
}
