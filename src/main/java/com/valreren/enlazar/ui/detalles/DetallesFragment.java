/*
 * Builds the detail screen for one stored short link. It inflates the layout and checks that every
 * required child view exists before wrapping them in a DetallesBinding. It then reads the link's
 * row from the local enlaces table, using the id passed in the fragment arguments, and fills the
 * views and public fields from it. The four buttons get DetallesClickListener instances built with
 * this fragment and action indexes 0 to 3. A WebView then loads the server's log page for that
 * link, signed with a SHA-256 verifier, and a banner ad request is made. onViewDestroyed clears
 * the binding, so the binding is only usable between createView and that call.
 */
package com.valreren.enlazar.ui.detalles;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adsdk.AdRequestSettings;
import adsdk.AdRequestSpec;
import adsdk.AdViewBase;
import adsdk.PrivacyState;

import adsupport.AdRequestBuilder;

import com.valreren.enlazar.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import enlazar.links.LinkDatabase;

import binding.DetallesBinding;

import details.DetallesClickListener;
import details.DetallesViewModel;
import details.LinkWebViewClient;

import fragment.BaseFragment;

import viewmodel.ModelProvider;

import views.ViewLookup;

import hashing.RequestHash;

/**
 * Fragmento de vista del detale de un enlace acortado
 */
public class DetallesFragment extends BaseFragment {

    /**
     * Holds the views found in createView; onViewDestroyed sets it back to null, so code running
     * after the view is destroyed sees null here.
     */
    public DetallesBinding binding;
    /**
     * Starts as an empty string and is replaced only when the argument id matches a row; the
     * short-link button shows it appended to the short-link host.
     */
    public String uriConvertida = "";
    /**
     * Original target address from the matching row; it stays null when there are no arguments or
     * no row matches.
     */
    public String uri;
    /**
     * Points at the binding's web view once createView has wired it; the logs page is loaded into
     * it.
     */
    public WebView webView;
    /**
     * Read from the IdUsuario argument only when the link row exists; otherwise it stays null, and
     * string concatenation then puts the text "null" into the log URL and its verifier.
     */
    public String idUsuario;

