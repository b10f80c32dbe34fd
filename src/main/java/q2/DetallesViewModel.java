package q2;

import androidx.lifecycle.ViewModel;

public final class DetallesViewModel extends ViewModel {
}
