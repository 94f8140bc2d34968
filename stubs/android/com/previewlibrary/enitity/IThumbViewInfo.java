// Stand-in for GPreview's IThumbViewInfo (the library is not served here; the package keeps the
// library's spelling): an item to preview, a picture and for videos the video address.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
