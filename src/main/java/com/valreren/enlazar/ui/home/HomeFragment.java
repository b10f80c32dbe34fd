package com.valreren.enlazar.ui.home;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import adsdk.AdRequestSettings;
import adsdk.AdRequestSpec;
import adsdk.AdViewBase;
import adsdk.PrivacyState;

import adsupport.AdRequestBuilder;

import com.valreren.enlazar.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import compat.PendingIntentFlags;

import home.ActionClickListener;

import fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.holder.ItemClickListener;
import app.holder.SumaClickListener;

import enlazar.links.LinkDatabase;
import enlazar.links.LinkListAdapter;
import enlazar.links.PlaceholderList;

import binding.HomeBinding;

import createlink.TextViewObserver;

import home.HomeViewModel;
import home.UploadResponseHandler;

import security.ProviderSetup;

import services.RepairableServicesException;
import services.ServicesAvailability;
import services.ServicesUnavailableException;

import snackbar.SnackbarUtils;

import viewmodel.ModelProvider;

import views.ViewLookup;

import hashing.RequestHash;

/**
 * Fragmentro de la vista de inicio
 */
public class HomeFragment extends BaseFragment {

    public HomeBinding binding;
    public ArrayList enlaces;
    public AdapterView lista;
    public String idUsuario = "0";
    public String email;
    public String contrasena;
    public SharedPreferences preferencias;
    public String dia;
    public ViewGroup contenedor;

  @Override
  public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        HomeViewModel homeViewModel = (HomeViewModel) new ModelProvider(this).get(HomeViewModel.class);

        Log.e("****","*****************HOME*******************a");

       this.contenedor = viewGroup;

