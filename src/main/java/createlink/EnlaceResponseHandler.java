/*
 * Applies server replies to the screen that started the request, chosen by kind. Kind 0 copies
 * returned user credentials onto a CrearEnlaceFragmento and into its preferences. Kind 1 saves a
 * newly created link to LinkDatabase and moves that fragment to the QR screen. Other kinds save
 * the link for a RecibirLink, show its short address and load its QR image. On failure, kind 0
 * shows a snackbar and kind 1 resets its button. Kind 1 and the others also schedule a
 * DelayedAction seven seconds later.
 */
package createlink;

import actions.DelayedAction;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import imageoptions.ImageRequestDefaults;

import com.valreren.enlazar.R;
import com.valreren.enlazar.RecibirLink;
import com.valreren.enlazar.ui.creaenlace.CrearEnlaceFragmento;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import enlazar.links.LinkDatabase;

import imagerequest.UriRequestBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import navigation.NavigationHelper;

import imagepipeline.PipelineFactory;

import org.json.JSONException;
import org.json.JSONObject;

import imagecontroller.ImageControllerBuilder;


import snackbar.SnackbarUtils;

public final class EnlaceResponseHandler extends TextHttpResponseHandler {
    // 0: user registration, 1: link created from the form, otherwise: link shared into RecibirLink
    public final int kind;
    /**
     * This is cast to CrearEnlaceFragmento for kinds 0 and 1 and to RecibirLink otherwise; passing
     * the other type throws ClassCastException on the first callback.
     */
    public final Object target;

