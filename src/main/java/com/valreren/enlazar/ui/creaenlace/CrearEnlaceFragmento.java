/*
 * Builds the screen where a link is entered. createView inflates the layout, requires nine child
 * views in a fixed order, stores them in binding, and then tries to update the security provider,
 * logging any failure and carrying on. While userId still holds its initial "0", it loads the
 * stored account from the "recd" preferences. If no id is stored there, it posts an asynchronous
 * registration request carrying four random numbers and a hash of them. Finally it sets the
 * heading and connects it to the view model's state, wires the submit and my-links buttons to
 * CrearEnlaceClickListener cases 0 and 1, and loads the banner ad. onViewDestroyed clears binding.
 */
package com.valreren.enlazar.ui.creaenlace;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import compat.PendingIntentFlags;

import fragment.BaseFragment;

import holders.TaggedHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import createlink.CrearEnlaceClickListener;
import createlink.EnlaceResponseHandler;
import createlink.EnlaceViewModel;
import createlink.TextViewObserver;

import security.ProviderSetup;

import services.RepairableServicesException;
import services.ServicesAvailability;
import services.ServicesUnavailableException;

import viewmodel.ModelProvider;

import views.ViewLookup;

import hashing.RequestHash;

public class CrearEnlaceFragmento extends BaseFragment  {

    /**
     * Holds the root and nine views in constructor order: secondView is the banner, thirdView the
     * my-links button, fourthView the submit button and eighthView the heading text. The casts in
     * createView depend on that order.
     */
    public TaggedHolder binding;
    //variables repositorio
    public String userId = "0", pendingUrl, pendingTitle, email, password, dayOfMonth;
    public final CrearEnlaceFragmento self = this;

    /**
     * Stays null until createView opens the "recd" preferences inside the stored-account branch.
     */
    public SharedPreferences prefs;

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        EnlaceViewModel enlaceViewModel =
                new ModelProvider(this).get(EnlaceViewModel.class);


