package wyp.photoeditor.collagemaker.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import unnamed.PremiumCollageAdapter;
import unnamed.PremiumCollageItem;

import wyp.photoeditor.collagemaker.R;

public class PremiumcollageActivity extends AppCompatActivity {

    public GridView gridView;

    public SharedPreferences sharedPreferences;

    public SharedPreferences.Editor editor;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.editor.putInt("selectedpremiumcollage", 0).apply();
        this.editor.putString("ratio", "no").apply();
        Intent intent = new Intent(this, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        requestWindowFeature(1);
        super.onCreate(bundle);
        setContentView(R.layout.activity_premiumcollage);
        getWindow().addFlags(1024);
        this.gridView = (GridView) findViewById(R.id.idGVpremiumcollages);
        ArrayList<PremiumCollageItem> arrayList = new ArrayList<>();
        arrayList.add(new PremiumCollageItem(getString(R.string.premium_sevenphotos), R.drawable.seven, 7));
        arrayList.add(new PremiumCollageItem(getString(R.string.premium_thirteenphotos), R.drawable.thirteen, 13));
        arrayList.add(new PremiumCollageItem(getString(R.string.premium_twentyonephotos), R.drawable.twentyone, 21));
        arrayList.add(new PremiumCollageItem(getString(R.string.premium_twentythreephotos), R.drawable.twentythree, 23));
        arrayList.add(new PremiumCollageItem(getString(R.string.premium_thirtyfivephotos), R.drawable.thirtyfive, 35));
        arrayList.add(new PremiumCollageItem(getString(R.string.premium_thirtysixphotos), R.drawable.thirtyfive, 36));
        arrayList.add(new PremiumCollageItem(getString(R.string.premium_fourtyfivephotos), R.drawable.fourtyfive, 45));
        arrayList.add(new PremiumCollageItem(getString(R.string.premium_moonphotos), R.drawable.moon, 36));
        arrayList.add(new PremiumCollageItem(getString(R.string.premium_babyphotos), R.drawable.baby, 13));
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("wyp.photoeditor.collagemaker", 0);
        this.sharedPreferences = sharedPreferences;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        this.editor = edit;
        edit.putInt("selectedpremiumcollage", 0).apply();
        this.editor.putString("ratio", "no").apply();
        this.gridView.setAdapter(new PremiumCollageAdapter(this, arrayList, null));
    }
}
