/*
 * Runs the home screen that lists the user's stored short links. createView checks and binds the
 * layout views and installs the security provider, posting a repair notification when the failure
 * is repairable. While no user id is known, it reads the saved id, email and password from the
 * recd preferences. When the stored day differs from today, it clears the local enlaces table and
 * posts a request for the user's links; when no id is saved, it posts a registration request
 * instead. Both requests pass their responses to UploadResponseHandler with this fragment.
 * onActivityCreated then calls loadLinks, which fills the grid from the table and shows the link
 * count and the click total.
 */
package com.valreren.enlazar.ui.home;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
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

    /**
     * Holds the views checked in createView and is cleared in onViewDestroyed; loadLinks and
     * refreshData both write through it, so they need a live view.
     */
    public HomeBinding binding;
    /**
     * The list of row maps built by the last loadLinks call; each call replaces it.
     */
    public ArrayList enlaces;
    /**
     * The grid of links, looked up again from getView() on every loadLinks call.
     */
    public AdapterView lista;
    /**
     * "0" stands for no known user; createView reads the preferences only while it is still "0",
     * so a later createView on the same instance with a known id skips that whole block.
     */
    public String idUsuario = "0";
    /**
     * Read from preferences with "0" when missing; refreshData hashes it together with the id and
     * password.
     */
    public String email;
    /**
     * Read from preferences with "0" when missing; it goes only into refreshData's hash and back
     * into preferences.
     */
    public String contrasena;
    /**
     * The private "recd" preferences file, set only in the createView branch that runs while no
     * user id is known.
     */
    public SharedPreferences preferencias;
    /**
     * Day of the month as text, for example "7" on the 7th, compared against the stored ultimodia
     * value.
     */
    public String dia;
    /**
     * The parent passed to createView, used as the Snackbar parent in refreshData.
     */
    public ViewGroup contenedor;

  /**
   * Several views, such as the grid and the two total labels, are only checked for presence here
   * and are not passed to the binding.
   */
  @Override
  public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Its text LiveData drives the heading once the binding exists.
        HomeViewModel homeViewModel = new ModelProvider(this).get(HomeViewModel.class);

        Log.e("****","*****************HOME*******************a");

       // Stored before anything else because refreshData, which can run later in this same method,
       // shows Snackbars on it.
       this.contenedor = viewGroup;

            View view = layoutInflater.inflate( R.layout.fragment_home, viewGroup, false );
            // missingViewId always holds the id about to be looked up, so the exception at the end
            // names the first view that was missing.
            int missingViewId = R.id.anuncio5;
            AdView adView = (AdView) ViewLookup.findChildById( view, R.id.anuncio5 );
            if (adView != null) {
                missingViewId = R.id.botonsumaenlace;
                FloatingActionButton addButton = (FloatingActionButton) ViewLookup.findChildById( view, R.id.botonsumaenlace );
                if (addButton != null) {
                    missingViewId = R.id.constraintLayout;
                    if (((ConstraintLayout) ViewLookup.findChildById( view, R.id.constraintLayout )) != null) {
                        missingViewId = R.id.cuantosregistros;
                        TextView linkCountText = (TextView) ViewLookup.findChildById( view, R.id.cuantosregistros );
                        if (linkCountText != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            missingViewId = R.id.lista;
                            // The grid is only checked here; loadLinks finds it again by the same
                            // id.
                            if (((GridView) ViewLookup.findChildById( view, R.id.lista )) != null) {
                                missingViewId = R.id.progressrefrescar;
                                ProgressBar progressBar = (ProgressBar) ViewLookup.findChildById( view, R.id.progressrefrescar );
                                if (progressBar != null) {
                                    missingViewId = R.id.refrescarboton;
                                    ImageButton refreshButton = (ImageButton) ViewLookup.findChildById( view, R.id.refrescarboton );
                                    if (refreshButton != null) {
                                        missingViewId = R.id.text_home;
                                        TextView headingText = (TextView) ViewLookup.findChildById( view, R.id.text_home );
                                        if (headingText != null) {
                                            missingViewId = R.id.totalclicks;
                                            if (((TextView) ViewLookup.findChildById( view, R.id.totalclicks )) != null) {
                                                missingViewId = R.id.totalenlaces;
                                                if (((TextView) ViewLookup.findChildById( view, R.id.totalenlaces )) != null) {
                                                    missingViewId = R.id.totales;
                                                    TextView totalClicksText = (TextView) ViewLookup.findChildById( view, R.id.totales );
                                                    if (totalClicksText != null) {
                                                        this.binding = new HomeBinding( constraintLayout, adView, addButton, linkCountText, progressBar, refreshButton, headingText, totalClicksText );
                                                        // Calendar.DAY_OF_MONTH is 1 to 31, so the value
                                                        // repeats every month rather than being unique per
                                                        // date.
                                                        this.dia = String.valueOf( Calendar.getInstance().get( Calendar.DAY_OF_MONTH ) );
                                                        // The heading follows the view model's text, with
                                                        // the observer tied to getViewOwner().
                                                        homeViewModel.text.observe( getViewOwner(), new TextViewObserver( this.binding.textHome, 1 ) );

                                                            // Provider installation failures are caught, so the
                                                            // screen is still built and returned when
                                                            // installation fails.
                                                            try {


                                                                Log.d("*****","TRY");
                                                                ProviderSetup.install(hostContext());
                                                            } catch (RepairableServicesException e) {
                                                                Log.d("*****","Repairable");
                                                                ServicesAvailability availability = ServicesAvailability.instance;
                                                                Context context = hostContext();
                                                                int statusCode = e.statusCode;
                                                                // Asks for a resolution intent for the error code;
                                                                // when there is none, the notification below gets a
                                                                // null PendingIntent.
                                                                Intent resolution = availability.getErrorResolutionIntent( statusCode, context, "n" );
                                                                // FLAG_UPDATE_CURRENT makes an existing
                                                                // PendingIntent with request code 0 take this
                                                                // intent's extras instead of keeping the old ones.
                                                                availability.showErrorNotification( context, statusCode, resolution == null ? null : PendingIntent.getActivity( context, 0, resolution, PendingIntentFlags.mutabilityFlag | PendingIntent.FLAG_UPDATE_CURRENT ) );
                                                                e.printStackTrace();
                                                            } catch (ServicesUnavailableException e) {
                                                                Log.d("*****","NotAvailable");
                                                                e.printStackTrace();
                                                            }

                                                        // Action 2 of ActionClickListener is attached to the
                                                        // refresh button before any request starts.
                                                        this.binding.refrescarboton.setOnClickListener(new ActionClickListener(2, this));
                                                        if (Objects.equals(this.idUsuario, "0")) {
                                                            SharedPreferences sharedPreferences = hostContext().getSharedPreferences( "recd", Context.MODE_PRIVATE );
                                                            this.preferencias = sharedPreferences;
                                                            // Every stored value defaults to "0", so a first
                                                            // launch leaves idUsuario at "0" and goes to
                                                            // registration below.
                                                            this.idUsuario = sharedPreferences.getString( "idusuario", "0" );
                                                            this.email = this.preferencias.getString( "email", "0" );
                                                            this.contrasena = this.preferencias.getString( "contrasena", "0" );
                                                            // The default "hoy" never equals a day number, so a
                                                            // first launch always refreshes; with "14" stored
                                                            // and today being the 15th, it refreshes, and with
                                                            // "15" stored it skips.
                                                            if (!this.preferencias.getString( "ultimodia", "hoy" ).equals( this.dia )) {
                                                                // Runs with whatever id was just read, including
                                                                // "0", before today's day is saved.
                                                                refreshData();
                                                                // Writes back the same three credentials plus
                                                                // today's day, so this branch is skipped for the
                                                                // rest of that day; apply writes asynchronously.
                                                                SharedPreferences.Editor editor = this.preferencias.edit();
                                                                editor.putString( "idusuario", this.idUsuario );
                                                                editor.putString( "email", this.email );
                                                                editor.putString( "ultimodia", this.dia );
                                                                editor.putString( "contrasena", this.contrasena );
                                                                editor.apply();
                                                            }
                                                            // Still "0" means no account was stored, so the
                                                            // screen shows progress and registers a new user
                                                            // instead of waiting for a list.
                                                            if (Objects.equals( this.idUsuario, "0" )) {
                                                                this.binding.refrescarboton.setEnabled( false );
                                                                this.binding.refrescarboton.setVisibility( View.INVISIBLE );
                                                                this.binding.progressrefrescar.setVisibility( View.VISIBLE );
                                                                Toast.makeText( hostContext(), R.string.registrandoproducto, Toast.LENGTH_LONG ).show();
                                                                // The millisecond timestamp goes into the t query
                                                                // parameter, so each request URL is different.
                                                                String timestamp = String.valueOf( System.currentTimeMillis() );
                                                                Log.w("***uploadmail", "**************** registroUsuarioNuevo ** preparando la subida " + "https://shortlinks.example/1/admin/apiapp/panel/apiregistrar.php?t=" + timestamp);
                                                                String language = getStringResource( R.string.lenguaje );
                                                                // false leaves the library's no-response workaround
                                                                // off; 80 and 443 are the HTTP and HTTPS ports.
                                                                AsyncHttpClient asyncHttpClient = new AsyncHttpClient( false, 80, 443 );
                                                                // Allows up to two retries, with 3400 milliseconds
                                                                // as the timeout value given to the library.
                                                                asyncHttpClient.setMaxRetriesAndTimeout( 2, 3400 );
                                                                RequestParams requestParams = new RequestParams();
                                                                requestParams.put( "appversion", String.valueOf( 240850059 ) );
                                                                // Combines the SDK level with the default locale's
                                                                // display country and language, separated by " * ".
                                                                requestParams.put( "api", Build.VERSION.SDK_INT + " * V9.23 " + Locale.getDefault().getDisplayCountry() + " * " + Locale.getDefault().getDisplayLanguage() );
                                                                requestParams.put( "lengua", language );
                                                                // Each of the four numbers is Math.random() scaled
                                                                // into the range from 0 up to, but not including,
                                                                // 999999999999.
                                                                Double num1 = Math.random() * 999999999999.0d;
                                                                requestParams.put( "num1", num1 );
                                                                Double num2 = Math.random() * 999999999999.0d;
                                                                requestParams.put( "num2", num2 );
                                                                Double num3 = Math.random() * 999999999999.0d;
                                                                requestParams.put( "num3", num3 );
                                                                Double num4 = Math.random() * 999999999999.0d;
                                                                requestParams.put( "num4", num4 );
                                                                Log.v( "****", "***********REGISTRO" );
                                                                // The hash input is built by string concatenation,
                                                                // so large Double values appear in exponent form,
                                                                // such as 1.2345E11.
                                                                requestParams.put( "hash", RequestHash.sha256Hex( "SALT_5" + num1 + "SALT_6" + num2 + "SALT_7" + num3 + "SALT_8" + num4 ) );
                                                                // The response arrives after createView has
                                                                // returned; handler index 1 marks this as the
                                                                // registration call.
                                                                asyncHttpClient.post( "https://shortlinks.example/1/admin/apiapp/panel/apiregistrar.php?t=" + timestamp, requestParams, new UploadResponseHandler( this, 1 ) );
                                                            }
                                                        }
                                                        List testDeviceIds = new ArrayList();
                                                        PrivacyState defaultState = PrivacyState.DEFAULT;
                                                        // Arrays.asList never returns null, so all four ids
                                                        // are always copied into the list.
                                                        List deviceIds = Arrays.asList( "TEST_DEVICE_ID_1", "TEST_DEVICE_ID_2", "TEST_DEVICE_ID_3", "TEST_DEVICE_ID_4" );
                                                        testDeviceIds.clear();
                                                        if (deviceIds != null) {
                                                            testDeviceIds.addAll( deviceIds );
                                                        }
                                                        // The global ad request configuration is set before
                                                        // the banner request below.
                                                        MobileAds.setRequestConfiguration( new AdRequestSettings( 1, 1, null, testDeviceIds, defaultState ) );
                                                        MobileAds.initialize( null );
                                                        AdViewBase bannerView = this.binding.anuncio5;
                                                        AdRequestBuilder requestData = new AdRequestBuilder( 18 );
                                                        bannerView.load( new AdRequestSpec( requestData ) );
                                                        // The add button's listener gets the parent
                                                        // container as well as this fragment.
                                                        this.binding.botonsumaenlace.setOnClickListener( new SumaClickListener( this, 2, viewGroup ) );
                                                        ((InputMethodManager) hostContext().getSystemService( Context.INPUT_METHOD_SERVICE )).hideSoftInputFromWindow( this.host.view.getRootView().getWindowToken(), 0 );
                                                        // Returns the root only after the keyboard has been
                                                        // asked to hide for the host's window.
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
            // getResourceName turns the missing id into its package:id/name form for the message.
            throw new NullPointerException( "Missing required view with ID: ".concat( view.getResources().getResourceName( missingViewId ) ) );
        }


    /**
     * Only the binding is dropped; fields such as enlaces and lista keep their last values.
     */
    @Override
    public final void onViewDestroyed() {
        lifecycleCalled = true;
        Log.e("****","*****************HOME onDestroyView *******************a");
        this.binding = null;
    }

    /**
     * This runs after the view has been created, so getView() and the binding that loadLinks uses
     * are already set.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadLinks();
    }

    //recarga links
    public final void loadLinks() {
        Log.e("***", "******LISTARTODO*****");

        // Looked up from the current view on each call, since the binding does not hold the grid.
        this.lista = getView().findViewById(R.id.lista);

        LinkDatabase db = new LinkDatabase(hostContext());

        SQLiteDatabase readableDatabase = db.getReadableDatabase();

        ArrayList links = new ArrayList();

        // No ORDER BY is given, so the grid shows rows in whatever order SQLite returns them.
        Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM enlaces", null);



        // moveToFirst is false on an empty table, which leaves links empty.
        if (rawQuery.moveToFirst()) {
            do {
                HashMap link = new HashMap();
                link.put("id", rawQuery.getString(rawQuery.getColumnIndex("id")));
                link.put("uriconvertida", rawQuery.getString(rawQuery.getColumnIndex("uriconvertida")));
                link.put("creada", rawQuery.getString(rawQuery.getColumnIndex("creada")));
                link.put("uri", rawQuery.getString(rawQuery.getColumnIndex("uri")));
                link.put("descripcion", rawQuery.getString(rawQuery.getColumnIndex("descripcion")));
                link.put("clicksacumulados", rawQuery.getString(rawQuery.getColumnIndex("clicksacumulados")));
                links.add(link);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        readableDatabase.close();

        this.enlaces = links;
        // With an empty table no adapter is set, so the grid keeps whatever adapter it already
        // had.
        if (links.size() != 0) {
            FragmentActivity activity = getActivity();
            LinkListAdapter linkListAdapter = new LinkListAdapter(activity, this.enlaces, new String[]{"noInfluye"}, new int[]{R.id.iddellenlace});
            this.lista.setAdapter(linkListAdapter);
            // Forces the grid to redraw with the new adapter.
            this.lista.invalidate();
            // Item taps go to ItemClickListener with action 1 and this fragment.
            this.lista.setOnItemClickListener(new ItemClickListener(1, this));
        }




            // A second helper opens a writable handle even though this block only reads the
            // totals.
            LinkDatabase linkDatabase = new LinkDatabase(hostContext());

            SQLiteDatabase db1 = linkDatabase.getWritableDatabase();

            // Index 0 holds the click sum and index 1 the row count; they are read below whether
            // or not the query set them, so their starting values are what an empty table shows.
            ArrayList totals = new PlaceholderList();

            // total de clicks y cantidad de enlaces guardados
            String[] columns = new String[]{

                    "SUM(clicksacumulados) as total",
                    "COUNT(*) as cuenta"

            };
            // An aggregate without GROUP BY returns exactly one row; for example, rows with 3 and
            // 5 clicks give total "8" and cuenta "2".
            Cursor cursor = db1.query("enlaces", columns, null, null, null, null, null);

            // Runs once for the single aggregate row.
            while (cursor.moveToNext()) {

                // SUM is NULL when the table is empty, so the starting value at index 0 is kept in
                // that case.
                if (cursor.getString(0) != null) {
                    totals.set(0, cursor.getString(0));
                }

                // COUNT(*) is never NULL, so an empty table stores "0" at index 1.
                if(cursor.getString(1)!= null){
                    totals.set(1, cursor.getString(1));
                }
            }
            cursor.close();
            db1.close();

            // The count goes to cuantosregistros and the click sum goes to totales.
            this.binding.cuantosregistros.setText(totals.get(1).toString());
            this.binding.totales.setText(totals.get(0).toString());



    }

    //refresca links del historial
    public final void refreshData()
    {
        // The progress bar shows and the refresh button is disabled while the list request is
        // pending.
        this.binding.progressrefrescar.setVisibility(View.VISIBLE);
        this.binding.refrescarboton.setEnabled(false);

        Log.e("***","****COLOR :"+ this.binding.refrescarboton.getBackground());
        this.binding.refrescarboton.setBackgroundColor(Color.TRANSPARENT);

        SnackbarUtils.make(this.contenedor, R.string.refrescar).show();

        LinkDatabase linkDatabase = new LinkDatabase(hostContext());

        SQLiteDatabase writableDatabase = linkDatabase.getWritableDatabase();

        // A null where clause deletes every row and returns how many were removed; until the
        // server reply is handled, the local list is empty.
        int deletedRows = writableDatabase.delete("enlaces", null, null);
        // The helper is closed right after the delete, before the request is built.
        linkDatabase.close();

        Snackbar aviso;
        // A positive count reports how many rows were removed; zero shows "Nada que borrar".
        if (deletedRows > 0) {
            aviso = SnackbarUtils.make(this.contenedor, "se borró la base " + deletedRows + " registros");
        } else {
            aviso = SnackbarUtils.make(this.contenedor, "Nada que borrar");
        }
        aviso.show();
        // The timestamp makes each list request URL unique through the t parameter.
        String timestamp = String.valueOf(System.currentTimeMillis());
        Log.w("***uploadmail", "****************** preparando la subida " + "https://shortlinks.example/1/admin/apiapp/panel/apilist.php?t=" + timestamp);
        String language = getStringResource(R.string.lenguaje);
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient(false, 80, 443);
        asyncHttpClient.setMaxRetriesAndTimeout(2, 3400);
        RequestParams requestParams = new RequestParams();
        // Sends the current id, which is "0" when this runs before any account was stored.
        requestParams.put("id", this.idUsuario);
        requestParams.put("appversion", String.valueOf( 240850059 ));
        // Unlike registration, this string adds Build.VERSION.RELEASE, placed directly before the
        // country name with no separator.
        requestParams.put("api", "" + Build.VERSION.SDK_INT + " * " + Build.VERSION.RELEASE + Locale.getDefault().getDisplayCountry() + " * " + Locale.getDefault().getDisplayLanguage());
        requestParams.put("lengua", language);
        Log.v("****", "***********SUBIR MAIL");
        // The hash carries the account's credentials, so only its owner can ask for its links.
        requestParams.put("hash", RequestHash.sha256Hex("SALT_4" + this.idUsuario + "SALT_4" + this.email + "SALT_4" + this.contrasena));
        // Handler index 0 marks this as the list call, distinct from registration's 1; the reply
        // is handled asynchronously.
        asyncHttpClient.post("https://shortlinks.example/1/admin/apiapp/panel/apilist.php?t=" + timestamp, requestParams, new UploadResponseHandler(this, 0));
    }


}
