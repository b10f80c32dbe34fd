/*
 * Receives text shared from other apps through ACTION_SEND, pulls a web URL out of it and posts it
 * to the server with the user's stored credentials through uploadLink. onCreate first sets up
 * Fresco and an animated image and calls ProviderSetup.install. It then reads the user id, email
 * and password from the "recd" preferences and finishes early when no id is stored. A shared text
 * that holds no valid URL also finishes the activity. Otherwise it wires the share, copy and link
 * buttons, asks for storage permission, and configures and loads a banner ad. uploadLink uses the
 * fields onCreate sets beforehand, and the server reply goes to EnlaceResponseHandler.
 */
package com.valreren.enlazar;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import adsdk.AdRequestSettings;
import adsdk.AdRequestSpec;
import adsdk.PrivacyState;

import adsupport.AdRequestBuilder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.button.MaterialButton;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import enlazar.links.LinkClickListener;
import enlazar.links.ShareClickListener;
import enlazar.links.StoragePermissionClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import createlink.EnlaceResponseHandler;

import compat.PendingIntentFlags;

import imagecontroller.ImageControllerBuilder;

import imagepipeline.PipelineFactory;

import security.ProviderSetup;

import services.RepairableServicesException;
import services.ServicesAvailability;
import services.ServicesUnavailableException;

import checks.VersionChecks;

import hashing.RequestHash;

/** Para recibir enlaces que le envíen a la aplicación */
public class RecibirLink extends AppCompatActivity {

    public static final int DEFAULT_CODE;

    public MaterialButton linkButton;
    public Uri uri;
    public RecibirLink activity;
    /** id de usuario en el servidor */
    public String userId;
    /** email del usuario */
    public String email;
    /** contraseña en el servidor */
    public String password;
    /**
     * Holds the shared text, cut down to start at its first "http" when needed; it is sent as the
     * url parameter.
     */
    public String sharedUrl;
    /**
     * Set to a fixed localized string before an upload and sent as the descripcion parameter.
     */
    public String description;
    public String pendingText;
    /**
     * Formatted into the link text shown on linkButton.
     */
    public String linkCode = "2d";

    static {
        DEFAULT_CODE = 0;
    }

    @Override public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialized before setContentView so the layout's SimpleDraweeView can be inflated.
        Fresco.initialize(this, PipelineFactory.config(this));
        Log.e("****", "*************** ON CREATE*********");
        setContentView(R.layout.recibir_qr);

        SimpleDraweeView draweeView =  findViewById(R.id.imageView3);
        // Takes a new builder from PipelineFactory's supplier; turning on autoPlayAnimations lets
        // an animated image start as soon as it loads.
        ImageControllerBuilder controller = PipelineFactory.builderSupplier.get();
        //iniciando imagen
        controller.autoPlayAnimations = true;
        draweeView.setController(controller.build());

