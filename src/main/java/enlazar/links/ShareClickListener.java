package enlazar.links;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import c4.i_2;
import c4.k_2;
import c4.l_2;

import com.valreren.enlazar.R;
import com.valreren.enlazar.RecibirLink;
import com.facebook.imagepipeline.producers.g0_2;
import com.facebook.imagepipeline.producers.l1_2;

import i4.r_2;
import i4.w_2;

import java.util.Collections;
import java.util.Set;

import app.holder.b0_2;
import w6.n_2;

/**
 * Action 0 shares the short link as text, and any other value shares the image found at
 * activity.uri.
 */
public final class ShareClickListener implements View.OnClickListener {

	public final View         view;
	public final RecibirLink  activity;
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
				n_2.h(view, R.string.compartir).k();

				// Any exception while building or starting the chooser ends the click silently,
				// after n_2.h(...).k() has already run.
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
				final i_2   pipelineFactory = i_2.s;
				l3.b_2.c(pipelineFactory, "ImagePipelineFactory was not initialized!");

				// Creates the image pipeline on first use
				if (pipelineFactory.k == null) {

					final c4.e_2 config = (c4.e_2) pipelineFactory.b;

					// Each field is built only while it is null, and always before the constructor
					// that takes it: j before m, m and l before n, and n before k. Reordering
					// these steps would pass nulls into those constructors.
					if (pipelineFactory.n == null) {

						final ContentResolver contentResolver = config.d.getApplicationContext().getContentResolver();

						if (pipelineFactory.m == null) {

							final Context context    = config.d;
							final r_2     poolResult = config.l.e();

							if (pipelineFactory.j == null) {
								pipelineFactory.a();
								pipelineFactory.j = new f4.c_2(pipelineFactory.g());
							}

							final w_2     bufferPool = config.l.c(0);
							config.l.d();

							pipelineFactory.m = new k_2(context, poolResult, pipelineFactory.j, config.m, config.p, config.g,
									bufferPool, pipelineFactory.c(), pipelineFactory.d(), pipelineFactory.e(), pipelineFactory.h(),
									config.c, pipelineFactory.f(), pipelineFactory.c);
						}

						final k_2   producerFactory = pipelineFactory.m;
						final g0_2  fetcher         = config.k;
						final l1_2  handoffQueue    = pipelineFactory.a;

						if (pipelineFactory.l == null) {
							pipelineFactory.l = new l4.e_2();
						}

						pipelineFactory.n = new l_2(contentResolver, producerFactory, fetcher, config.p, handoffQueue, config.s, pipelineFactory.l);
					}

					// config.n and config.o are handed on as read-only views rather than as the
					// sets themselves.
					final Set   firstSet  = Collections.unmodifiableSet(config.n);
					final Set   secondSet = Collections.unmodifiableSet(config.o);
					final b0_2  cache     = pipelineFactory.c();
					pipelineFactory.d();
					pipelineFactory.e();
					pipelineFactory.h();

					pipelineFactory.k = new c4.c_2(pipelineFactory.n, firstSet, secondSet, cache, config.c, pipelineFactory.b);
				}

				final c4.c_2 pipeline = pipelineFactory.k;

				Log.e("***", "*** * **** bitmapDesdePipeline ****");

				final j4.d_2 requestBuilder = new j4.d_2();
				requestBuilder.a = uri;
				requestBuilder.j = b4.d_2.HIGH;
				// The same level object goes both into the request and into pipeline.a, so the two
				// always agree on FULL_FETCH.
				final j4.b_2 level   = requestBuilder.b = j4.b_2.FULL_FETCH;
				final j4.c_2 request = requestBuilder.a();

				j3.b_2 imagen;
				try {
					// If submitting the request throws, a j3.f_2 holding the exception takes its
					// place, so the callback below is always attached to a non-null imagen.
					imagen = pipeline.a(pipeline.a.d(request), request, level, activity, null, null);
				} catch (Exception ex) {
					final j3.f_2 failed = new j3.f_2();
					failed.j(ex, null);
					imagen = failed;
				}

				// Mode 0 makes ShareBitmapCallback treat the activity as a RecibirLink.
				imagen.m(new ShareBitmapCallback(activity, imagen, 0), x2.a_2.b);

				n_2.h(view, R.string.compartir).k();
				break;
		}
	}
}