    /**
     * The nested ifs return the root only when every lookup succeeds; any null lookup falls
     * through all of them to the exception at the end.
     */
    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {

        DetallesViewModel detallesViewModel =
                new ModelProvider(this).get(DetallesViewModel.class);


        // Inflated with attachToRoot false, because the fragment machinery attaches the returned
        // view itself.
        View view = layoutInflater.inflate(R.layout.fragment_detalles, viewGroup, false);
        // missingViewId is advanced just before each lookup, so the final exception names the
        // first view that was not found; for example, a layout without the QR button fails with
        // the qrbutton resource name.
        int missingViewId = R.id.anuncio4;
        AdView adView = (AdView) ViewLookup.findChildById(view, R.id.anuncio4);
        if (adView != null) {
            missingViewId = R.id.clickes;
            TextView clicksText = (TextView) ViewLookup.findChildById(view, R.id.clickes);
            if (clicksText != null) {
                missingViewId = R.id.clickestexto;
                TextView clicksLabel = (TextView) ViewLookup.findChildById(view, R.id.clickestexto);
                if (clicksLabel != null) {
                    missingViewId = R.id.compartirboton;
                    MaterialButton shareButton = (MaterialButton) ViewLookup.findChildById(view, R.id.compartirboton);
                    if (shareButton != null) {
                        missingViewId = R.id.constraintLayout2;
                        ConstraintLayout buttonsLayout = (ConstraintLayout) ViewLookup.findChildById(view, R.id.constraintLayout2);
                        if (buttonsLayout != null) {
                            missingViewId = R.id.copiarenlaceboton;
                            MaterialButton copyButton = (MaterialButton) ViewLookup.findChildById(view, R.id.copiarenlaceboton);
                            if (copyButton != null) {
                                missingViewId = R.id.qrbutton;
                                MaterialButton qrButton = (MaterialButton) ViewLookup.findChildById(view, R.id.qrbutton);
                                if (qrButton != null) {
                                    // The inflated root itself is a ConstraintLayout, and it fills
                                    // two slots of the binding constructor.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    missingViewId = R.id.text_slideshow;
                                    MaterialButton shortLinkButton = (MaterialButton) ViewLookup.findChildById(view, R.id.text_slideshow);
                                    if (shortLinkButton != null) {
                                        missingViewId = R.id.textdescripcion;
                                        TextView descriptionText = (TextView) ViewLookup.findChildById(view, R.id.textdescripcion);
                                        if (descriptionText != null) {
                                            missingViewId = R.id.webview;
                                            WebView logWebView = (WebView) ViewLookup.findChildById(view, R.id.webview);
                                            if (logWebView != null) {
                                                this.binding = new DetallesBinding(root, adView, clicksText, clicksLabel, shareButton, buttonsLayout, copyButton, qrButton, root, shortLinkButton, descriptionText, logWebView);
                                                // The default "0" is still used as the id parameter
                                                // of the log URL when the fragment has no arguments.
                                                String idEnlace = "0";
                                                if (getArguments() != null) {
                                                    LinkDatabase linkDatabase = new LinkDatabase(hostContext());

                                                    ArrayList links = new ArrayList();

                                                    // The enlaceacortadito key carries the row id as
                                                    // text; a missing key gives "0", which is then
                                                    // looked up like any other id.
                                                    idEnlace = getArguments().getString("enlaceacortadito", "0");

                                                    SQLiteDatabase readableDatabase = linkDatabase.getReadableDatabase();

                                                    // The id is bound as a query parameter, so no
                                                    // quoting of the id text is done here.
                                                    String consulta = "SELECT * FROM enlaces WHERE id=?";
                                                    Cursor cursor = readableDatabase.rawQuery(consulta, new String[]{idEnlace});


                                                    // Only the first matching row is read, so at most
                                                    // one map is ever added to links.
                                                    if (cursor.moveToFirst()) {
                                                        HashMap link = new HashMap();
                                                        link.put("id", cursor.getString(cursor.getColumnIndex("id")));
                                                        link.put("uri", cursor.getString(cursor.getColumnIndex("uri")));
                                                        link.put("uriconvertida", cursor.getString(cursor.getColumnIndex("uriconvertida")));
                                                        link.put("clicks", cursor.getString(cursor.getColumnIndex("clicks")));
                                                        link.put("creada", cursor.getString(cursor.getColumnIndex("creada")));
                                                        link.put("clicksacumulados", cursor.getString(cursor.getColumnIndex("clicksacumulados")));
                                                        link.put("descripcion", cursor.getString(cursor.getColumnIndex("descripcion")));
                                                        link.put("ultimoclick", cursor.getString(cursor.getColumnIndex("ultimoclick")));

                                                        links.add(link);
                                                    }

                                                    // Cursor and database are both closed right after
                                                    // the single read, before any view is touched.
                                                    cursor.close();
                                                    readableDatabase.close();

                                                    // A link that is not in the table leaves the screen as without arguments.
                                                    if (!links.isEmpty()) {
                                                        this.uriConvertida = (String) ((HashMap) links.get(0)).get("uriconvertida");
                                                        this.uri = (String) ((HashMap) links.get(0)).get("uri");
                                                        this.idUsuario = getArguments().getString("IdUsuario", "0");
                                                        ((MaterialButton) this.binding.textSlideshow).setText(String.format("http://shortlinks.example/%s", this.uriConvertida));
                                                        ((TextView) this.binding.clickes).setText((CharSequence) ((HashMap) links.get(0)).get("clicksacumulados"));
                                                        ((TextView) this.binding.textdescripcion).setText((CharSequence) ((HashMap) links.get(0)).get("descripcion"));

                                                        Log.d("****", "*****************SLIDE>>* " + ((String) ((HashMap) links.get(0)).get("uri")));
                                                    }
                                                }
                                                ((MaterialButton) this.binding.compartirboton).setOnClickListener(new DetallesClickListener(this, 0));
                                                ((MaterialButton) this.binding.copiarenlaceboton).setOnClickListener(new DetallesClickListener(this, 1));
                                                ((MaterialButton) this.binding.textSlideshow).setOnClickListener(new DetallesClickListener(this, 2));
                                                ((MaterialButton) this.binding.qrbutton).setOnClickListener(new DetallesClickListener(this, 3));

                                                    this.webView = (WebView) this.binding.webview;
                                                    // Passing true also clears the disk cache, so the
                                                    // log page is fetched again rather than served from
                                                    // an earlier load.
                                                    this.webView.clearCache(true);
                                                    // A transparent background lets the fragment's own
                                                    // background show behind the loaded page.
                                                    this.webView.setBackgroundColor(Color.TRANSPARENT);
                                                    this.webView.setWebViewClient(new WebViewClient());
                                                    this.webView.getSettings().setJavaScriptEnabled(true);
                                                    // This replaces the plain WebViewClient set just
                                                    // above, so LinkWebViewClient is the client in
                                                    // effect for the load below.
                                                    this.webView.setWebViewClient(new LinkWebViewClient());
                                                    // Long presses on the web view go to this fragment's
                                                    // context-menu callback.
                                                    this.webView.setOnCreateContextMenuListener(this);

                                                    // The short-link button's text color is sent in the
                                                    // URL; masking with 0xffffff drops alpha, so
                                                    // 0xFF1A2B3C is formatted by %06X as 1A2B3C.
                                                    int currentTextColor = ((MaterialButton) this.binding.textSlideshow).getCurrentTextColor();
                                                    String language = getStringResource(R.string.lenguaje);
                                                    // A fresh random value such as "0.4172..." makes
                                                    // each log URL different and also feeds the
                                                    // verifier.
                                                    String aleatorio = String.valueOf(Math.random());
                                                    // SHA-256 hex over the user id, language and random
                                                    // text between fixed pieces; the same user id,
                                                    // language and random text are also sent as idu,
                                                    // lengua and rnd, so the URL carries every varying
                                                    // input of the hash.
                                                    String verificador = RequestHash.sha256Hex("SALT_1" + this.idUsuario + "SALT_2" + language + "SALT_3" + aleatorio);
                                                    String logUrl = "https://shortlinks.example/1/admin/apiapp/panel/logsapi.php?id=" + idEnlace + "&lengua=" + language + "&idu=" + "" + this.idUsuario + "&version=9.23&rnd=" + aleatorio + "&verificador=" + verificador + "&color=" + String.format("%06X", Integer.valueOf(currentTextColor & 0xffffff));
                                                    Log.e("****", "*************** " + logUrl + "  ******* STRTEXT " + idEnlace);
                                                    // Loading is asynchronous; createView continues to
                                                    // the ad setup without waiting for the page.
                                                    this.webView.loadUrl(logUrl);


                                                        List testDeviceIds = new ArrayList();

                                                        PrivacyState defaultState = PrivacyState.DEFAULT;
                                                        // Arrays.asList never returns null, so the check
                                                        // below always passes and all four ids are copied.
                                                        List deviceIds = Arrays.asList(new String[]{"TEST_DEVICE_ID_1", "TEST_DEVICE_ID_2", "TEST_DEVICE_ID_3", "TEST_DEVICE_ID_4"});
                                                        testDeviceIds.clear();
                                                        if (deviceIds != null) {
                                                            testDeviceIds.addAll(deviceIds);
                                                        }
                                                        // The global request configuration is set before
                                                        // initialization and before the banner request
                                                        // below.
                                                        MobileAds.setRequestConfiguration(new AdRequestSettings(1, 1, null, testDeviceIds, defaultState));
                                                        MobileAds.initialize(hostContext());
                                                        // The AdView from the binding is used through its
                                                        // AdViewBase type to load the request.
                                                        AdViewBase bannerView = (AdView) this.binding.anuncio4;
                                                        AdRequestBuilder requestData = new AdRequestBuilder(18);
                                                        bannerView.load(new AdRequestSpec(requestData));

                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name, package:id/name, of the first view that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingViewId)));
    }



    /**
     * Sets the inherited lifecycleCalled flag and drops the binding, so the views can be released
     * with the fragment's view.
     */
    @Override
    public final void onViewDestroyed() {
        lifecycleCalled = true;
        this.binding = null;
    }
}
