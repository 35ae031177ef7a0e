package zalnolio.com.droid_app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import zalnolio.com.droid_app.fragments.MatchStatsFragment;
import zalnolio.com.droid_app.fragments.PlayerTeamsFragment;
import zalnolio.com.droid_app.models.FirebasePlayerModel;
import zalnolio.com.droid_app.models.MatchStat;
import zalnolio.com.droid_app.models.PlayerProfileModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One player's profile: a header with the picture, name and team, then a pager with the player's
 * teams and a tab of figures for each match type in PlayersProfile/<personid>/CareerDetails.
 */
public class PlayerProfileActivity extends PSLVideosBaseActivity {

    private FirebasePlayerModel mPlayer;
    private final List<MatchStat> mMatchStats = new ArrayList<>();
    private PlayerProfilePagerAdapter mPagerAdapter;

    public static void start(Context context, FirebasePlayerModel player, String teamName) {
        Intent intent = new Intent(context, PlayerProfileActivity.class);
        intent.putExtra("player", player);
        intent.putExtra("team_name", teamName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_profile);
        mPlayer = getIntent().getParcelableExtra("player");
        String playerName = mPlayer.getFirstName() + " " + mPlayer.getLastName();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(playerName);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ((TextView) findViewById(R.id.player_name_tv)).setText(playerName);
        ((TextView) findViewById(R.id.team_name_tv)).setText(getIntent().getStringExtra("team_name"));
        Glide.with(this).load(mPlayer.getImage()).centerCrop()
                .into((ImageView) findViewById(R.id.player_iv));

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        mPagerAdapter = new PlayerProfilePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mPagerAdapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.player_profile_tablayout);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);

        // Read once; each match type found adds a tab after the teams tab.
        FirebaseDatabase.getInstance().getReference().child("PlayersProfile").child(mPlayer.getPersonid())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        PlayerProfileModel profile = dataSnapshot.getValue(PlayerProfileModel.class);
                        if (!isActive() || profile == null || profile.getCareerDetails() == null
                                || profile.getCareerDetails().getMatchStats() == null) {
                            return;
                        }
                        mMatchStats.addAll(profile.getCareerDetails().getMatchStats());
                        mPagerAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
    }

    class PlayerProfilePagerAdapter extends FragmentPagerAdapter {

        PlayerProfilePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return PlayerTeamsFragment.newInstance(mPlayer.getPersonid());
            }
            return MatchStatsFragment.newInstance(mMatchStats.get(position - 1));
        }

        @Override
        public int getCount() {
            return 1 + mMatchStats.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? getString(R.string.teams) : mMatchStats.get(position - 1).getMtype();
        }
    }
}
