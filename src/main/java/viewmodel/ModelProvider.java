package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** Gives the view model of a class for its owner, kept across configuration changes. */
public final class ModelProvider {

    private final ViewModelProvider provider;

    public ModelProvider(ViewModelStoreOwner owner) {
        provider = new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory());
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        return provider.get(modelClass);
    }
}
