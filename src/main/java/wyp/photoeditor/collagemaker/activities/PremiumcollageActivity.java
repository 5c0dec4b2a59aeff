/*
 * Lists the premium collage layouts in a grid. onCreate builds a fixed list of items, each with a
 * label, a preview drawable and a photo count. It resets the "selectedpremiumcollage" and "ratio"
 * preferences and hands the list to the grid adapter. Back resets the same preferences and
 * restarts MainActivity in a fresh task.
 */
package wyp.photoeditor.collagemaker.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import unnamed.PremiumCollageAdapter;
import unnamed.PremiumCollageItem;

import wyp.photoeditor.collagemaker.R;

public class PremiumcollageActivity extends AppCompatActivity {

    public GridView gridView;

    public SharedPreferences sharedPreferences;

    /**
     * One editor is kept for the activity's lifetime and reused by onBackPressed; each put is
     * applied immediately.
     */
    public SharedPreferences.Editor editor;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.editor.putInt("selectedpremiumcollage", 0).apply();
        this.editor.putString("ratio", "no").apply();
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so MainActivity
        // becomes the only entry.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premiumcollage);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.gridView = findViewById(R.id.idGVpremiumcollages);
        ArrayList<PremiumCollageItem> collages = new ArrayList<>();
        // The third argument is the photo count. The moon and baby items reuse the counts 36 and
        // 13 with their own previews.
        collages.add(new PremiumCollageItem(getString(R.string.premium_sevenphotos), R.drawable.seven, 7));
        collages.add(new PremiumCollageItem(getString(R.string.premium_thirteenphotos), R.drawable.thirteen, 13));
        collages.add(new PremiumCollageItem(getString(R.string.premium_twentyonephotos), R.drawable.twentyone, 21));
        collages.add(new PremiumCollageItem(getString(R.string.premium_twentythreephotos), R.drawable.twentythree, 23));
        collages.add(new PremiumCollageItem(getString(R.string.premium_thirtyfivephotos), R.drawable.thirtyfive, 35));
        collages.add(new PremiumCollageItem(getString(R.string.premium_thirtysixphotos), R.drawable.thirtyfive, 36));
        collages.add(new PremiumCollageItem(getString(R.string.premium_fourtyfivephotos), R.drawable.fourtyfive, 45));
        collages.add(new PremiumCollageItem(getString(R.string.premium_moonphotos), R.drawable.moon, 36));
        collages.add(new PremiumCollageItem(getString(R.string.premium_babyphotos), R.drawable.baby, 13));
        this.sharedPreferences = getApplicationContext().getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
        this.editor = this.sharedPreferences.edit();
        // Resetting to 0 and "no" on every open means no earlier selection carries over.
        this.editor.putInt("selectedpremiumcollage", 0).apply();
        this.editor.putString("ratio", "no").apply();
        this.gridView.setAdapter(new PremiumCollageAdapter(this, collages, null));
    }
}
