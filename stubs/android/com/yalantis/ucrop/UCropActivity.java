// Stand-in for UCrop's UCropActivity (the library is not served here): only its gesture constants,
// which the app reads; nothing in the app opens the crop screen.
package com.yalantis.ucrop;

public final class UCropActivity {
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    private UCropActivity() {
    }
}
