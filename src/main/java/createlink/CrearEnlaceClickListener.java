/*
 * Handles taps on the link-creation screen; kind 0 submits the form and any other kind navigates
 * home. On submit it locks the inputs and shows the progress bar. It copies the URL and
 * description onto the fragment and posts them, with device, language and hash fields, to the
 * link-creation endpoint. The reply goes to an EnlaceResponseHandler of kind 1, which reads the
 * saved URL back from the fragment and updates the controls.
 */
package createlink;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import com.valreren.enlazar.R;
import com.valreren.enlazar.ui.creaenlace.CrearEnlaceFragmento;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import navigation.NavigationHelper;

import java.util.Locale;

import hashing.RequestHash;

public final class CrearEnlaceClickListener implements View.OnClickListener {
    // 0 submits the link form, any other value goes back to the home screen
    public final int kind;
    public final CrearEnlaceFragmento fragment;

    public CrearEnlaceClickListener(CrearEnlaceFragmento fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                // Both branches play the same enlarge animation on the tapped view before acting.
                view.startAnimation(AnimationUtils.loadAnimation(this.fragment.hostContext(), R.anim.agrandame_esta));
                Log.v("****", "AAAAAAAAAA");
                ((ProgressBar)this.fragment.binding.progressBar).setVisibility(View.VISIBLE);
                ((MaterialButton)this.fragment.binding.submitButton).setClickable(false);
                ((MaterialButton)this.fragment.binding.submitButton).setEnabled(false);
                ((MaterialButton)this.fragment.binding.submitButton).setText(R.string.procesando);
                ((TextInputEditText)this.fragment.binding.urlInput).setEnabled(false);
                ((TextInputEditText)this.fragment.binding.descriptionInput).setEnabled(false);
                // These are kept on the fragment rather than in locals because the response
                // handler later reads pendingUrl to store and show the created link.
                this.fragment.pendingUrl = ((TextInputEditText)this.fragment.binding.urlInput).getText().toString();
                this.fragment.pendingTitle = ((TextInputEditText)this.fragment.binding.descriptionInput).getText().toString();
                Log.e("****", "AAAAAAAA*************AA " + this.fragment.pendingUrl);
                Log.w("***uploadmail", "****************** preparando la subida https://shortlinks.example/1/admin/apiapp/links/create.php");
                String language = this.fragment.getStringResource(R.string.lenguaje);
                // The client is built anew on each tap, with HTTP port 80 and HTTPS port 443, and
                // allows two retries with 3400 as its timeout.
                AsyncHttpClient client = new AsyncHttpClient(false, 80, 443);
                client.setMaxRetriesAndTimeout(2, 3400);
                RequestParams params = new RequestParams();
                params.put("id", this.fragment.userId);
                params.put("appversion", String.valueOf(240850059));
                // SDK level and release are joined with " * ", but the country follows the release
                // with no separator; for example, 33, 13, United States and English give "33 *
                // 13United States * English".
                params.put("api", Build.VERSION.SDK_INT + " * " + Build.VERSION.RELEASE + Locale.getDefault().getDisplayCountry() + " * " + Locale.getDefault().getDisplayLanguage());
                params.put("lengua", language);
                params.put("url", this.fragment.pendingUrl);
                params.put("descripcion", this.fragment.pendingTitle);
                Log.v("****", "***********SUBIR MAIL" + this.fragment.pendingUrl);
                // The hash is the SHA-256 hex of fixed strings interleaved with the user id, email
                // and password, so those fragment fields must already be filled.
                params.put("hash", RequestHash.sha256Hex("<salt-1>" + this.fragment.userId + "<salt-2>" + this.fragment.email + "<salt-3>" + this.fragment.password + "<salt-4>"));
                // The submit button stays disabled until the handler's success or failure branch
                // enables it again.
                client.post("https://shortlinks.example/1/admin/apiapp/links/create.php", params, new EnlaceResponseHandler(1, this.fragment));
                return;
            }
            default: {
                view.startAnimation(AnimationUtils.loadAnimation(this.fragment.hostContext(), R.anim.agrandame_esta));
                // Any kind other than 0 ends up here and navigates from the link form to home with
                // no arguments.
                NavigationHelper.findNavController(view).navigate(R.id.action_nav_ingresaurl_to_nav_home, null, null);
            }
        }
    }
}
