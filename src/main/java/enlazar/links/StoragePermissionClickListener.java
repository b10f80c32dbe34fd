package enlazar.links;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Both actions pass the same one-permission array and request code 123 to ActivityCompat.requestPermissions, whatever
 * button was pressed. context must be an Activity, or the cast throws.
 */
public final class StoragePermissionClickListener implements DialogInterface.OnClickListener {

  public final String  permission;
  public final Context context;
  public final int action;
  public final Object object;

  public StoragePermissionClickListener(final Object object, final Context context, final int action) {

    this.action     = action;
    this.object     = object;
    this.context    = context;
    this.permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {

    switch (action) {
      case 0:
        androidx.core.app.ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 123);
        break;

      default:
        androidx.core.app.ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 123);
    }
  }
}
