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

    public TaggedHolder binding;

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        AcercaViewModel homeViewModel =
                (AcercaViewModel) new ModelProvider(this).get(AcercaViewModel.class);



        Log.e("****","*****************ACERCA*******************a");

        View view = layoutInflater.inflate(R.layout.fragment_acerca, viewGroup, false);
        int i = R.id.anuncio2;
        AdView adView = (AdView) ViewLookup.findChildById(view, R.id.anuncio2);
        if (adView != null) {
            i = R.id.botonlicencias;
            MaterialButton materialButton = (MaterialButton) ViewLookup.findChildById(view, R.id.botonlicencias);
            if (materialButton != null) {
                i = R.id.botonsumaenlaceacerca;
                FloatingActionButton floatingActionButton = (FloatingActionButton) ViewLookup.findChildById(view, R.id.botonsumaenlaceacerca);
                if (floatingActionButton != null) {
                    i = R.id.compartiraplicacion;
                    MaterialButton materialButton2 = (MaterialButton) ViewLookup.findChildById(view, R.id.compartiraplicacion);
                    if (materialButton2 != null) {
                        i = R.id.copyright;
                        TextView textView = (TextView) ViewLookup.findChildById(view, R.id.copyright);
                        if (textView != null) {
                            i = R.id.imageView2;
                            ImageView imageView = (ImageView) ViewLookup.findChildById(view, R.id.imageView2);
                            if (imageView != null) {
                                i = R.id.imageView6;
                                ImageView imageView2 = (ImageView) ViewLookup.findChildById(view, R.id.imageView6);
                                if (imageView2 != null) {
                                    i = R.id.textView2;
                                    TextView textView2 = (TextView) ViewLookup.findChildById(view, R.id.textView2);
                                    if (textView2 != null) {
                                        i = R.id.textView3;
                                        TextView textView3 = (TextView) ViewLookup.findChildById(view, R.id.textView3);
                                        if (textView3 != null) {
                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                            binding = new TaggedHolder(constraintLayout, adView, materialButton, floatingActionButton, materialButton2, textView, imageView, imageView2, textView2, textView3, 1);

                                            textView3.setText("V9.23");

                                            ((MaterialButton) binding.fifthView).setOnClickListener(new AcercaClickListener(this,0));
                                            ((ImageView) binding.eighthView).setOnClickListener(new AcercaClickListener(this,1));
                                            ((MaterialButton) binding.thirdView).setOnClickListener(new AcercaClickListener(this,2));

                                            ///////////////// ANUNCIO /////////////////////////
                                            List<String> testDeviceIds = new ArrayList<String>();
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

                                            FloatingActionButton fab = (FloatingActionButton) binding.fourthView;
                                            fab.setOnClickListener(new AcercaClickListener(this,3));

                                            //para quitar tecado de pantalla
                                            IBinder windowToken = host.view.getRootView().getWindowToken();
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewDestroyed() {
        lifecycleCalled = true;
        Log.e("****","*****************ACERCA onDestroyView *******************a");
        binding = null;
    }




}
