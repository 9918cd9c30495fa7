/*
 * Shows one entry from a list handed over in the launching Intent and lets the user step through
 * it, mark it as a favorite, share it, copy it or change its text size. Favorites are kept as one
 * Gson-encoded JSON array under FAV_DATA in the "MyPref" preferences. checkIsFav, getArrayList and
 * saveArrayList each re-read or rewrite that whole array. setUpdata redraws the title, text, font
 * size and heart icon for myIndex, and it runs again after each navigation click and font change.
 * A banner ad is loaded at the end of onCreate and follows the activity's pause, resume and
 * destroy calls.
 */
package com.zalvaren.emotional_inteligent_work;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.zalvaren.emotional_inteligent_work.db.SqlLiteDbHelper;
import com.zalvaren.emotional_inteligent_work.utills.DataModel;
import com.zalvaren.emotional_inteligent_work.utills.Utills;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Entries received from the caller; setUpdata indexes it directly, so it must be present and
     * non-empty.
     */
    private ArrayList<DataModel> myDataList;
    private ImageView imgPrevious, imgNext;
    private TextView description, mainTitle;
    /**
     * Position of the shown entry in myDataList, kept inside 0..size-1 only by hiding the arrows
     * at the ends.
     */
    private int myIndex;
    private LinearLayout layout_banner;

    /**
     * The same "MyPref" file holds both the font size under Utills.APPFONT and the favorites JSON
     * under FAV_DATA.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    public static final String FAV_DATA = "FAV_DATA";

    private AdView adView;

    private ImageView imageFav;

    private RadioGroup rgFont;
    private AppCompatRadioButton rbFont1, rbFont2, rbFont3, rbFont4;
    private AppCompatRadioButton checkbtn;


    CardView card_view;

    private SqlLiteDbHelper dbHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // Installs a VM policy built with no detections turned on, which replaces any VM policy
        // set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Read as a Serializable extra with an unchecked cast to ArrayList<DataModel>.
        myDataList = (ArrayList<DataModel>) getIntent().getSerializableExtra("myDataList");
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();
        // With no "myIndex" extra, the first entry is shown.
        myIndex = getIntent().getIntExtra("myIndex", 0);
        imgPrevious = findViewById(R.id.imgprevious);
        imgNext = findViewById(R.id.imgNext);
        description = findViewById(R.id.description);
        mainTitle = findViewById(R.id.title);
        card_view = findViewById(R.id.card_view);

        imgPrevious.setOnClickListener(this);
        imgNext.setOnClickListener(this);
        imageFav = findViewById(R.id.imageFav);
        findViewById(R.id.btnFavorite).setOnClickListener(this);
        findViewById(R.id.btnCopy).setOnClickListener(this);
        findViewById(R.id.btnChangeFont).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);

        dbHelper = new SqlLiteDbHelper(this);
        dbHelper.openDataBase();


        layout_banner = findViewById(R.id.layout_banner);
        // Reserves the banner container's height before any ad arrives, using the screen-size
        // buckets below.
        setBannerMinSize();

        setUpdata();
        bannerLoad();


    }


    /**
     * Requests one banner ad and attaches a listener after loadAd; each override only calls super,
     * so load results change nothing here.
     */
    public void bannerLoad() {
        adView = findViewById(R.id.adBanner);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {

            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                super.onAdClicked();
            }


            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                super.onAdClosed();
            }


            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(adError);
            }

            public void onAdFailedToLoad(int i) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(i);
            }


            public void onAdImpression() {
                // Code to be executed when an impression is recorded
                // for an ad.
                super.onAdImpression();
            }


            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                super.onAdLeftApplication();
            }


            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();
            }


            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                super.onAdOpened();
            }
        });
    }

    @Override
    public void onPause() {
        // adView stays null until bannerLoad runs, so each lifecycle hook checks it first.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    private void setBannerMinSize() {
        float height = getSmartBannerHeightPx();
        layout_banner.setMinimumHeight((int) height);
    }

    /**
     * Converts the screen height to dp and picks one of three dimension resources, already in
     * pixels. Example: heightPixels 1920 at density 3.0 gives 640 dp, which falls in the middle
     * branch, so the 50-dp value is returned.
     */
    private float getSmartBannerHeightPx() {

        float heightPx32 = getResources().getDimension(R.dimen.banner_height_32);
        float heightPx50 = getResources().getDimension(R.dimen.banner_height_50);
        float heightPx90 = getResources().getDimension(R.dimen.banner_height_90);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // Calculate the screen height in dp units.
        float heightDp = displayMetrics.heightPixels / displayMetrics.density;
        // Boundaries: exactly 400 dp still gets 32, and exactly 720 dp still gets 50.
        if (heightDp <= 400) {
            // Smart Banner is 32 dp tall (xhdpi devices with height <= 400 dp).
            return heightPx32;
        } else if (heightDp > 720) {
            // Smart Banner is 90 dp tall (xhdpi devices with screen height > 720 dp).
            return heightPx90;
        } else {
            // Smart Banner is 50 dp tall
            return heightPx50;
        }
    }

    @Override
    public void onClick(View view) {
        // Next and previous change myIndex without a bounds check; the only guard is setUpdata
        // hiding the arrow at each end of the list.
        if (view.getId() == R.id.imgNext) {
            myIndex++;
            setUpdata();
        } else if (view.getId() == R.id.imgprevious) {
            myIndex--;
            setUpdata();
        } else if (view.getId() == R.id.share) {
            // Nothing is shared when the text is empty; otherwise the title and text are joined
            // with a blank line.
            if (!TextUtils.isEmpty(description.getText())) {
                share(mainTitle.getText().toString() + " \n \n " + description.getText().toString());
            }

        } else if (view.getId() == R.id.btnFavorite) {
            // favIndex is a position in the stored array, and myFav is parsed from the same JSON,
            // so both index the same list. Example: stored ids [5, 9], current id 9 gives favIndex
            // 1, and index 1 is removed.
            final ArrayList<DataModel> myFav = getArrayList();
            int favIndex = checkIsFav(myDataList.get(myIndex).getId());

            if (favIndex == -1) {
                myFav.add(myDataList.get(myIndex));
                imageFav.setImageResource(R.drawable.ic_favorite_fill);


            } else {
                myFav.remove(favIndex);
                imageFav.setImageResource(R.drawable.ic_favorite);
            }
            // The whole array is rewritten on each toggle, not just the changed entry.
            saveArrayList(myFav);
        } else if (view.getId() == R.id.btnCopy) {
            Intent i = new Intent(this, CopyTextActivity.class);
            i.putExtra("text", description.getText().toString());
            startActivity(i);
        } else if (view.getId() == R.id.btnChangeFont) {
            // The message argument is not shown anywhere in the dialog.
            showDialog(ProductDetailActivity.this, "");
        }

    }

    /**
     * Rebuilds the screen for myIndex; it runs from onCreate, after each arrow click and after a
     * font choice.
     */
    public void setUpdata() {

        // hide the arrows at either end of the list
        imgPrevious.setVisibility(myIndex == 0 ? View.GONE : View.VISIBLE);
        // With a single entry, index 0 is also size-1, so both arrows are hidden.
        imgNext.setVisibility(myIndex == myDataList.size() - 1 ? View.GONE : View.VISIBLE);
        DataModel dataModel = myDataList.get(myIndex);

        mainTitle.setText(dataModel.getCatname());
        description.setText(dataModel.getDesc());
        // setTextSize(float) treats the stored int as sp; DEFAULT_FONT applies until a size is
        // picked.
        description.setTextSize(pref.getInt(Utills.APPFONT, Utills.DEFAULT_FONT));

        if (checkIsFav(dataModel.getId()) == -1) {
            imageFav.setImageResource(R.drawable.ic_favorite);
        } else {
            imageFav.setImageResource(R.drawable.ic_favorite_fill);
        }
    }


    /**
     * Returns the position of the first stored favorite with this id, or -1 when none matches or
     * nothing is stored. It parses the JSON again on every call.
     */
    private int checkIsFav(int id) {
        Gson gson = new Gson();
        ArrayList<DataModel> textList = new ArrayList<DataModel>();
        String jsonText = pref.getString(FAV_DATA, "");
        if (!jsonText.isEmpty()) {
            textList = gson.fromJson(jsonText, new TypeToken<List<DataModel>>() {
            }.getType());
            for (int i = 0; i < textList.size(); i++) {
                if (textList.get(i).getId() == id) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Serializes the list and writes it with apply(), which persists in the background; later
     * reads through pref already see the new value.
     */
    public void saveArrayList(ArrayList<DataModel> list) {
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(FAV_DATA, json);
        editor.apply();
    }

    /**
     * A missing key yields a new empty list; otherwise the stored JSON is parsed into a fresh
     * ArrayList.
     */
    public ArrayList<DataModel> getArrayList() {
        Gson gson = new Gson();
        ArrayList<DataModel> textList;
        String jsonText = pref.getString(FAV_DATA, null);
        if (jsonText != null) {
            //data is there convert to arraylist and return
            textList = gson.fromJson(jsonText, new TypeToken<ArrayList<DataModel>>() {
            }.getType());
        } else {
            //no data so empty arraylist
            textList = new ArrayList<>();
        }
        return textList;
    }

    /**
     * Sends plain text through the system chooser with the app name as subject; any exception is
     * printed and ignored.
     */
    private void share(String text) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(shareIntent, "Share it"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The interstitial is shown only if it has already finished loading; super.onBackPressed
        // has been called first.
        if (App.interstitial.isLoaded()) {
            App.interstitial.show();
        }
    }

    /**
     * Builds a cancelable, untitled dialog with a transparent background. Picking a radio button
     * saves the size, redraws the entry and closes the dialog.
     */
    public void showDialog(Activity activity, String msg) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.font_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


       rbFont1 = dialog.findViewById(R.id.rbFont1);
       rbFont2 = dialog.findViewById(R.id.rbFont2);
       rbFont3 = dialog.findViewById(R.id.rbFont3);
       rbFont4 = dialog.findViewById(R.id.rbFont4);
       rgFont = dialog.findViewById(R.id.rgFont);

        rgFont.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find which radio button is selected
                int radioId = rgFont.getCheckedRadioButtonId();
                // The size is chosen by the button's label, compared case-insensitively with
                // "Small", "Medium", "Large" and "Extra Large"; any other label leaves APPFONT
                // unchanged.
                checkbtn = dialog.findViewById(radioId);
                Toast.makeText(ProductDetailActivity.this, "font size changed : " +
                        checkbtn.getText(), Toast.LENGTH_SHORT).show();

                // This is the same "MyPref" file that pref reads, so the setUpdata call below
                // picks up the new size at once.
                SharedPreferences sharedPreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                if(checkbtn.getText().toString().equalsIgnoreCase("Small")) {
                    editor.putInt(Utills.APPFONT, Utills.DEFAULT_FONT);
                } else if(checkbtn.getText().toString().equalsIgnoreCase("Medium")) {
                    editor.putInt(Utills.APPFONT, Utills.MED_FONT);
                } else if(checkbtn.getText().toString().equalsIgnoreCase("Large")) {
                    editor.putInt(Utills.APPFONT, Utills.LARGE_FONT);
                } else if(checkbtn.getText().toString().equalsIgnoreCase("Extra Large")) {
                    editor.putInt(Utills.APPFONT, Utills.ELARGE_FONT);
                }

                // commit writes synchronously before the screen is redrawn and the dialog is
                // dismissed.
                editor.commit();
                setUpdata();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
