/*
 * Fills each row of the list of created links from HashMaps keyed by the database column names,
 * reusing inflated CardView rows through a LinkViewHolder kept as the view's tag. The superclass
 * receives the same items, layout and from/to arrays, but getView here binds the fields itself and
 * does not use from or to.
 */
package enlazar.links;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.valreren.enlazar.R;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.fragment.app.FragmentActivity;

/**
 *  Adaptador que construye el listado de enlaces ya creados.
 *
 */

public final class LinkListAdapter
  extends SimpleAdapter {

  /**
   * The same list given to the superclass; getView reads rows from it by position, so each element
   * must be a HashMap whose values are strings.
   */
  public final ArrayList                    items;
  public final LayoutInflater               inflater;


  public LinkListAdapter(final FragmentActivity listActivity, final ArrayList items, final String[] from, final int[] to) {

    super(listActivity, items, R.layout.entrada_listado, from, to);

    this.items = items;
    inflater   = LayoutInflater.from(listActivity);
  }

  @Override
  public View getView(final int position, final View convertView, final ViewGroup parent) {

    LinkViewHolder holder;
    CardView       v = (CardView) convertView;

    // convertView is null when no recycled row is available; then a row is inflated and its
    // TextViews are looked up once and cached in the tag.
    if (v == null) {

      v    = (CardView) inflater.inflate(R.layout.entrada_listado, parent, false);
      holder = new LinkViewHolder();

      holder.idText          = (TextView) v.findViewById(R.id.iddellenlace);
      holder.shortLinkText   = (TextView) v.findViewById(R.id.enlacecorto);
      holder.createdText     = (TextView) v.findViewById(R.id.creada);
      holder.fullUriText     = (TextView) v.findViewById(R.id.uriCompleta);
      holder.clicksText      = (TextView) v.findViewById(R.id.clicksAcumulados);
      holder.descriptionText = (TextView) v.findViewById(R.id.descripciontext);

      v.setTag(holder);
    }
    else {

      holder = (LinkViewHolder) v.getTag();
    }

    // A missing key yields null, which setText shows as empty text.
    holder.idText.setText((CharSequence) ((HashMap) items.get(position)).get("id"));

    // The short link shows the fixed host before the stored code, e.g. code abc displays
    // shortlinks.example/abc.
    holder.shortLinkText.setText("shortlinks.example/" + ((String) ((HashMap) items.get(position)).get("uriconvertida")));
    holder.createdText.setText((CharSequence) ((HashMap) items.get(position)).get("creada"));
    holder.fullUriText.setText((CharSequence) ((HashMap) items.get(position)).get("uri"));
    holder.clicksText.setText((CharSequence) ((HashMap) items.get(position)).get("clicksacumulados"));
    holder.descriptionText.setText((CharSequence) ((HashMap) items.get(position)).get("descripcion"));

    return v;
  }
}
