/*
 * Handles taps on a link screen's controls, reading its data from the RecibirLink passed in.
 * Action 0 opens the activity's pendingText as a URI in whichever app accepts ACTION_VIEW, and any
 * other action copies a short URL built from linkCode to the clipboard. Both branches first play
 * the agrandame_esta animation on the tapped view.
 */
package enlazar.links;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.valreren.enlazar.R;
import com.valreren.enlazar.RecibirLink;

  public final class LinkClickListener implements View.OnClickListener {

    public final RecibirLink activity;
    /**
     * 0 selects opening the link; every other value selects copying it.
     */
    public final int action;

    public LinkClickListener(final RecibirLink activity, final int action) {

      super();

      this.action   = action;
      this.activity = activity;
    }

    @Override
    public void onClick(final View view) {

    switch (action) {

      case 0:
        view.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.agrandame_esta));
        // pendingText is set once the link is uploaded; until then there is nothing to open.
        if (activity.pendingText == null) break;
        // Uri.parse does not validate its input; if no app handles the URI, the user is told so.
        final Uri uri = Uri.parse(activity.pendingText);
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
          activity.startActivity(browserIntent);
        } catch (final ActivityNotFoundException e) {
          Toast.makeText(activity.activity, R.string.noesurlvalida, Toast.LENGTH_LONG).show();
        }
        // This toast runs whether or not the launch succeeded, so after a failure the user sees
        // both messages.
        Toast.makeText(activity.activity, activity.pendingText, Toast.LENGTH_LONG).show();
        break;

      default:
        view.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.agrandame_esta));
        final ClipboardManager clipboard = (ClipboardManager) activity.activity.getSystemService(ContextWrapper.CLIPBOARD_SERVICE);
        final ClipData clip = ClipData.newPlainText("simple text","http://shortlinks.example/" + activity.linkCode);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(activity.activity, R.string.enlacecopiado, Toast.LENGTH_LONG).show();
      }
    }
  }