    public EnlaceResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        switch(this.kind) {
            case 0: {
                // Kind 0 only shows a snackbar on the fragment's floating button and leaves stored
                // credentials untouched.
                SnackbarUtils.make(((FloatingActionButton)((CrearEnlaceFragmento)this.target).binding.fab), R.string.errorderespuesta).show();
                Log.e("****response", "****************ERROR DE RED******* STATUSCODE; " + statusCode + " HEADERS: " + headers + " THROWABLE: " + throwable);
                return;
            }
            // The submit button turns red, shows the network-error text and is enabled, and the
            // progress bar is hidden. The description field stays disabled and the URL field is
            // not touched.
            case 1: {
                ((TextInputEditText)((CrearEnlaceFragmento)this.target).binding.descriptionInput).setEnabled(false);
                ((MaterialButton)((CrearEnlaceFragmento)this.target).binding.submitButton).setText(R.string.errordered);
                ((MaterialButton)((CrearEnlaceFragmento)this.target).binding.submitButton).setEnabled(true);
                ((ProgressBar)((CrearEnlaceFragmento)this.target).binding.progressBar).setVisibility(View.GONE);
                ((MaterialButton)((CrearEnlaceFragmento)this.target).binding.submitButton).setBackgroundColor(Color.RED);
                Log.e("****response", "*******************ERROR DE RED********* " + statusCode + " headers " + headers + " Throwable " + throwable);
                Toast.makeText(((CrearEnlaceFragmento)this.target).self.hostContext(), "ERROR ERROR ERROR", Toast.LENGTH_LONG).show();
                // new Handler() binds to the calling thread's looper, and DelayedAction with code
                // 15 runs on it after 7000 ms.
                new Handler().postDelayed(new DelayedAction(15, ((CrearEnlaceFragmento)this.target)), 7000L);
                return;
            }
            default: {
                Log.e("****response", "*******************ERROR DE RED********* " + statusCode + " headers " + headers + " Throwable " + throwable);
                // For RecibirLink, the only reactions are the log above and a DelayedAction with
                // code 14 after the same 7000 ms.
                new Handler().postDelayed(new DelayedAction(14, ((RecibirLink)this.target)), 7000L);
            }
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String responseString) {
        switch(this.kind) {
            case 0: {
                Log.e("****", "*********** ONSUCCESS *****");
                Log.v("****response", "*******************perfecta conexion " + statusCode + " headers " + headers + " responseString:<hidden>:FINresponseString");
                // All three keys are read first in the logs, so a missing key throws before any
                // field is assigned: either every value is copied or none is.
                try {
                    Log.e("****response", "try1***");
                    JSONObject response = new JSONObject(responseString);
                    Log.v("****response", "try1*" + response.length() + "**");
                    Log.v("****response", "try1*" + "0*" + " " + response.getString("id") + " **");
                    Log.v("****response", "try1*" + "1*" + " " + response.getString("email") + " **");
                    // The regex "." masks each character, so a password "abc1" is logged as
                    // "****".
                    Log.v("****response", "try1*" + "2*" + " " + response.getString("contrasena").replaceAll(".", "*") + " **");
                    ((CrearEnlaceFragmento)this.target).userId = response.getString("id");
                    ((CrearEnlaceFragmento)this.target).email = response.getString("email");
                    ((CrearEnlaceFragmento)this.target).password = response.getString("contrasena");
                    // Values are persisted under the keys idusuario, email, contrasena and
                    // ultimodia; ultimodia comes from the fragment's dayOfMonth, not from the
                    // reply.
                    SharedPreferences.Editor editor = ((CrearEnlaceFragmento)this.target).prefs.edit();
                    editor.putString("idusuario", ((CrearEnlaceFragmento)this.target).userId);
                    editor.putString("email", ((CrearEnlaceFragmento)this.target).email);
                    editor.putString("ultimodia", ((CrearEnlaceFragmento)this.target).dayOfMonth);
                    editor.putString("contrasena", ((CrearEnlaceFragmento)this.target).password);
                    // apply() updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    editor.apply();
                }
                catch(JSONException e) {
                    Log.e("****response", "catch1*" + e + "**");
                    // A reply that is not JSON, or that lacks a key, only shows the error
                    // snackbar.
                    SnackbarUtils.make(((FloatingActionButton)((CrearEnlaceFragmento)this.target).binding.fab), R.string.errorderespuesta).show();
                }
                break;
            }
            // The button turns green and enabled before the body is parsed; the catch below turns
            // it red again if parsing fails.
            case 1: {
                ((MaterialButton)((CrearEnlaceFragmento)this.target).binding.submitButton).setText(R.string.chequeado);
                ((MaterialButton)((CrearEnlaceFragmento)this.target).binding.submitButton).setBackgroundColor(Color.GREEN);
                ((MaterialButton)((CrearEnlaceFragmento)this.target).binding.submitButton).setEnabled(true);
                ((ProgressBar)((CrearEnlaceFragmento)this.target).binding.progressBar).setVisibility(View.GONE);
                ((TextInputLayout)((CrearEnlaceFragmento)this.target).binding.inputLayout).setEnabled(false);
                Log.v("****response", "*******************perfecta conexion " + statusCode + " headers " + headers + " responseString:" + responseString + ":FINresponseString");
                try {
                    Log.v("****response", "try1***");
                    JSONObject response = new JSONObject(responseString);
                    Log.v("****response", "try1*" + response + "**");
                    Log.v("****response", "try1*" + response.getString("id") + "**");
                    Log.v("****response", "try1*" + response.getString("enlazar") + "**");
                    // The row stores the server's id and code with the URL the click listener kept
                    // in pendingUrl, while the description comes from the reply. Every getString
                    // is evaluated before the insert runs, so a missing key skips the row
                    // entirely.
                    new LinkDatabase(((CrearEnlaceFragmento)this.target).hostContext()).insertLink(response.getString("id"), ((CrearEnlaceFragmento)this.target).pendingUrl, response.getString("enlazar"), response.getString("creada"), response.getString("clicks"), response.getString("clicksacumulados"), response.getString("ultimoclick"), response.getString("descripcion"));
                    SnackbarUtils.make(((ProgressBar)((CrearEnlaceFragmento)this.target).binding.progressBar), R.string.listo).show();
                    Bundle bundle = new Bundle();
                    bundle.putString("enlacecorto", response.getString("enlazar"));
                    bundle.putString("enlacelargo", ((CrearEnlaceFragmento)this.target).pendingUrl);
                    // The QR screen receives the short code as enlacecorto and the original URL as
                    // enlacelargo.
                    NavigationHelper.findNavController(((ConstraintLayout)((CrearEnlaceFragmento)this.target).binding.root)).navigate(R.id.action_nav_ingresaurl_to_nav_qrfragment, bundle, null);
                    ((TextInputEditText)((CrearEnlaceFragmento)this.target).binding.descriptionInput).setText(null);
                    ((TextInputEditText)((CrearEnlaceFragmento)this.target).binding.urlInput).setText(null);
                }
                catch(JSONException e) {
                    // If parsing fails, the submit button goes back to red with the response-error
                    // text, and the progress bar is hidden.
                    Log.v("****response", "catch1***");
                    ((MaterialButton)((CrearEnlaceFragmento)this.target).binding.submitButton).setText(R.string.errorderespuesta);
                    ((MaterialButton)((CrearEnlaceFragmento)this.target).binding.submitButton).setEnabled(true);
                    ((ProgressBar)((CrearEnlaceFragmento)this.target).binding.progressBar).setVisibility(View.GONE);
                    ((MaterialButton)((CrearEnlaceFragmento)this.target).binding.submitButton).setBackgroundColor(Color.RED);
                }
                break;
            }
            default: {
                Log.v("****response", "*******************perfecta conexion " + statusCode + " headers " + headers + " responseString:" + responseString + ":FINresponseString");
                try {
                    Log.v("****response", "try1***");
                    JSONObject response = new JSONObject(responseString);
                    Log.v("****response", "try1*" + response + "**");
                    Log.v("****response", "try1*" + response.getString("id") + "**");
                    Log.v("****response", "try1*" + response.getString("enlazar") + "**");
                    new LinkDatabase(((RecibirLink)this.target).activity).insertLink(response.getString("id"), ((RecibirLink)this.target).sharedUrl, response.getString("enlazar"), response.getString("creada"), response.getString("clicks"), response.getString("clicksacumulados"), response.getString("ultimoclick"), response.getString("descripcion"));
                    Bundle bundle = new Bundle();
                    bundle.putString("enlacecorto", response.getString("enlazar"));
                    bundle.putString("enlacelargo", ((RecibirLink)this.target).sharedUrl);
                    ((RecibirLink)this.target).linkCode = response.getString("enlazar");
                    ((RecibirLink)this.target).linkButton.setText(String.format("http://shortlinks.example/%s", ((RecibirLink)this.target).linkCode));
                    ((RecibirLink)this.target).pendingText = ((RecibirLink)this.target).sharedUrl;
                    try {
                        ((RecibirLink)this.target).uri = Uri.parse("https://shortlinks.example/1/qrimagen.php?enlazart=" + ((RecibirLink)this.target).linkCode + "&enlazarurl=" + URLEncoder.encode(((RecibirLink)this.target).pendingText, "UTF-8"));
                    }
                    catch(UnsupportedEncodingException e) {
                        ((RecibirLink)this.target).uri = Uri.parse("https://shortlinks.example/1/qrimagen.php?enlazart=" + ((RecibirLink)this.target).linkCode + "&enlazarurl=" + ((RecibirLink)this.target).pendingText);
                    }
                    // The image loads through a controller from the shared builder supplier. A
                    // null uri gives a controller with no request; otherwise the request uses the
                    // default options.
                    SimpleDraweeView draweeView = ((RecibirLink)this.target).findViewById(R.id.imageView3);
                    ImageControllerBuilder controllerBuilder = PipelineFactory.builderSupplier.get();
                    Uri qrUri = ((RecibirLink)this.target).uri;
                    if(qrUri == null) {
                        controllerBuilder.request = null;
                    }
                    else {
                        UriRequestBuilder requestBuilder = new UriRequestBuilder();
                        requestBuilder.uri = qrUri;
                        requestBuilder.options = ImageRequestDefaults.DEFAULT_OPTIONS;
                        controllerBuilder.request = requestBuilder.build();
                    }
                    // Animated images start playing once they are loaded.
                    controllerBuilder.autoPlayAnimations = true;
                    draweeView.setController(controllerBuilder.build());
                }
                catch(JSONException e) {
                    // On a bad reply, the link button shows the response-error text and the QR
                    // image is left as it was.
                    Log.v("****response", "catch1***");
                    ((RecibirLink)this.target).linkButton.setText(R.string.errorderespuesta);
                }
            }
        }
    }
}
