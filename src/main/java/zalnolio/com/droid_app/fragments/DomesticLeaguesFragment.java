/*
 * Shows a grid of three fixed league keys, cpl, bbl and psl, and handles two kinds of taps on each
 * tile. A tile tap opens DomesticActivity for that key and reports an analytics event. The
 * adapter's download callback writes the signed-in user under league_followers/<key>/<uid> with a
 * server timestamp in the Firebase Realtime Database. The column count comes from AppUtils with 2
 * passed in, and the same count feeds the spacing decoration.
 */
package zalnolio.com.droid_app.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.renvezo.android_video_apps_common.interfaces.OnDownloadClickListener;
import com.renvezo.android_video_apps_common.interfaces.OnRecyclerItemClickListener;
import com.renvezo.android_video_apps_common.utils.AppUtils;
import com.renvezo.android_video_apps_common.utils.GridSpacingItemDecoration;

import zalnolio.com.droid_app.DomesticActivity;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.adapters.DomesticLeaguesRVAdapter;
import zalnolio.com.droid_app.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DomesticLeaguesFragment extends PslBaseFragment {

    private RecyclerView recyclerView;

    public DomesticLeaguesFragment() {
        // Required empty public constructor
    }

    public static DomesticLeaguesFragment newInstance() {
        Bundle args = new Bundle();
        DomesticLeaguesFragment fragment = new DomesticLeaguesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragmentLayoutView = inflater.inflate(R.layout.fragment_domestic_leagues, container, false);
        recyclerView = (RecyclerView) fragmentLayoutView.findViewById(R.id.domestic_leagues_rv);

        // 2 is passed to AppUtils, which decides the actual count; the result is reused for the
        // spacing decoration so the gaps match the columns.
        int numberOfColumns = AppUtils.getAppropriateNumberOfColumns(getActivity(), 2);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), numberOfColumns);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Final so both listeners can read it, and its order is the position order, so position 0
        // is cpl, 1 is bbl and 2 is psl.
        final ArrayList<String> leagueKeys = new ArrayList<>();
        leagueKeys.add("cpl");
        leagueKeys.add("bbl");
        leagueKeys.add("psl");

        DomesticLeaguesRVAdapter adapter = new DomesticLeaguesRVAdapter(leagueKeys, new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int adapterPosition) {
                // adapterPosition is used directly as an index into leagueKeys, so it must come
                // from the same list the adapter was given.
                DomesticActivity.start(getActivity(), leagueKeys.get(adapterPosition));
                AnalyticsUtils.reportEvent(getActivity(), "Domestic Leagues Screen", leagueKeys.get(adapterPosition) + " Selected!", leagueKeys.get(adapterPosition) + " Selected!");
            }
        }, new OnDownloadClickListener() {
            @Override
            public void onDownloadClick(int position) {
                // Signed-out users get no write and no message.
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    String currentUserId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    // Builds {uid: {timestamp: server time}}, and updateChildren merges it under
                    // the league key, so other followers stay and a repeat tap only replaces this
                    // user's entry.
                    Map<String, Object> followerMap = new HashMap<String, Object>();
                    HashMap<String, Object> timestampMap = new HashMap<>();
                    // The placeholder is filled in with the server clock when the write is
                    // applied, not with the device clock.
                    timestampMap.put("timestamp", ServerValue.TIMESTAMP);
                    followerMap.put(currentUserId, timestampMap);

                    DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
                    reference.child("league_followers")
                            .child(leagueKeys.get(position))
                            .updateChildren(followerMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // Success and failure both only log with an empty tag and message, and
                            // the screen is unchanged either way.
                            if (task.isComplete() && task.isSuccessful()) {
                                Log.i("", "");
                            } else {
                                Log.i("", "");
                            }
                        }
                    });
                }
            }
        });

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(numberOfColumns, 50, true));
        recyclerView.setAdapter(adapter);

        return fragmentLayoutView;
    }

}
