/*
 * An empty ViewModel subclass with no fields or methods of its own.
 */
package about;

import androidx.lifecycle.ViewModel;

public final class AcercaViewModel extends ViewModel {
}
