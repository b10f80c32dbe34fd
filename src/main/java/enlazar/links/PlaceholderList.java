/*
 * Raw ArrayList; the no-argument constructor seeds two "0" strings, the capacity one starts empty.
 */
package enlazar.links;

import java.util.ArrayList;

public final class PlaceholderList extends ArrayList {

    public PlaceholderList() {

        super();

        add("0");
        add("0");
    }

    public PlaceholderList(final int initialCapacity) {

        super(initialCapacity);
    }
}
