package enlazar.links;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.valreren.enlazar.RecibirLink;
import com.valreren.enlazar.ui.qr.QRFragment;

/**
 * Mode 0 expects dataSource to be a RecibirLink and any other mode expects a QRFragment; a
 * mismatch makes the cast in g throw.
 */
public final class ShareBitmapCallback extends BaseBitmapDataSubscriber {

	public final Object _dataSource;
	public final DataSource _target;
	public final int mode;

    public ShareBitmapCallback(final Object dataSource, final DataSource target, final int mode) {

		super();
		this.mode        = mode;
		this._dataSource = dataSource;
		this._target     = target;
	}

	@Override
	public void onNewResultImpl(final Bitmap bitmap) {

		switch(mode) {
			case 0:

			// Sharing happens only when _target.h() is true and the bitmap is non-null; otherwise
			// g does nothing and leaves _target open.
			if(_target.isFinished()) {

				if (bitmap != null) {

					Log.d("Bitmap", "has come");
					final RecibirLink link = (RecibirLink) _dataSource;


					// insert image to `any` gallery ;)
					Bitmap bitmap1 = Bitmap.createBitmap(bitmap);

					// insertImage returns null when saving fails; then there is no image to share.
					String saved = MediaStore.Images.Media.insertImage(link.activity.getContentResolver(), bitmap1, "Image Description", null);
					if (saved == null) {
						_target.close();
						break;
					}
					Uri uri = Uri.parse(saved);

					// create intent to share image
					Intent share;
					(share = new Intent(Intent.ACTION_SEND)).putExtra(Intent.EXTRA_STREAM, uri);
					share.setType("image/*");
					link.activity.startActivity(Intent.createChooser(share, "Share Image"));

					// _target.a() runs only after the chooser has been started.
					_target.close();
				}
			}
			break;

			default:

				if(_target.isFinished()) {

					if (bitmap != null) {

						Log.d("Bitmap", "has come");

						final QRFragment fragment = (QRFragment) _dataSource;

						// insert image to `any` gallery ;)
						Bitmap bitmap1 = Bitmap.createBitmap(bitmap);

						// The same null rule from insertImage applies here, this time through
						// fragment.hostContext().
						String saved = MediaStore.Images.Media.insertImage(fragment.hostContext().getContentResolver(), bitmap1, "Image Description", null);
						if (saved == null) {
							_target.close();
							break;
						}
						Uri uri = Uri.parse(saved);

						// create intent to share image
						Intent share;
						(share = new Intent(Intent.ACTION_SEND)).putExtra(Intent.EXTRA_STREAM, uri);
						share.setType("image/*");
						fragment.hostContext().startActivity(Intent.createChooser(share, "Share Image"));

						_target.close();
					}
				}
				break;
		}
	}

	@Override
	public void onFailureImpl(final DataSource<CloseableReference<CloseableImage>> source) {

		// Both modes behave identically and call a() only on a non-null source.
		switch(mode) {
			case 0:

			if (source != null) {

				source.close();
			}
			break;

			default:

				if (source != null) {

					source.close();
				}
				break;
		}
	}
}
