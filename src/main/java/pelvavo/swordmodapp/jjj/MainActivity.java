/*
 * Menu screen listing five image rows. Tapping a row shows an interstitial if one is loaded, then
 * opens WebViewActivity with that row's HTML page and zip asset name. The image list is filled in
 * onCreate before the adapter is attached, and the adapter reads it directly by position. The
 * order of imageIds must therefore match the position checks in the click handler.
 */
package pelvavo.swordmodapp.jjj;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AdsActivity {

    /** The drawable id of each menu row's image. */
    private List<Integer> imageIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle("MENU MOD");
        initBannerAds();
        // Interstitial loading starts here so that showAd in the click listener may have an ad
        // ready by the first tap.
        initInterstitialAds();

        // Row order decides which position maps to which mod page below: the first image added is
        // position 0, the fifth is position 4.
        imageIds.add(R.drawable.buttom1);
        imageIds.add(R.drawable.buttom2);
        imageIds.add(R.drawable.buttom3);
        imageIds.add(R.drawable.buttom4);
        imageIds.add(R.drawable.buttom5);

        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new ImageItemAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> adapterView, View view, final int position, long l) {
                // position is final so the deferred runnable, which may run only after the ad is
                // closed, still knows which row was tapped.
                showAd(new Runnable() {
                    @Override
                    public void run() {
                        // A position outside 0 to 4 starts nothing; with five images in the list
                        // no other position occurs.
                        if (position == 0) {
                            WebViewActivity.startActivity(MainActivity.this, "file:///android_asset/AspectDragonSword.html", "AspectDragonSword.zip");
                        }
                        if (position == 1) {
                            WebViewActivity.startActivity(MainActivity.this, "file:///android_asset/CrazySwords.html", "CrazySwords.zip");
                        }
                        if (position == 2) {
                            WebViewActivity.startActivity(MainActivity.this, "file:///android_asset/MasterSword3D.html", "MasterSword3D.zip");
                        }
                        if (position == 3) {
                            WebViewActivity.startActivity(MainActivity.this, "file:///android_asset/OverPoweredSwords.html", "OverPoweredSwords.zip");
                        }
                        if (position == 4) {
                            WebViewActivity.startActivity(MainActivity.this, "file:///android_asset/ShortSwords.html", "ShortSwords.zip");
                        }

                    }

                });

            }

        });

    }

    /**
     * Row count and item values come straight from imageIds, and each item id is simply its
     * position.
     */
    private class ImageItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return imageIds.size();
        }

        @Override
        public Object getItem(int position) {
            return imageIds.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View rowItem, ViewGroup parent) {
            AppCompatImageView imageView;
            // A new row is inflated only when the list hands over no recycled view; the image view
            // is kept as the tag so recycled rows skip findViewById.
            if (rowItem == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowItem = inflater.inflate(R.layout.main_adapter, parent, false);
                imageView = rowItem.findViewById(R.id.imageview);
                rowItem.setTag(imageView);
            } else {
                imageView = (AppCompatImageView) rowItem.getTag();
            }

            // fit scales the drawable to the image view's measured size, and Picasso waits until
            // that size is known before loading.
            Picasso.get().load(imageIds.get(i)).fit().into(imageView);

            return rowItem;
        }
    }
}
