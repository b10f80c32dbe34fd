package home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class HomeViewModel extends ViewModel {

    /** The heading of the list screen. */
    public final MutableLiveData<String> text = new MutableLiveData<>();
}
