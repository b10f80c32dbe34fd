/*
 * Builds the QR screen from its navigation arguments. enlacecorto is shown in a text view and,
 * together with the URL-encoded enlacelargo, forms the query of the QR image's URI. The request
 * built here is kept in a field, so shareImage fetches that same image as a decoded bitmap through
 * the Fresco pipeline and hands it to ShareBitmapCallback.
 */
package com.valreren.enlazar.ui.qr;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.valreren.enlazar.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import enlazar.links.ShareBitmapCallback;

import fragment.BaseFragment;

import imagecontroller.ImageControllerBuilder;

import imageoptions.ImageRequestDefaults;

import imagepipeline.PipelineFactory;

import imagerequest.UriRequestBuilder;

/** Shows a new short link with its QR image, which it can share. */
public class QRFragment extends BaseFragment {

    /**
     * Set in createView and read by shareImage; it is null until the view has been created.
     */
    public ImageRequest request;

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_qr, viewGroup, false);
        // Without arguments shortCode is null, which String.format prints as the text null.
        // longUrl falls back to the empty string, both when arguments are missing and when the key
        // is absent.
        String shortCode = getArguments() == null ? null : getArguments().getString("enlacecorto");
        String longUrl = getArguments() == null ? "" : getArguments().getString("enlacelargo", "");
        ((TextView) view.findViewById(R.id.text_qrfragment)).setText(String.format("http://shortlinks.example/%s", shortCode));
        String encoded;
        try {
            // Encoding keeps the long URL as a single query value. For example, a?b=1&c=2 becomes
            // a%3Fb%3D1%26c%3D2. UTF-8 is always available, so the catch, which keeps the raw
            // text, is not reached in practice.
            encoded = URLEncoder.encode(longUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encoded = longUrl;
        }
        UriRequestBuilder requestBuilder = new UriRequestBuilder();
        requestBuilder.uri = Uri.parse("https://shortlinks.example/1/qrimagen.php?enlazart=" + shortCode + "&enlazarurl=" + encoded);
        requestBuilder.options = ImageRequestDefaults.DEFAULT_OPTIONS;
        request = requestBuilder.build();
        ImageControllerBuilder controllerBuilder = PipelineFactory.builderSupplier.get();
        // The controller shows the same request object that shareImage later fetches, and
        // autoPlayAnimations starts an animated image on its own.
        controllerBuilder.request = request;
        controllerBuilder.autoPlayAnimations = true;
        ((SimpleDraweeView) view.findViewById(R.id.imageView3)).setController(controllerBuilder.build());
        view.findViewById(R.id.compartirimagen).setOnClickListener(v -> shareImage(v));
        return view;
    }

    /** Fetches the QR image through the image pipeline and shares it once it is decoded. */
    public final void shareImage(View button) {
        button.startAnimation(AnimationUtils.loadAnimation(hostContext(), R.anim.agrandame_esta));
        // The fragment is passed as the caller context. CallerThreadExecutor runs the callback on
        // whichever thread delivers the result, so ShareBitmapCallback cannot assume the main
        // thread.
        DataSource image = Fresco.getImagePipeline().fetchDecodedImage(request, this);
        image.subscribe(new ShareBitmapCallback(this, image, 1), CallerThreadExecutor.getInstance());
    }
}