            View inflate = layoutInflater.inflate( R.layout.fragment_home, viewGroup, false );
            int i = R.id.anuncio5;
            AdView adView = (AdView) ViewLookup.findChildById( inflate, R.id.anuncio5 );
            if (adView != null) {
                i = R.id.botonsumaenlace;
                FloatingActionButton floatingActionButton = (FloatingActionButton) ViewLookup.findChildById( inflate, R.id.botonsumaenlace );
                if (floatingActionButton != null) {
                    i = R.id.constraintLayout;
                    if (((ConstraintLayout) ViewLookup.findChildById( inflate, R.id.constraintLayout )) != null) {
                        i = R.id.cuantosregistros;
                        TextView textView = (TextView) ViewLookup.findChildById( inflate, R.id.cuantosregistros );
                        if (textView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            i = R.id.lista;
                            if (((GridView) ViewLookup.findChildById( inflate, R.id.lista )) != null) {
                                i = R.id.progressrefrescar;
                                ProgressBar progressBar = (ProgressBar) ViewLookup.findChildById( inflate, R.id.progressrefrescar );
                                if (progressBar != null) {
                                    i = R.id.refrescarboton;
                                    ImageButton imageButton = (ImageButton) ViewLookup.findChildById( inflate, R.id.refrescarboton );
                                    if (imageButton != null) {
                                        i = R.id.text_home;
                                        TextView textView2 = (TextView) ViewLookup.findChildById( inflate, R.id.text_home );
                                        if (textView2 != null) {
                                            i = R.id.totalclicks;
                                            if (((TextView) ViewLookup.findChildById( inflate, R.id.totalclicks )) != null) {
                                                i = R.id.totalenlaces;
                                                if (((TextView) ViewLookup.findChildById( inflate, R.id.totalenlaces )) != null) {
                                                    i = R.id.totales;
                                                    TextView textView3 = (TextView) ViewLookup.findChildById( inflate, R.id.totales );
                                                    if (textView3 != null) {
                                                        this.binding = new HomeBinding( constraintLayout, adView, floatingActionButton, textView, progressBar, imageButton, textView2, textView3 );
                                                        this.dia = String.valueOf( Calendar.getInstance().get( 5 ) );
                                                        homeViewModel.text.observe( getViewOwner(), new TextViewObserver( this.binding.textHome, 1 ) );

                                                            try {


                                                                Log.d("*****","TRY");
                                                                ProviderSetup.install(hostContext());
                                                            } catch (RepairableServicesException e) {
                                                                Log.d("*****","Repairable");
                                                                ServicesAvailability availability = ServicesAvailability.instance;
                                                                Context context = hostContext();
                                                                int i2 = e.statusCode;
                                                                Intent a = availability.getErrorResolutionIntent( i2, context, "n" );
                                                                availability.showErrorNotification( context, i2, a == null ? null : PendingIntent.getActivity( context, 0, a, PendingIntentFlags.mutabilityFlag | 134217728 ) );
                                                                e.printStackTrace();
                                                            } catch (ServicesUnavailableException e2) {
                                                                Log.d("*****","NotAvailable");
                                                                e2.printStackTrace();
                                                            }

                                                        this.binding.refrescarboton.setOnClickListener(new ActionClickListener(2, this));
                                                        if (Objects.equals(this.idUsuario, "0")) {
                                                            SharedPreferences sharedPreferences = hostContext().getSharedPreferences( "recd", 0 );
                                                            this.preferencias = sharedPreferences;
                                                            this.idUsuario = sharedPreferences.getString( "idusuario", "0" );
                                                            this.email = this.preferencias.getString( "email", "0" );
                                                            this.contrasena = this.preferencias.getString( "contrasena", "0" );
                                                            if (!this.preferencias.getString( "ultimodia", "hoy" ).equals( this.dia )) {
                                                                refreshData();
                                                                SharedPreferences.Editor edit = this.preferencias.edit();
                                                                edit.putString( "idusuario", this.idUsuario );
                                                                edit.putString( "email", this.email );
                                                                edit.putString( "ultimodia", this.dia );
                                                                edit.putString( "contrasena", this.contrasena );
                                                                edit.apply();
                                                            }
                                                            if (Objects.equals( this.idUsuario, "0" )) {
                                                                this.binding.refrescarboton.setEnabled( false );
                                                                this.binding.refrescarboton.setVisibility( View.INVISIBLE );
                                                                this.binding.progressrefrescar.setVisibility( View.VISIBLE );
                                                                Toast.makeText( hostContext(), (int) R.string.registrandoproducto, Toast.LENGTH_LONG ).show();
                                                                String valueOf = String.valueOf( System.currentTimeMillis() );
                                                                Log.w("***uploadmail", "**************** registroUsuarioNuevo ** preparando la subida " + "https://shortlinks.example/1/admin/apiapp/panel/apiregistrar.php?t=" + valueOf);
                                                                String string = getStringResource( R.string.lenguaje );
                                                                AsyncHttpClient asyncHttpClient = new AsyncHttpClient( false, 80, 443 );
                                                                asyncHttpClient.setMaxRetriesAndTimeout( 2, 3400 );
                                                                RequestParams requestParams = new RequestParams();
                                                                requestParams.put( "appversion", String.valueOf( 240850059 ) );
                                                                requestParams.put( "api", Build.VERSION.SDK_INT + " * V9.23 " + Locale.getDefault().getDisplayCountry() + " * " + Locale.getDefault().getDisplayLanguage() );
                                                                requestParams.put( "lengua", string );
                                                                Double d2 = Math.random() * 999999999999.0d;
                                                                requestParams.put( "num1", d2 );
                                                                Double d3 = Math.random() * 999999999999.0d;
                                                                requestParams.put( "num2", d3 );
                                                                Double d4 = Math.random() * 999999999999.0d;
                                                                requestParams.put( "num3", d4 );
                                                                Double d5 = Math.random() * 999999999999.0d;
                                                                requestParams.put( "num4", d5 );
                                                                Log.v( "****", "***********REGISTRO" );
                                                                requestParams.put( "hash", RequestHash.sha256Hex( "SALT_5" + d2 + "SALT_6" + d3 + "SALT_7" + d4 + "SALT_8" + d5 ) );
                                                                asyncHttpClient.post( "https://shortlinks.example/1/admin/apiapp/panel/apiregistrar.php?t=" + valueOf, requestParams, new UploadResponseHandler( this, 1 ) );
                                                            }
                                                        }
                                                        List list = new ArrayList();
                                                        PrivacyState defaultState = PrivacyState.DEFAULT;
                                                        List testDeviceIds = Arrays.asList( "TEST_DEVICE_ID_1", "TEST_DEVICE_ID_2", "TEST_DEVICE_ID_3", "TEST_DEVICE_ID_4" );
                                                        list.clear();
                                                        if (testDeviceIds != null) {
                                                            list.addAll( testDeviceIds );
                                                        }
                                                        MobileAds.setRequestConfiguration( new AdRequestSettings( 1, 1, null, list, defaultState ) );
                                                        MobileAds.initialize( null );
                                                        AdViewBase bannerView = this.binding.anuncio5;
                                                        AdRequestBuilder requestData = new AdRequestBuilder( 18 );
                                                        bannerView.load( new AdRequestSpec( requestData ) );
                                                        this.binding.botonsumaenlace.setOnClickListener( new SumaClickListener( this, 2, viewGroup ) );
                                                        ((InputMethodManager) hostContext().getSystemService( "input_method" )).hideSoftInputFromWindow( this.host.view.getRootView().getWindowToken(), 0 );
                                                        return constraintLayout;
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
            }
            throw new NullPointerException( "Missing required view with ID: ".concat( inflate.getResources().getResourceName( i ) ) );
        }


    @Override
    public final void onViewDestroyed() {
        lifecycleCalled = true;
        Log.e("****","*****************HOME onDestroyView *******************a");
        this.binding = null;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadLinks();
    }

    //recarga links
    public final void loadLinks() {
        Log.e("***", "******LISTARTODO*****");

        this.lista = (AdapterView) getView().findViewById(R.id.lista);

        LinkDatabase db = new LinkDatabase(hostContext());

        SQLiteDatabase readableDatabase = db.getReadableDatabase();

        ArrayList arrayList = new ArrayList();

        Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM enlaces", null);



        if (rawQuery.moveToFirst()) {
            do {
                HashMap hashMap = new HashMap();
                hashMap.put("id", rawQuery.getString(rawQuery.getColumnIndex("id")));
                hashMap.put("uriconvertida", rawQuery.getString(rawQuery.getColumnIndex("uriconvertida")));
                hashMap.put("creada", rawQuery.getString(rawQuery.getColumnIndex("creada")));
                hashMap.put("uri", rawQuery.getString(rawQuery.getColumnIndex("uri")));
                hashMap.put("descripcion", rawQuery.getString(rawQuery.getColumnIndex("descripcion")));
                hashMap.put("clicksacumulados", rawQuery.getString(rawQuery.getColumnIndex("clicksacumulados")));
                arrayList.add(hashMap);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        readableDatabase.close();

        this.enlaces = arrayList;
        if (arrayList.size() != 0) {
            FragmentActivity host = getActivity();
            LinkListAdapter linkListAdapter = new LinkListAdapter(host, this.enlaces, new String[]{"noInfluye"}, new int[]{R.id.iddellenlace});
            this.lista.setAdapter(linkListAdapter);
            this.lista.invalidate();
            this.lista.setOnItemClickListener(new ItemClickListener(1, this));
        }




            LinkDatabase linkDatabase = new LinkDatabase(hostContext());

            SQLiteDatabase db1 = linkDatabase.getWritableDatabase();

            ArrayList itemIds = new PlaceholderList();

            // total de clicks y cantidad de enlaces guardados
            String[] strings = new String[]{

                    "SUM(clicksacumulados) as total",
                    "COUNT(*) as cuenta"

            };
            Cursor cursor = db1.query("enlaces", strings, null, null, null, null, null);

            while (cursor.moveToNext()) {

                cursor.getString(0);

                if (cursor.getString(0) != null) {
                    itemIds.set(0, cursor.getString(0));
                }

                if(cursor.getString(1)!= null){
                    itemIds.set(1, cursor.getString(1));
                }
            }
            cursor.close();
            db1.close();

            this.binding.cuantosregistros.setText(itemIds.get(1).toString());
            this.binding.totales.setText(itemIds.get(0).toString());



    }

    //refresca links del historial
    public final void refreshData()
    {
        this.binding.progressrefrescar.setVisibility(View.VISIBLE);
        this.binding.refrescarboton.setEnabled(false);

        Log.e("***","****COLOR :"+ this.binding.refrescarboton.getBackground());
        this.binding.refrescarboton.setBackgroundColor(0);

        SnackbarUtils.make(this.contenedor, R.string.refrescar).show();

        LinkDatabase linkDatabase = new LinkDatabase(hostContext());

        SQLiteDatabase writableDatabase = linkDatabase.getWritableDatabase();

        int delete = writableDatabase.delete("enlaces", null, null);
        linkDatabase.close();

        Snackbar aviso;
        if (delete > 0) {
            aviso = SnackbarUtils.make(this.contenedor, "se borró la base " + delete + " registros");
        } else {
            aviso = SnackbarUtils.make(this.contenedor, "Nada que borrar");
        }
        aviso.show();
        String valueOf = String.valueOf(System.currentTimeMillis());
        Log.w("***uploadmail", "****************** preparando la subida " + "https://shortlinks.example/1/admin/apiapp/panel/apilist.php?t=" + valueOf);
        String string = getStringResource(R.string.lenguaje);
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient(false, 80, 443);
        asyncHttpClient.setMaxRetriesAndTimeout(2, 3400);
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", this.idUsuario);
        requestParams.put("appversion", String.valueOf( 240850059 ));
        requestParams.put("api", "" + Build.VERSION.SDK_INT + " * " + Build.VERSION.RELEASE + Locale.getDefault().getDisplayCountry() + " * " + Locale.getDefault().getDisplayLanguage());
        requestParams.put("lengua", string);
        Log.v("****", "***********SUBIR MAIL");
        // The hash carries the account's credentials, so only its owner can ask for its links.
        requestParams.put("hash", RequestHash.sha256Hex("SALT_4" + this.idUsuario + "SALT_4" + this.email + "SALT_4" + this.contrasena));
        asyncHttpClient.post("https://shortlinks.example/1/admin/apiapp/panel/apilist.php?t=" + valueOf, requestParams, new UploadResponseHandler(this, 0));
    }


}
