/*
 * Holds one untyped MutableLiveData, which the ViewModel keeps across configuration changes, for
 * observers to watch.
 */
package createlink;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class EnlaceViewModel extends ViewModel {
    public final MutableLiveData state;

    public EnlaceViewModel() {
        super();
        this.state = new MutableLiveData();
    }
}
