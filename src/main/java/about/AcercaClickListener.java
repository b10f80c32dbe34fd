/*
 * Handles taps on the about screen's buttons. Each tap first plays the agrandame_esta animation on
 * the tapped view and then acts by the kind fixed at construction. Sharing and opening a page
 * start activities from the host context, the licences appear in an AlertDialog, and every other
 * kind navigates with the tapped view's navigation controller.
 */
package about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;

import com.valreren.enlazar.R;
import com.valreren.enlazar.ui.acerca.AcercaFragment;

import navigation.NavigationHelper;

public final class AcercaClickListener implements View.OnClickListener {
    // 0 shares the app, 1 opens the service's page, 2 shows the licences, 3 goes to the form
    public final AcercaFragment fragment;
    public final int kind;

    public AcercaClickListener(AcercaFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // hostContext() calls requireContext(), so a tap that arrives after the fragment is
        // detached throws IllegalStateException.
        Context context = this.fragment.hostContext();
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.agrandame_esta));
        switch (this.kind) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + " https://links.example");
                // createChooser makes the system show its picker, titled with the compartir
                // string, instead of going straight to a remembered app.
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.compartir)));
                break;
            }
            case 1:
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example")));
                break;
            case 2:
                new AlertDialog.Builder(context).setTitle(R.string.licencias).setMessage(R.string.textolicencias)
                        .setPositiveButton(android.R.string.ok, null).create().show();
                break;
            // Every kind other than 0, 1 or 2 lands here and opens the form, with no arguments or
            // navigation options.
            default:
                NavigationHelper.findNavController(view).navigate(R.id.nav_ingresaurl, null, null);
        }
    }
}
