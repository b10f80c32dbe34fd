/*
 * Handles the text response of a request made for a HomeFragment. For kind 1 it reads a JSON
 * object with id, email and contrasena, sets them on the fragment and saves them to its
 * preferences along with the fragment's dia as ultimodia. For any other kind it reads a JSON array
 * of links into a new LinkDatabase and reloads the list while the fragment still has a binding. On
 * every path the refresh button is enabled and shown again and the progress indicator hidden;
 * network and JSON failures also show an error snackbar.
 */
package home;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.loopj.android.http.TextHttpResponseHandler;
import com.valreren.enlazar.R;
import com.valreren.enlazar.ui.home.HomeFragment;

import cz.msebera.android.httpclient.Header;

import enlazar.links.LinkDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import snackbar.SnackbarUtils;

public final class UploadResponseHandler extends TextHttpResponseHandler {
    // 0: the account's links from the service, 1: user registration
    public final HomeFragment fragment;
    public final int kind;

    public UploadResponseHandler(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        Log.e("****response", "*******************ERROR DE RED********* " + statusCode + " Throwable " + throwable);
        showError();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            // Only kind 1 parses an object; every other kind, not just 0, expects an array.
            if (this.kind == 1) {
                JSONObject response = new JSONObject(responseString);
                this.fragment.idUsuario = response.getString("id");
                this.fragment.email = response.getString("email");
                this.fragment.contrasena = response.getString("contrasena");
                SharedPreferences.Editor editor = this.fragment.preferencias.edit();
                editor.putString("idusuario", this.fragment.idUsuario);
                editor.putString("email", this.fragment.email);
                editor.putString("ultimodia", this.fragment.dia);
                editor.putString("contrasena", this.fragment.contrasena);
                // apply saves asynchronously, but the fragment's fields were set first, so they
                // hold the new values at once.
                editor.apply();
            } else {
                JSONArray links = new JSONArray(responseString);
                LinkDatabase linkDatabase = new LinkDatabase(this.fragment.hostContext());
                for (int i = 0; i < links.length(); i++) {
                    JSONObject link = links.getJSONObject(i);
                    // Every key is read with getString, so one missing key throws JSONException
                    // and stops the loop; links before it have already been passed to insertLink.
                    linkDatabase.insertLink(link.getString("id"), link.getString("uri"), link.getString("enlazar"), link.getString("creada"),
                            link.getString("clicks"), link.getString("clicksacumulados"), link.getString("ultimoclick"), link.getString("descripcion"));
                }
                if (this.fragment.binding != null) {
                    this.fragment.loadLinks();
                }
            }
            // Reached only when parsing succeeded; on a JSONException, showError gives the button
            // back instead.
            giveButtonBack();
        } catch (JSONException e) {
            Log.e("****response", "catch1*" + e + "**");
            showError();
        }
    }

    private void showError() {
        if (this.fragment.binding != null) {
            SnackbarUtils.make(this.fragment.binding.refrescarboton, R.string.errorderespuesta).show();
        }
        giveButtonBack();
    }

    private void giveButtonBack() {
        if (this.fragment.binding != null) {
            this.fragment.binding.refrescarboton.setEnabled(true);
            this.fragment.binding.refrescarboton.setVisibility(View.VISIBLE);
            this.fragment.binding.progressrefrescar.setVisibility(View.INVISIBLE);
        }
    }
}
