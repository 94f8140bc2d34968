// Stand-in for UCrop's crop screen (the library is not served here): shows the picture, and 完成
// writes its centred square as a JPEG to the output file address and returns that address; 取消 returns
// nothing. The gesture constants are those the app reads.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    private Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            picture = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            picture = null;
        }
        ImageView image = new ImageView(this);
        image.setImageBitmap(picture);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        button(root, "取消").setOnClickListener(v -> finish());
        button(root, "完成").setOnClickListener(v -> crop());
        setContentView(root);
    }

    private Button button(LinearLayout root, String text) {
        Button button = new Button(this);
        button.setText(text);
        root.addView(button);
        return button;
    }

    private void crop() {
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            // Always cuts the centred square at JPEG quality 90 and ignores any aspect ratio or
            // options in the intent, while the real uCrop screen lets the user scale, rotate and
            // frame the crop before saving.
            int side = Math.min(picture.getWidth(), picture.getHeight());
            Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