        activity=this;
        try {
            Log.d("*****", "TRY");
            // Both failure types are caught, so onCreate goes on whether or not the install
            // succeeds.
            ProviderSetup.install(activity);
        } catch (final RepairableServicesException e) {
            Log.d("*****", "Repairable");
            ServicesAvailability availability = ServicesAvailability.instance;
            int errorCode = e.statusCode;
            // The resolution intent may be null, and then the notification is posted with no
            // PendingIntent. FLAG_UPDATE_CURRENT replaces the extras of a matching existing
            // PendingIntent.
            Intent resolution = availability.getErrorResolutionIntent(errorCode, activity, "n");
            availability.showErrorNotification(activity, errorCode,
                    resolution == null ? null : PendingIntent.getActivity(activity, 0, resolution, PendingIntentFlags.mutabilityFlag | PendingIntent.FLAG_UPDATE_CURRENT));
            e.printStackTrace();
        } catch (final ServicesUnavailableException e) {
            Log.d("*****", "NotAvailable");
            e.printStackTrace();
        }
        TextView linkText = findViewById(R.id.text_qrfragment);
        linkText.setText(R.string.app_name);
        // "0" is the default for all three values; a userId of "0" marks a user who has not
        // registered and ends onCreate.
        SharedPreferences sharedPref=getSharedPreferences("recd", Context.MODE_PRIVATE);
        userId = sharedPref.getString("idusuario", "0");
        email = sharedPref.getString("email", "0");
        password = sharedPref.getString("contrasena", "0");
        if ("0".equals(userId)) {
            Toast.makeText(this, R.string.debeusarlaappantes, Toast.LENGTH_LONG).show();
            Toast.makeText(this, R.string.debeusarlaappantes, Toast.LENGTH_LONG).show();
            try {
                // If finish itself throws, the process is killed and the error rethrown.
                finish();
            } catch (final java.lang.Throwable e) {
                android.os.Process.killProcess(android.os.Process.myPid());
                throw new RuntimeException(e);
            }
            Log.e("****","****ERRROR NO REGISTRADO HACER RUTINA DE ALGOOO");
            // Returning stops the rest of the setup after finish.
            return;
        }
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // Only ACTION_SEND with a type is handled; any other intent, or a null text, skips the
        // upload and goes straight to the UI setup.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT); // Obtiene el texto recidibo del intento
                Log.e("****","handleSendText ****** " + sharedText + " **** " + intent);
                if (sharedText != null) {
                    sharedUrl=sharedText;
                    description=getString(R.string.enviadodesdeotraapp);
                    // WEB_URL must match the whole string. For example "Ver: http" followed by an
                    // address fails here, "http" is found at index 5, and the substring from index
                    // 5 is tested again.
                    if (Patterns.WEB_URL.matcher(sharedUrl).matches()){
                        Log.e("****","***** SUBIR ENLACE  ****** " + sharedUrl + " **** ");
                        uploadLink();
                    } else {
                        Log.e("****","***** ENLACE INVALIDO  ****** " + sharedUrl + " **** ");
                        if (sharedUrl.contains("http")) {
                            // Only the text before the first "http" is dropped, so text after the
                            // URL stays and can make the second match fail.
                            sharedUrl=sharedUrl.substring(sharedUrl.indexOf("http"));
                            if (Patterns.WEB_URL.matcher(sharedUrl).matches()) {
                                Log.e("****", "***** SUBIR ENLACE  ****** " + sharedUrl + " **** ");
                                uploadLink();
                            } else{
                                Toast.makeText(this, R.string.noesurlvalida, Toast.LENGTH_LONG).show();
                                Toast.makeText(this, sharedUrl, Toast.LENGTH_LONG).show();
                                Toast.makeText(this, R.string.noesurlvalida, Toast.LENGTH_LONG).show();
                                Toast.makeText(this, sharedUrl, Toast.LENGTH_LONG).show();
                                try {
                                    finish();
                                } catch (final java.lang.Throwable e) {
                                    throw new RuntimeException(e);
                                }
                                return;
                            }
                        } else {
                            Toast.makeText(this, R.string.noesurlvalida, Toast.LENGTH_LONG).show();
                            // Finishes and returns so no buttons, permission request or ad are set
                            // up.
                            finish();
                            return;
                        }
                    }
                }
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            // Los envíos múltiples no se procesan
        }

        View botonCompartir =findViewById(R.id.compartirboton);
        // The same listener classes are reused below with a last argument of 1 for the image and
        // copy buttons, while 0 is used here.
        botonCompartir.setOnClickListener(new ShareClickListener(this, botonCompartir, 0));
        // Same view as linkText above, so the app name set earlier is replaced by the link text.
        linkButton=findViewById(R.id.text_qrfragment);
        // linkCode is filled into the format's %s.
        String enlaceNuevo= String.format("http://links.example/%s", linkCode);
        linkButton.setText(enlaceNuevo);
        linkButton.setOnClickListener(new LinkClickListener(this, 0));

        final String permission=Manifest.permission.WRITE_EXTERNAL_STORAGE;
        final String notificationPermission=Manifest.permission.POST_NOTIFICATIONS;
        int sdkVersion = Build.VERSION.SDK_INT;

        // Pide el permiso de almacenamiento o explica antes por qué hace falta
        if (sdkVersion >= Build.VERSION_CODES.M  && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // Given the enclosing check, only the rationale test decides here: with no rationale
            // to show, the permission is requested directly, otherwise a dialog explains it first.
            if (!VersionChecks.isAndroid13OrNewer() && TextUtils.equals(notificationPermission, permission)
                    || sdkVersion < Build.VERSION_CODES.M
                    || !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                // 123 is the request code that the permission result callback receives.
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 123);
            } else {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setTitle("Permission necessary");
                alertDialogBuilder.setMessage("External storage permission is necessary");
                // Because the dialog is cancelable, dismissing it leaves the permission
                // unrequested; only the positive button reaches StoragePermissionClickListener.
                StoragePermissionClickListener positiveListener = new StoragePermissionClickListener(this, activity, 0);
                alertDialogBuilder.setPositiveButton(android.R.string.yes, positiveListener);
                alertDialogBuilder.create().show();
            }
        }

        View socialShareImage=findViewById(R.id.compartirimagen);
        socialShareImage.setOnClickListener(new ShareClickListener(this, botonCompartir, 1));
        View socialCopyLink=findViewById(R.id.copiarEnlaceBoton);
        socialCopyLink.setOnClickListener(new LinkClickListener(this, 1));

        List<String> testDeviceIds = new ArrayList<>();
        PrivacyState personalizationState = PrivacyState.DEFAULT;
        // These ids are copied into testDeviceIds and passed with the other request settings
        // before MobileAds.initialize, so they apply to the ad loaded below.
        List<String> deviceIds = Arrays.asList("TEST_DEVICE_ID_1",
                "TEST_DEVICE_ID_2",
                "TEST_DEVICE_ID_3",
                "TEST_DEVICE_ID_4");
        testDeviceIds.clear();
        if (deviceIds != null) {
            testDeviceIds.addAll(deviceIds);
        }
        MobileAds.setRequestConfiguration(new AdRequestSettings(1, 1, null, testDeviceIds, personalizationState));

        MobileAds.initialize(activity);
        AdView adView = findViewById(R.id.anuncio1);
        AdRequestBuilder requestBuilder = new AdRequestBuilder(18);
        // The banner is requested only after the configuration is set and MobileAds.initialize has
        // been called.
        adView.load(new AdRequestSpec(requestBuilder));
    }

    //Aquí el código para subir la URL
    public final void uploadLink() {
        Log.w("***uploadmail","****************** preparando la subida https://links.example/1/admin/apiapp/upload.php");
        // Called from onCreate only once sharedUrl passes WEB_URL; userId, email, password and
        // description must already be set by then.
        String language=getResources().getString(R.string.lenguaje);
        // Uses ports 80 and 443 for http and https; false keeps the library's default SSL socket
        // factory.
        AsyncHttpClient client = new AsyncHttpClient(false,80,443);
        // Allows up to 2 retries, waiting 3400 ms between them.
        client.setMaxRetriesAndTimeout(2,3400);

        RequestParams params = new RequestParams();
        params.put("id", userId);
        params.put("appversion", String.valueOf(240850059));
        // Joins the SDK level, " * ", the release directly followed by the country name, " * " and
        // the language name, for example SDK 33, release "13", Spain and Spanish give "33 *
        // 13Spain * Spanish".
        params.put("api", Build.VERSION.SDK_INT +" * "+ Build.VERSION.RELEASE + Locale.getDefault().getDisplayCountry() + " * " + Locale.getDefault().getDisplayLanguage());
        params.put("lengua", language);
        params.put("url",sharedUrl);
        params.put("descripcion", description);
        Log.v("****","***********SUBIR MAIL" + sharedUrl);
        // The digest covers userId, email and password in that order, interleaved with four fixed
        // strings; changing the order or any piece changes the value sent as hash.
        params.put("hash",RequestHash.sha256Hex("HASH_SALT_1" + userId + "HASH_SALT_2" + email + "HASH_SALT_3" + password + "HASH_SALT_4"));

        // The post is asynchronous, so onCreate goes on building the UI while
        // EnlaceResponseHandler waits for the reply with a reference to this activity.
        client.post("https://links.example/1/admin/apiapp/upload.php",params,new EnlaceResponseHandler(2, this));
    }

}
