/*
 * Shows a header for one match, with two team flags and names, and hosts a pager fragment for that
 * match. The match comes in as the Parcelable extra "match" written by start; onCreate reads teams
 * at index 0 and 1, so the match must carry at least two teams.
 */
package zalnolio.com.droid_app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import zalnolio.com.droid_app.fragments.MatchCentrePagerFragment;
import zalnolio.com.droid_app.models.MatchModel;

public class MatchCenterActivity extends PSLVideosBaseActivity {

    private MatchModel match;
    private ImageView team1Image,team2Image;
    private TextView team1NameView,team2NameView;

    /**
     * The match must be Parcelable to travel as an intent extra; onCreate reads it back under the
     * same "match" key.
     */
    public static void start(Context context, MatchModel match){
        Intent intent = new Intent(context,MatchCenterActivity.class);
        intent.putExtra("match",match);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_center);
        match = getIntent().getParcelableExtra("match");
        team1Image = (ImageView)findViewById(R.id.team1IV);
        team2Image = (ImageView)findViewById(R.id.team2IV);
        team1NameView = (TextView)findViewById(R.id.team_name1_tv);
        team2NameView = (TextView)findViewById(R.id.team_name2_tv);

        // Flag is either a resource id or an image URL loaded with Glide
        try{
            // Integer.valueOf throws when the flag value is not numeric; the catch then passes the
            // same value to Glide, which caches every image version on disk.
            team1Image.setImageResource(Integer.valueOf(GlobalApplication.getFlagId(match.getTeam().get(0).getTeam())));
        }catch(Exception e){
            Glide.with(this).load(GlobalApplication.getFlagId(match.getTeam().get(0).getTeam()))
                    .crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(team1Image);
        }
        try{
            team2Image.setImageResource(Integer.valueOf(GlobalApplication.getFlagId(match.getTeam().get(1).getTeam())));
        }catch(Exception e){
            Glide.with(this).load(GlobalApplication.getFlagId(match.getTeam().get(1).getTeam()))
                    .crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(team2Image);
        }
        team1NameView.setText(match.getTeam().get(0).getTeam());
        team2NameView.setText(match.getTeam().get(1).getTeam());

        // The pager fragment is added only on a fresh start, because after recreation the
        // FragmentManager restores the existing one.
        if(savedInstanceState == null){
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, MatchCentrePagerFragment.newInstance(match)).commit();
        }
    }
}
