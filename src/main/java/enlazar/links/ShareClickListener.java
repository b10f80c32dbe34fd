/*
 * Handles the share buttons of a RecibirLink screen. Action 0 shows a snackbar and opens a chooser
 * to send a plain-text message with the short URL built from linkCode. Any other action fetches
 * the image at the activity's uri through Fresco's pipeline and hands the result to a
 * ShareBitmapCallback in mode 0, which saves and shares it once loading finishes. The stored view
 * anchors the snackbar and can differ from the clicked view, which only plays the animation.
 */
package enlazar.links;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;


import com.valreren.enlazar.R;
import com.valreren.enlazar.RecibirLink;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.SimpleDataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import snackbar.SnackbarUtils;

public final class ShareClickListener implements View.OnClickListener {

	public final View         view;
	public final RecibirLink  activity;
	/**
	 * 0 selects text sharing; every other value selects image sharing.
	 */
	public final int          action;

  public ShareClickListener(final RecibirLink activity, final View view, final int action) {

    this.activity = activity;
		this.view     = view;
		this.action   = action;
  }

	@Override
	public void onClick(final View v) {

		switch (action) {
			case 0:
				v.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.agrandame_esta));
				SnackbarUtils.make(view, R.string.compartir).show();

				// Any exception while building or starting the chooser ends the click silently,
				// after SnackbarUtils.make(...).show() has already run.
				try {
					final Intent i = new Intent(Intent.ACTION_SEND);
					i.setType("text/plain");
					i.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));

					String      textoParaCompartir  = "\n";
                              textoParaCompartir += activity.getString(R.string.quierocompartiresteenlacecontigo);
                              textoParaCompartir += "\n http://shortlinks.example/" +
                                                     activity.linkCode +
                                                    " \n";
					i.putExtra(Intent.EXTRA_TEXT, textoParaCompartir);
					activity.startActivity(Intent.createChooser(i, activity.getString(R.string.compartir)));

				} catch(Exception e) {
				}
				break;

			default:

				v.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.agrandame_esta));

				final Uri   uri             = activity.uri;
				final ImagePipeline pipeline = Fresco.getImagePipeline();

				Log.e("***", "*** * **** bitmapDesdePipeline ****");

				final ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
						.setRequestPriority(Priority.HIGH)
						.setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
						.build();

				DataSource imagen;
				try {
					// If submitting the request throws, a SimpleDataSource holding the exception takes its
					// place, so the callback below is always attached to a non-null imagen.
					imagen = pipeline.fetchDecodedImage(request, activity);
				} catch (Exception ex) {
					final SimpleDataSource failed = SimpleDataSource.create();
					failed.setFailure(ex);
					imagen = failed;
				}

				// CallerThreadExecutor runs the callback on whichever thread delivers the result,
				// and mode 0 makes it cast the owner to RecibirLink, which matches the activity
				// passed here.
				imagen.subscribe(new ShareBitmapCallback(activity, imagen, 0), CallerThreadExecutor.getInstance());

				// This snackbar shows right after subscribing, before the image has arrived.
				SnackbarUtils.make(view, R.string.compartir).show();
				break;
		}
	}
}
