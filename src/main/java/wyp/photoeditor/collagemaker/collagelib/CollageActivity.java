package wyp.photoeditor.collagemaker.collagelib;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The collage screen. For now it shows the camera photo it is given in "selected_image_path".
 */
public class CollageActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("selected_image_path")));
        setContentView(imageView);
    }
}
