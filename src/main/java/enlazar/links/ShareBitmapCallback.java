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
 * Mode 0 expects owner to be a RecibirLink and any other mode expects a QRFragment; a
 * mismatch makes the cast in onNewResultImpl throw.
 */
public final class ShareBitmapCallback extends BaseBitmapDataSubscriber {

	public final Object owner;
	public final DataSource dataSource;
	public final int mode;

    public ShareBitmapCallback(final Object owner, final DataSource dataSource, final int mode) {

		super();
		this.mode        = mode;
		this.owner       = owner;
		this.dataSource  = dataSource;
	}

	@Override
	public void onNewResultImpl(final Bitmap bitmap) {

		switch(mode) {
			case 0:

			// Sharing happens only when dataSource.isFinished() is true and the bitmap is non-null;
			// otherwise onNewResultImpl does nothing and leaves dataSource open.
			if(dataSource.isFinished()) {

				if (bitmap != null) {

					Log.d("Bitmap", "has come");
					final RecibirLink link = (RecibirLink) owner;


					// insert image to `any` gallery ;)
					Bitmap bitmap1 = Bitmap.createBitmap(bitmap);

					// insertImage returns null when saving fails; then there is no image to share.
					String saved = MediaStore.Images.Media.insertImage(link.activity.getContentResolver(), bitmap1, "Image Description", null);
					if (saved == null) {
						dataSource.close();
						break;
					}
					Uri uri = Uri.parse(saved);

					// create intent to share image
					Intent share;
					(share = new Intent(Intent.ACTION_SEND)).putExtra(Intent.EXTRA_STREAM, uri);
					share.setType("image/*");
					link.activity.startActivity(Intent.createChooser(share, "Share Image"));

					// dataSource.close() runs only after the chooser has been started.
					dataSource.close();
				}
			}
			break;

			default:

				if(dataSource.isFinished()) {

					if (bitmap != null) {

						Log.d("Bitmap", "has come");

						final QRFragment fragment = (QRFragment) owner;

						// insert image to `any` gallery ;)
						Bitmap bitmap1 = Bitmap.createBitmap(bitmap);

						// The same null rule from insertImage applies here, this time through
						// fragment.hostContext().
						String saved = MediaStore.Images.Media.insertImage(fragment.hostContext().getContentResolver(), bitmap1, "Image Description", null);
						if (saved == null) {
							dataSource.close();
							break;
						}
						Uri uri = Uri.parse(saved);

						// create intent to share image
						Intent share;
						(share = new Intent(Intent.ACTION_SEND)).putExtra(Intent.EXTRA_STREAM, uri);
						share.setType("image/*");
						fragment.hostContext().startActivity(Intent.createChooser(share, "Share Image"));

						dataSource.close();
					}
				}
				break;
		}
	}

	@Override
	public void onFailureImpl(final DataSource<CloseableReference<CloseableImage>> source) {

		// Both modes behave identically and call close() only on a non-null source.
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
