package p2;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.d0_2;

public final class EnlaceViewModel extends a1_2 {
    public final d0_2 state;

    public EnlaceViewModel() {
        super();
        this.state = new d0_2();
    }
}
