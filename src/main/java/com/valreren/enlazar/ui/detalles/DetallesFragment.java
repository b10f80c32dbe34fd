package com.valreren.enlazar.ui.detalles;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

    public DetallesBinding binding;
    public String uriConvertida = "";
    public String uri;
    public WebView webView;
    public String idUsuario;

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {

        DetallesViewModel detallesViewModel =
                (DetallesViewModel) new ModelProvider(this).get(DetallesViewModel.class);


        View inflate = layoutInflater.inflate(R.layout.fragment_detalles, viewGroup, false);
        int i = R.id.anuncio4;
        AdView adView = (AdView) ViewLookup.findChildById(inflate, R.id.anuncio4);
        if (adView != null) {
            i = R.id.clickes;
            TextView textView = (TextView) ViewLookup.findChildById(inflate, R.id.clickes);
            if (textView != null) {
                i = R.id.clickestexto;
                TextView textView2 = (TextView) ViewLookup.findChildById(inflate, R.id.clickestexto);
                if (textView2 != null) {
                    i = R.id.compartirboton;
                    MaterialButton materialButton = (MaterialButton) ViewLookup.findChildById(inflate, R.id.compartirboton);
                    if (materialButton != null) {
                        i = R.id.constraintLayout2;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewLookup.findChildById(inflate, R.id.constraintLayout2);
                        if (constraintLayout != null) {
                            i = R.id.copiarenlaceboton;
                            MaterialButton materialButton2 = (MaterialButton) ViewLookup.findChildById(inflate, R.id.copiarenlaceboton);
                            if (materialButton2 != null) {
                                i = R.id.qrbutton;
                                MaterialButton materialButton3 = (MaterialButton) ViewLookup.findChildById(inflate, R.id.qrbutton);
                                if (materialButton3 != null) {
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                    i = R.id.text_slideshow;
                                    MaterialButton materialButton4 = (MaterialButton) ViewLookup.findChildById(inflate, R.id.text_slideshow);
                                    if (materialButton4 != null) {
                                        i = R.id.textdescripcion;
                                        TextView textView3 = (TextView) ViewLookup.findChildById(inflate, R.id.textdescripcion);
                                        if (textView3 != null) {
                                            i = R.id.webview;
                                            WebView webView = (WebView) ViewLookup.findChildById(inflate, R.id.webview);
                                            if (webView != null) {
                                                this.binding = new DetallesBinding(constraintLayout2, adView, textView, textView2, materialButton, constraintLayout, materialButton2, materialButton3, constraintLayout2, materialButton4, textView3, webView);
                                                String idEnlace = "0";
                                                if (getArguments() != null) {
                                                    LinkDatabase linkDatabase = new LinkDatabase(hostContext());

                                                    ArrayList arrayList = new ArrayList();

                                                    idEnlace = getArguments().getString("enlaceacortadito", "0");

                                                    SQLiteDatabase readableDatabase = linkDatabase.getReadableDatabase();

                                                    String consulta = "SELECT * FROM enlaces WHERE id=?";
                                                    Cursor rawQuery = readableDatabase.rawQuery(consulta, new String[]{idEnlace});


                                                    if (rawQuery.moveToFirst()) {
                                                        HashMap hashMap = new HashMap();
                                                        hashMap.put("id", rawQuery.getString(rawQuery.getColumnIndex("id")));
                                                        hashMap.put("uri", rawQuery.getString(rawQuery.getColumnIndex("uri")));
                                                        hashMap.put("uriconvertida", rawQuery.getString(rawQuery.getColumnIndex("uriconvertida")));
                                                        hashMap.put("clicks", rawQuery.getString(rawQuery.getColumnIndex("clicks")));
                                                        hashMap.put("creada", rawQuery.getString(rawQuery.getColumnIndex("creada")));
                                                        hashMap.put("clicksacumulados", rawQuery.getString(rawQuery.getColumnIndex("clicksacumulados")));
                                                        hashMap.put("descripcion", rawQuery.getString(rawQuery.getColumnIndex("descripcion")));
                                                        hashMap.put("ultimoclick", rawQuery.getString(rawQuery.getColumnIndex("ultimoclick")));

                                                        arrayList.add(hashMap);
                                                    }

                                                    rawQuery.close();
                                                    readableDatabase.close();

                                                    // A link that is not in the table leaves the screen as without arguments.
                                                    if (!arrayList.isEmpty()) {
                                                        this.uriConvertida = (String) ((HashMap) arrayList.get(0)).get("uriconvertida");
                                                        this.uri = (String) ((HashMap) arrayList.get(0)).get("uri");
                                                        this.idUsuario = getArguments().getString("IdUsuario", "0");
                                                        ((MaterialButton) this.binding.textSlideshow).setText(String.format("http://shortlinks.example/%s", this.uriConvertida));
                                                        ((TextView) this.binding.clickes).setText((CharSequence) ((HashMap) arrayList.get(0)).get("clicksacumulados"));
                                                        ((TextView) this.binding.textdescripcion).setText((CharSequence) ((HashMap) arrayList.get(0)).get("descripcion"));

                                                        Log.d("****", "*****************SLIDE>>* " + ((String) ((HashMap) arrayList.get(0)).get("uri")));
                                                    }
                                                }
                                                ((MaterialButton) this.binding.compartirboton).setOnClickListener(new DetallesClickListener(this, 0));
                                                ((MaterialButton) this.binding.copiarenlaceboton).setOnClickListener(new DetallesClickListener(this, 1));
                                                ((MaterialButton) this.binding.textSlideshow).setOnClickListener(new DetallesClickListener(this, 2));
                                                ((MaterialButton) this.binding.qrbutton).setOnClickListener(new DetallesClickListener(this, 3));

                                                    this.webView = (WebView) this.binding.webview;
                                                    this.webView.clearCache(true);
                                                    this.webView.setBackgroundColor(0);
                                                    this.webView.setWebViewClient(new WebViewClient());
                                                    this.webView.getSettings().setJavaScriptEnabled(true);
                                                    this.webView.setWebViewClient(new LinkWebViewClient());
                                                    this.webView.setOnCreateContextMenuListener(this);

                                                    int currentTextColor = ((MaterialButton) this.binding.textSlideshow).getCurrentTextColor();
                                                    String string = getStringResource(R.string.lenguaje);
                                                    String aleatorio = String.valueOf(Math.random());
                                                    String verificador = RequestHash.sha256Hex("SALT_1" + this.idUsuario + "SALT_2" + string + "SALT_3" + aleatorio);
                                                    String str = "https://shortlinks.example/1/admin/apiapp/panel/logsapi.php?id=" + idEnlace + "&lengua=" + string + "&idu=" + "" + this.idUsuario + "&version=9.23&rnd=" + aleatorio + "&verificador=" + verificador + "&color=" + String.format("%06X", Integer.valueOf(currentTextColor & 0xffffff));
                                                    Log.e("****", "*************** " + str + "  ******* STRTEXT " + idEnlace);
                                                    this.webView.loadUrl(str);


                                                        List list = new ArrayList();

                                                        PrivacyState defaultState = PrivacyState.DEFAULT;
                                                        List testDeviceIds = Arrays.asList(new String[]{"TEST_DEVICE_ID_1", "TEST_DEVICE_ID_2", "TEST_DEVICE_ID_3", "TEST_DEVICE_ID_4"});
                                                        list.clear();
                                                        if (testDeviceIds != null) {
                                                            list.addAll(testDeviceIds);
                                                        }
                                                        MobileAds.setRequestConfiguration(new AdRequestSettings(1, 1, null, list, defaultState));
                                                        MobileAds.initialize(hostContext());
                                                        AdViewBase bannerView = (AdView) this.binding.anuncio4;
                                                        AdRequestBuilder requestData = new AdRequestBuilder(18);
                                                        bannerView.load(new AdRequestSpec(requestData));

                                                return constraintLayout2;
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }



    @Override
    public final void onViewDestroyed() {
        lifecycleCalled = true;
        this.binding = null;
    }
}
