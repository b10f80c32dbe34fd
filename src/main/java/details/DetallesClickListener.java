/*
 * Handles the details screen's buttons. Each tap plays the agrandame_esta animation, builds the
 * short link from the fragment's uriConvertida and then acts by kind. Sharing and opening start
 * activities, copying goes through the clipboard service, and any kind outside 0 to 2 navigates to
 * the QR destination carrying both the short and the long link.
 */
package details;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.valreren.enlazar.R;
import com.valreren.enlazar.ui.detalles.DetallesFragment;

import navigation.NavigationHelper;

public final class DetallesClickListener implements View.OnClickListener {
    // 0 shares the short link, 1 copies it, 2 opens it, 3 shows its QR code
    public final DetallesFragment fragment;
    public final int kind;

    public DetallesClickListener(DetallesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.fragment.hostContext();
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.agrandame_esta));
        // The link is built before the switch because kinds 0 to 2 use it. A null uriConvertida
        // ends up as the text null in the link.
        String shortLink = "http://shortlinks.example/" + this.fragment.uriConvertida;
        switch (this.kind) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                // The text sits between line breaks, with a space on each side of the link, e.g.
                // newline, the quierocompartiresteenlacecontigo text, newline, space, link, space,
                // newline.
                intent.putExtra(Intent.EXTRA_TEXT, "\n" + context.getString(R.string.quierocompartiresteenlacecontigo) + "\n " + shortLink + " \n");
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.compartir)));
                break;
            }
            case 1: {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // "simple text" is only the clip's label; what gets pasted is the short link.
                clipboard.setPrimaryClip(ClipData.newPlainText("simple text", shortLink));
                Toast.makeText(context, R.string.enlacecopiado, Toast.LENGTH_LONG).show();
                break;
            }
            case 2:
                // If no installed app handles ACTION_VIEW for the link, startActivity throws
                // ActivityNotFoundException.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shortLink)));
                break;
            default: {
                // These keys must match what QRFragment reads: enlacecorto for the code shown and
                // put in the QR URI, and enlacelargo for the URL it encodes.
                Bundle bundle = new Bundle();
                bundle.putString("enlacecorto", this.fragment.uriConvertida);
                bundle.putString("enlacelargo", this.fragment.uri);
                NavigationHelper.findNavController(view).navigate(R.id.nav_qrfragment, bundle, null);
            }
        }
    }
}
