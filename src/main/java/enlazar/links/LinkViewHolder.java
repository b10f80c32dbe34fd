package enlazar.links;

import android.widget.TextView;

/* Caches the views of a list entry; kept with setTag to avoid repeated lookups */
public final class LinkViewHolder {
   /**
    * Filled once per inflated card in LinkListAdapter.getView, then reused whenever that card is
    * recycled.
    */
   public TextView descriptionText;
   public TextView clicksText;
   public TextView createdText;
   public TextView fullUriText;
   public TextView shortLinkText;
   public TextView idText;
}
