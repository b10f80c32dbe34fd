/*
 * Only kind 1 reacts to a row tap; any other kind ignores it. Kind 1 looks up the tapped row in
 * the fragment's enlaces by position, so that list must line up with the adapter's rows.
 */
package app.holder;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.valreren.enlazar.R;
import com.valreren.enlazar.ui.home.HomeFragment;

import java.util.HashMap;

import navigation.NavigationHelper;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    // 1: a row of the list opens the details of its link
    public final int kind;
    public final HomeFragment fragment;

    public ItemClickListener(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.kind) {
            case 1: {
                Bundle bundle = new Bundle();
                // Each entry of enlaces must be a HashMap whose "id" value is a String; it is
                // passed as enlaceacortadito, and a missing key passes null.
                bundle.putString("enlaceacortadito", (String) ((HashMap) this.fragment.enlaces.get(position)).get("id"));
                bundle.putString("IdUsuario", this.fragment.idUsuario);
                NavigationHelper.findNavController(parent).navigate(R.id.nav_slideshow, bundle, null);
                break;
            }
            default:
        }
    }
}
