/*
 * Lists the teams taking part in one series in a grid, reading them from Firebase under that
 * series' node. The SeriesModel and series type arrive through the arguments. onViewCreated picks
 * the top-level node from the type, queries the series' Participant/PlayerTeam children ordered by
 * teamid, and binds a FirebaseRecyclerAdapter of SeriesTeamModel. onDestroyView releases the
 * adapter and the value listener, so it relies on onViewCreated having run.
 */
package zalnolio.com.droid_app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.renvezo.android_video_apps_common.utils.AppUtils;

import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.upcoming_series_models.SeriesModel;
import zalnolio.com.droid_app.upcoming_series_models.SeriesTeamModel;
import zalnolio.com.droid_app.view_holders.SeriesTeamViewHolder;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class SeriesParticipantsFragment extends PslBaseFragment {

    private RecyclerView recyclerView;
    private SeriesModel seriesModel;
    private FirebaseRecyclerAdapter<SeriesTeamModel, SeriesTeamViewHolder> adapter;
    private int seriesType;
    private Query query;
    private ValueEventListener queryListener;

    public static SeriesParticipantsFragment newInstance(SeriesModel seriesModel, int seriesType) {
        Bundle args = new Bundle();
        SeriesParticipantsFragment fragment = new SeriesParticipantsFragment();
        // The model is stored as a Parcelable under "series_id_key", and onCreate reads it back
        // under that key.
        args.putParcelable("series_id_key", seriesModel);
        args.putInt("series_type", seriesType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        seriesModel = arguments.getParcelable("series_id_key");
        seriesType = arguments.getInt("series_type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_series_participants, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv);

        String field = "";
        // Types 1, 2 and 3 map to the same nodes that SeriesFragment reads for those types.
        switch (seriesType) {
            case 1:
                field = "OngoingSeries";
                break;
            case 2:
                field = "PastSeries";
                break;
            case 3:
                field = "UpcomingSeries";
                break;
        }
        // The path is node/seriesId/Participant/PlayerTeam; getSeriesId() is called on the model
        // from the arguments, so a missing model throws here.
        query = FirebaseDatabase.getInstance().getReference().child(field).child(seriesModel.getSeriesId()).child("Participant").child("PlayerTeam").orderByChild("teamid");
        // keepSynced keeps a local copy of the participants current for offline display.
        query.keepSynced(true);

        // AppUtils picks the grid's span from screen size and orientation, and the layout is then
        // set to scroll vertically.
        GridLayoutManager gridLayoutManagerBaseOnScreenSizeAndOrientation = AppUtils.getGridLayoutManagerBaseOnScreenSizeAndOrientation(getActivity());
        gridLayoutManagerBaseOnScreenSizeAndOrientation.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManagerBaseOnScreenSizeAndOrientation);
        FadeInUpAnimator adapterAnimator = new FadeInUpAnimator();
        adapterAnimator.setAddDuration(200);
        // Draws a divider below each item.
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        recyclerView.setItemAnimator(adapterAnimator);

        // The layout and holder class given here are what the default onCreateViewHolder uses, and
        // inflateViewHolder reaches it through super.
        adapter = new FirebaseRecyclerAdapter<SeriesTeamModel, SeriesTeamViewHolder>(SeriesTeamModel.class, R.layout.series_teams_list_item, SeriesTeamViewHolder.class, query.getRef()) {
            SeriesTeamViewHolder viewHolder;

            @Override
            public SeriesTeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return inflateViewHolder(parent, viewType);
            }

            @Override
            protected void populateViewHolder(SeriesTeamViewHolder viewholder, SeriesTeamModel model, int position) {
                bindViewHolder(viewholder, model, position);
            }

            // Stores the newly created holder in the field and returns it unchanged.
            public SeriesTeamViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
                viewHolder = super.onCreateViewHolder(parent, viewType);
                return viewHolder;
            }

            protected void bindViewHolder(SeriesTeamViewHolder viewHolder, SeriesTeamModel model, int pos) {
                // Reads the item again at pos instead of using model, and skips null items.
                if ( adapter.getItem(pos) != null)
                    viewHolder.setData(adapter.getItem(pos));
            }
        };

        recyclerView.setAdapter(adapter);

        // This listener only logs; onDestroyView removes it and cleans up the adapter.
        queryListener = query.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.i("", "");
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.i("", "");
            }
        });
    }

    @Override
    public void onDestroyView() {
        // query and adapter are set only in onViewCreated. cleanup stops the adapter's own
        // database listener, and removing queryListener needs the exact instance
        // addValueEventListener returned.
        adapter.cleanup();
        query.removeEventListener(queryListener);
        super.onDestroyView();
    }
}
