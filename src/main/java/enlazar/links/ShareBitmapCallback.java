package enlazar.links;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.valreren.enlazar.RecibirLink;
import com.valreren.enlazar.ui.qr.QRFragment;

/**
 * Mode 0 expects dataSource to be a RecibirLink and any other mode expects a QRFragment; a
 * mismatch makes the cast in g throw.
 */
public final class ShareBitmapCallback extends d4.b_2 {

	public final Object _dataSource;
	public final j3.b_2 _target;
	public final int mode;

    public ShareBitmapCallback(final Object dataSource, final j3.b_2 target, final int mode) {

		super();
		this.mode        = mode;
		this._dataSource = dataSource;
		this._target     = target;
	}

	@Override
	public void g(final Bitmap bitmap) {

		switch(mode) {
			case 0:

			// Sharing happens only when _target.h() is true and the bitmap is non-null; otherwise
			// g does nothing and leaves _target open.
			if(_target.h()) {

				if (bitmap != null) {

					Log.d("Bitmap", "has come");
					final RecibirLink link = (RecibirLink) _dataSource;


					// insert image to `any` gallery ;)
					Bitmap bitmap1 = Bitmap.createBitmap(bitmap);

					// insertImage returns null when saving fails, and Uri.parse(null) then throws
					// NullPointerException.
					Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(link.activity.getContentResolver(), bitmap1, "Image Description", null));

					// create intent to share image
					Intent share;
					(share = new Intent(Intent.ACTION_SEND)).putExtra(Intent.EXTRA_STREAM, uri);
					share.setType("image/*");
					link.activity.startActivity(Intent.createChooser(share, "Share Image"));

					// _target.a() runs only after the chooser has been started.
					_target.a();
				}
			}
			break;

			default:

				if(_target.h()) {

					if (bitmap != null) {

						Log.d("Bitmap", "has come");

						final QRFragment fragment = (QRFragment) _dataSource;

						// insert image to `any` gallery ;)
						Bitmap bitmap1 = Bitmap.createBitmap(bitmap);

						// The same null rule from insertImage applies here, this time through
						// fragment.k().
						Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(fragment.k().getContentResolver(), bitmap1, "Image Description", null));

						// create intent to share image
						Intent share;
						(share = new Intent(Intent.ACTION_SEND)).putExtra(Intent.EXTRA_STREAM, uri);
						share.setType("image/*");
						fragment.k().startActivity(Intent.createChooser(share, "Share Image"));

						_target.a();
					}
				}
				break;
		}
	}

	@Override
	public void e(final j3.b_2 source) {

		// Both modes behave identically and call a() only on a non-null source.
		switch(mode) {
			case 0:

			if (source != null) {

				source.a();
			}
			break;

			default:

				if (source != null) {

					source.a();
				}
				break;
		}
	}
}
