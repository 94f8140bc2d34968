// Stand-in for GPreview's VideoClickListener (the library is not served here): plays a previewed video.
package com.previewlibrary.loader;

public interface VideoClickListener {
    void onPlayerVideo(String url);
}
