// Stand-in for PictureSelector's PictureConfig (the library is not served here): the multiple-choice
// mode and the result extra that holds the picked media.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int MULTIPLE = 2;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