        // Holds the current day of the month as text, for example "7" on the seventh. It is used
        // as the default when "ultimodia" is read.
        dayOfMonth = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        Log.d("****","*****************GALLERY*******************a");
        View view = layoutInflater.inflate(R.layout.fragment_ingreso_url, viewGroup, false);
        // The ID of each view is stored before its lookup, so when a view is absent the exception
        // below names the first missing one.
        int missingViewId = R.id.anuncio3;
        AdView adView = (AdView) ViewLookup.findChildById(view, R.id.anuncio3);
        if (adView != null) {
            missingViewId = R.id.botonmislinks;
            FloatingActionButton myLinksButton = (FloatingActionButton) ViewLookup.findChildById(view, R.id.botonmislinks);
            if (myLinksButton != null) {
                missingViewId = R.id.buttonenlazar;
                MaterialButton submitButton = (MaterialButton) ViewLookup.findChildById(view, R.id.buttonenlazar);
                if (submitButton != null) {
                    missingViewId = R.id.descripcioninput;
                    TextInputEditText descriptionInput = (TextInputEditText) ViewLookup.findChildById(view, R.id.descripcioninput);
                    if (descriptionInput != null) {
                        missingViewId = R.id.descripcionlaypout;
                        TextInputLayout descriptionLayout = (TextInputLayout) ViewLookup.findChildById(view, R.id.descripcionlaypout);
                        if (descriptionLayout != null) {
                            missingViewId = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewLookup.findChildById(view, R.id.progressBar);
                            if (progressBar != null) {
                                missingViewId = R.id.text_gallery;
                                TextView headingText = (TextView) ViewLookup.findChildById(view, R.id.text_gallery);
                                if (headingText != null) {
                                    missingViewId = R.id.textInputLayout;
                                    TextInputLayout urlLayout = (TextInputLayout) ViewLookup.findChildById(view, R.id.textInputLayout);
                                    if (urlLayout != null) {
                                        missingViewId = R.id.urlparaacortar;
                                        TextInputEditText urlInput = (TextInputEditText) ViewLookup.findChildById(view, R.id.urlparaacortar);
                                        if (urlInput != null) {
                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                            binding = new TaggedHolder(constraintLayout, adView, myLinksButton, submitButton, descriptionInput, descriptionLayout, progressBar, headingText, urlLayout, urlInput, 2);

                                            // Keep the security provider up to date; offer a repair notification when possible
                                            try
                                            {
                                                Log.d("*****","TRY");
                                                ProviderSetup.install(hostContext());
                                            }
                                            catch (RepairableServicesException e) {
                                                // A repairable failure carries a status code. The
                                                // code is used both to ask for a resolution intent
                                                // and to show a notification about the problem.
                                                Log.d("*****","Repairable");
                                                ServicesAvailability availability = ServicesAvailability.instance;
                                                Context context = hostContext();
                                                int statusCode = e.statusCode;
                                                Intent intent = availability.getErrorResolutionIntent(statusCode, context, "n");
                                                // When no resolution intent exists, the notification
                                                // is shown without a PendingIntent. Otherwise
                                                // request code 0 with FLAG_UPDATE_CURRENT reuses a
                                                // matching pending intent and replaces its extras,
                                                // with the mutability flag from PendingIntentFlags
                                                // added.
                                                availability.showErrorNotification(context, statusCode,
                                                        intent == null ? null
                                                        : PendingIntent.getActivity(context, 0, intent,
                                                        PendingIntentFlags.mutabilityFlag | PendingIntent.FLAG_UPDATE_CURRENT));
                                                // Both kinds of failure are only logged. createView
                                                // goes on to build the screen without a provider
                                                // update.
                                                e.printStackTrace();

                                            } catch (ServicesUnavailableException e) {
                                                Log.d("*****","NotAvailable");
                                                e.printStackTrace();
                                            }

                                            if(userId=="0")
                                            {
                                                // Every key falls back to "0", so on a fresh install
                                                // userId, email and password all read as "0".
                                                prefs = hostContext().getSharedPreferences("recd", Context.MODE_PRIVATE);
                                                userId = prefs.getString("idusuario", "0");
                                                email = prefs.getString("email", "0");
                                                password = prefs.getString("contrasena", "0");

                                                prefs.getString("ultimodia", dayOfMonth);


                                                // No stored id means the device has not registered,
                                                // so a registration request is sent. Nothing in this
                                                // method writes the preferences; the response goes
                                                // to EnlaceResponseHandler with case 0 and this
                                                // fragment.
                                                if(userId=="0")
                                                {
                                                    Toast.makeText(hostContext(), R.string.registrandoproducto, Toast.LENGTH_LONG).show();
                                                    // Registers a new user; the hash signs the random numbers sent with it
                                                    String url="https://links.example/1/admin/apiapp/appclient/apiregistrar.php?t="+System.currentTimeMillis();
                                                    // The t value comes from the current time in
                                                    // milliseconds, so each request URL differs from the
                                                    // last.
                                                    Log.w("***uploadmail","**************** registroUsuarioNuevo ** preparando la subida "+url);
                                                    String lengua=getStringResource(R.string.lenguaje);
                                                    AsyncHttpClient client;
                                                    // Uses ports 80 and 443 for http and https. The
                                                    // false flag leaves the library's default SSL socket
                                                    // factory in place.
                                                    client = new AsyncHttpClient(false, 80, 443);
                                                    RequestParams params = new RequestParams();

                                                    params.put("id", "9");
                                                    params.put("appversion", String.valueOf(240850059));
                                                    // Joins the SDK level, the release string, the
                                                    // display country and the display language. For
                                                    // example, SDK 34, release "14", "Spain" and
                                                    // "Spanish" give "34 * 14Spain * Spanish", with no
                                                    // separator between release and country.
                                                    params.put("api",Build.VERSION.SDK_INT+" * "+Build.VERSION.RELEASE+Locale.getDefault().getDisplayCountry()+" * "+Locale.getDefault().getDisplayLanguage());
                                                    params.put("lengua",lengua);

                                                    // Each number is a random double in the range from 0
                                                    // up to just under 9.99999999999e11. For example,
                                                    // Math.random() returning 0.5 gives
                                                    // 4.999999999995E11.
                                                    double num1=9.99999999999e11*Math.random();
                                                    params.put("num1", num1);
                                                    double num2=9.99999999999e11*Math.random();
                                                    params.put("num2", num2);
                                                    double num3=9.99999999999e11*Math.random();
                                                    params.put("num3", num3);
                                                    double num4=9.99999999999e11*Math.random();
                                                    params.put("num4", num4);
                                                    Log.v("****","***********REGISTRO");
                                                    // The hashed text is built from the same four
                                                    // doubles sent as parameters, each in
                                                    // Double.toString form, with the four fixed pieces
                                                    // interleaved in order 1 to 4. Changing any piece,
                                                    // their order or the number format gives a different
                                                    // digest.
                                                    params.put("hash", RequestHash.sha256Hex("SALT_PART_1"+num1+"SALT_PART_2"+num2+"SALT_PART_3"+num3+"SALT_PART_4"+num4));
                                                    // The post is asynchronous, so createView returns
                                                    // the view before any response arrives.
                                                    client.post(url,params,new EnlaceResponseHandler(0, this));
                                                }
                                            }

                                            // eighthView is the text_gallery TextView. It shows
                                            // menu_gallery first and is then updated through
                                            // TextViewObserver with any values that state
                                            // delivers.
                                            TextView heading = (TextView) binding.eighthView;
                                            heading.setText(R.string.menu_gallery);
                                            // The observer is registered with getViewOwner() as
                                            // its owner.
                                            enlaceViewModel.state.observe(getViewOwner(), new TextViewObserver(heading,0));

                                            // The submit button gets case 0; the my-links button
                                            // below gets case 1.
                                            final MaterialButton submit = (MaterialButton) binding.fourthView;
                                            submit.setOnClickListener(new CrearEnlaceClickListener(this,0));

                                            ///////////////// ANUNCIO /////////////////////////
                                            List<String> testDeviceIds = new ArrayList<String>();
                                            // The same ad setup as the about screen: the device
                                            // IDs go into the request configuration, which is set
                                            // before MobileAds.initialize and before the banner
                                            // load.
                                            List<String> deviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID_1", "YOUR_TEST_DEVICE_ID_2", "YOUR_TEST_DEVICE_ID_3", "YOUR_TEST_DEVICE_ID_4");
                                            testDeviceIds.clear();
                                            if (deviceIds != null) {
                                                testDeviceIds.addAll(deviceIds);
                                            }
                                            MobileAds.setRequestConfiguration(new AdRequestSettings(1, 1, null, testDeviceIds, PrivacyState.DEFAULT));
                                            MobileAds.initialize(hostContext());
                                            AdViewBase adBanner = (AdView) binding.secondView;
                                            AdRequestBuilder adRequestBuilder = new AdRequestBuilder(18);
                                            adBanner.load(new AdRequestSpec(adRequestBuilder));


                                            // thirdView is the botonmislinks floating action
                                            // button.
                                            FloatingActionButton fab = (FloatingActionButton) binding.thirdView;
                                            fab.setOnClickListener(new CrearEnlaceClickListener(this,1));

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
        // This is reached only when a lookup returned null. The message gives the full resource
        // name of the ID stored in missingViewId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingViewId)));
    }

    @Override
    public final void onViewDestroyed() {
        // Sets the inherited lifecycleCalled flag and drops binding, so any code that reads
        // binding after the view is torn down sees null.
        lifecycleCalled = true;
        Log.v("****","*****************GALLERY onDestroyView *********");
        binding = null;
    }
}
