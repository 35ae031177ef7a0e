/*
 * Shows one photo in a zoomable PhotoView with its name as a caption, plus a native ad when remote
 * config enables ads. The Photo comes in through newInstance's arguments, is unwrapped in
 * onCreate, and is read later by initializeView and by the share action. onCreateOptionsMenu keeps
 * the menu so the first item's icon can change when the caption is toggled.
 */
package zalnolio.com.droid_app;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import zalnolio.com.droid_app.fragments.PslBaseFragment;
import zalnolio.com.droid_app.models.Photo;

import org.parceler.Parcels;

import uk.co.senab.photoview.PhotoView;

public class PhotoDetailActivityFragment extends PslBaseFragment {
    private Photo photo;
    private PhotoView heroImage;
    private TextView photoText;
    private NativeExpressAdView mAdView;
    /**
     * Saved in onCreateOptionsMenu and null before that; onOptionsItemSelected relies on it.
     */
    private Menu menu;

    private View actionButtonsContainer;

    public PhotoDetailActivityFragment() {
        // Required empty public constructor
    }

    /**
     * Wraps the photo with Parceler so it lives in the arguments bundle, which is restored when
     * the fragment is recreated.
     */
    public static PhotoDetailActivityFragment newInstance(Photo photo) {
        Bundle args = new Bundle();
        args.putParcelable("photo", Parcels.wrap(photo));

        PhotoDetailActivityFragment fragment = new PhotoDetailActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photo = Parcels.unwrap(getArguments().getParcelable("photo"));

        // Without this, onCreateOptionsMenu is never called and the menu field stays null.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_photo_detail, menu);
        this.menu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The favourite item toggles the caption: hiding it sets the exit-fullscreen icon and
        // showing it restores the fullscreen icon, always on the menu's first item.
        if (item.getItemId() == R.id.action_favourite) {
            if (photoText.getVisibility() == View.VISIBLE) {
                photoText.setVisibility(View.GONE);
                menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_fullscreen_exit_white_24dp));
            } else {
                photoText.setVisibility(View.VISIBLE);
                menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_fullscreen_white_24dp));
            }
        } else if (item.getItemId() == R.id.menu_item_share) {
            // Shares plain text made of the link, the name, then the app name and download link,
            // separated by blank lines.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");

            intent.putExtra(Intent.EXTRA_TEXT, photo
                    .getLink() + "\n\n" + photo.getName() + "\n\n(Shared via " + getString(R.string.app_name) + " \nDownload App: " + getString(R.string.app_link) + ")");
            startActivity(Intent.createChooser(intent, "Share via"));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_detail, container, false);
        initializeView(view);

        return view;
    }

    private void initializeView(View view) {
        heroImage = (PhotoView) view.findViewById(R.id.hero_image_iv);
        photoText = (TextView) view.findViewById(R.id.photo_text_tv);
        actionButtonsContainer = view.findViewById(R.id.action_buttons_container);
        mAdView = (NativeExpressAdView) view.findViewById(R.id.nativ_ad);

        // Called before the image loads, so the ad view is either loading or hidden by the time
        // the view is returned.
        loadAds();

        // Prefers the second image when there are at least two; for example, three images load
        // images[1], while a single image loads images[0].
        String url = (photo.getImages().size() >= 2) ? photo.getImages().get(1).getSource() : photo.getImages().get(0).getSource();

        // Caches both the original and the resized image on disk, so revisiting the photo avoids a
        // download.
        Glide.with(getActivity())
                .load(url)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(heroImage);

        photoText.setText(photo.getName());
    }


    private void loadAds() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        boolean adsEnable = remoteConfig.getBoolean("ads_enabled");
        if (adsEnable) {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);

                    // Hide the failed ad only while the fragment is still active.
                    if (isActive()) {
                        mAdView.destroy();
                        mAdView.setVisibility(View.GONE);
                    }
                }
            });
            mAdView.loadAd(adRequestBuilder.build());
        } else {
            // With ads turned off, the ad view is hidden and never loaded.
            mAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the ad view when the fragment is destroyed, even if a failed load already
        // destroyed it.
        mAdView.destroy();
    }
}
