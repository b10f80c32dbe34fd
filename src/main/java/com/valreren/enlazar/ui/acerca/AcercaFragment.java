/*
 * Builds the about screen. createView inflates the layout and looks up nine required child views
 * in a fixed order, stopping with an exception at the first one it cannot find. The found views
 * are wrapped in a TaggedHolder kept in binding. It then sets the version label, wires four click
 * targets to AcercaClickListener objects that differ only by a case number, configures and starts
 * the mobile ads SDK, loads the banner and hides the soft keyboard. onViewDestroyed clears
 * binding, so binding holds views only from the last successful createView until the next view
 * teardown.
 */
package com.valreren.enlazar.ui.acerca;

import android.content.Context;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import about.AcercaClickListener;
import about.AcercaViewModel;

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

import fragment.BaseFragment;

import holders.TaggedHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import viewmodel.ModelProvider;

import views.ViewLookup;

public class AcercaFragment extends BaseFragment {

    /**
     * Holds the root and the nine views in constructor order: secondView is the banner, thirdView
     * the licenses button, fourthView the add button, fifthView the share button and eighthView
     * the web image. The casts in createView depend on that order.
     */
    public TaggedHolder binding;

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        AcercaViewModel acercaViewModel =
                new ModelProvider(this).get(AcercaViewModel.class);



        Log.e("****","*****************ACERCA*******************a");

        // With attachToRoot false the layout is not added to viewGroup here; the root is handed
        // back as the return value of createView instead.
        View view = layoutInflater.inflate(R.layout.fragment_acerca, viewGroup, false);
        // Each lookup stores its ID here first, so a null result leaves the ID of the first
        // missing view. For example, if anuncio2 and botonlicencias are found but
        // botonsumaenlaceacerca is not, the exception below names botonsumaenlaceacerca.
        int missingViewId = R.id.anuncio2;
        AdView adView = (AdView) ViewLookup.findChildById(view, R.id.anuncio2);
        if (adView != null) {
            missingViewId = R.id.botonlicencias;
            MaterialButton licensesButton = (MaterialButton) ViewLookup.findChildById(view, R.id.botonlicencias);
            if (licensesButton != null) {
                missingViewId = R.id.botonsumaenlaceacerca;
                FloatingActionButton addButton = (FloatingActionButton) ViewLookup.findChildById(view, R.id.botonsumaenlaceacerca);
                if (addButton != null) {
                    missingViewId = R.id.compartiraplicacion;
                    MaterialButton shareAppButton = (MaterialButton) ViewLookup.findChildById(view, R.id.compartiraplicacion);
                    if (shareAppButton != null) {
                        missingViewId = R.id.copyright;
                        TextView copyrightText = (TextView) ViewLookup.findChildById(view, R.id.copyright);
                        if (copyrightText != null) {
                            missingViewId = R.id.imageView2;
                            ImageView logoImage = (ImageView) ViewLookup.findChildById(view, R.id.imageView2);
                            if (logoImage != null) {
                                missingViewId = R.id.imageView6;
                                ImageView webImage = (ImageView) ViewLookup.findChildById(view, R.id.imageView6);
                                if (webImage != null) {
                                    missingViewId = R.id.textView2;
                                    TextView titleText = (TextView) ViewLookup.findChildById(view, R.id.textView2);
                                    if (titleText != null) {
                                        missingViewId = R.id.textView3;
                                        TextView versionText = (TextView) ViewLookup.findChildById(view, R.id.textView3);
                                        if (versionText != null) {
                                            // The layout root must be a ConstraintLayout, or this
                                            // cast throws ClassCastException.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                            binding = new TaggedHolder(constraintLayout, adView, licensesButton, addButton, shareAppButton, copyrightText, logoImage, webImage, titleText, versionText, 1);

                                            // This replaces whatever text the layout gives
                                            // textView3. The three listeners that follow get cases
                                            // 0 (share button), 1 (web image) and 2 (licenses
                                            // button); the add button gets case 3 further down.
                                            versionText.setText("V9.23");

                                            ((MaterialButton) binding.fifthView).setOnClickListener(new AcercaClickListener(this,0));
                                            ((ImageView) binding.eighthView).setOnClickListener(new AcercaClickListener(this,1));
                                            ((MaterialButton) binding.thirdView).setOnClickListener(new AcercaClickListener(this,2));

                                            ///////////////// ANUNCIO /////////////////////////
                                            List<String> testDeviceIds = new ArrayList<String>();
                                            // The IDs are copied into the mutable testDeviceIds
                                            // list, which becomes the device list of the request
                                            // configuration.
                                            List<String> deviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID_1", "YOUR_TEST_DEVICE_ID_2", "YOUR_TEST_DEVICE_ID_3", "YOUR_TEST_DEVICE_ID_4");
                                            testDeviceIds.clear();
                                            if (deviceIds != null) {
                                                testDeviceIds.addAll(deviceIds);
                                            }
                                            // The configuration is set before MobileAds.initialize
                                            // and before the banner load, so the request below is
                                            // made under it. It is applied again on every
                                            // createView.
                                            MobileAds.setRequestConfiguration(new AdRequestSettings(1, 1, null, testDeviceIds, PrivacyState.DEFAULT));
                                            MobileAds.initialize(hostContext());
                                            AdViewBase adBanner = (AdView) binding.secondView;
                                            AdRequestBuilder adRequestBuilder = new AdRequestBuilder(18);
                                            adBanner.load(new AdRequestSpec(adRequestBuilder));

                                            FloatingActionButton fab = (FloatingActionButton) binding.fourthView;
                                            fab.setOnClickListener(new AcercaClickListener(this,3));

                                            //para quitar tecado de pantalla
                                            IBinder windowToken = host.view.getRootView().getWindowToken();
                                            // Uses the window token of the host view's root, so
                                            // the request covers the whole window that view
                                            // belongs to. Flag 0 sets no condition on hiding.
                                            InputMethodManager inputMethodManager = (InputMethodManager) hostContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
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
        // This is reached only when a lookup returned null. getResourceName expands the stored ID
        // to its full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingViewId)));
    }

    @Override
    public final void onViewDestroyed() {
        // Sets the lifecycleCalled flag inherited from BaseFragment, then drops binding so the
        // fragment no longer references the destroyed views. Any code that reads binding after
        // this sees null.
        lifecycleCalled = true;
        Log.e("****","*****************ACERCA onDestroyView *******************a");
        binding = null;
    }




}
