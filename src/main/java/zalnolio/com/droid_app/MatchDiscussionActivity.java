/*
 * Shows a match discussion screen: two team names and flags above a discussion fragment. The team
 * names and match id come in as string extras set by start and are passed on to the fragment
 * unchanged.
 */
package zalnolio.com.droid_app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zalnolio.com.droid_app.fragments.MatchDiscussionFragment;

public class MatchDiscussionActivity extends PSLVideosBaseActivity {

    private ImageView team1Image,team2Image;
    private TextView team1NameView,team2NameView;

    /**
     * The three values travel as string extras under the keys "team1Name", "team2Name" and
     * "matchID", which onCreate reads back.
     */
    public static void start(Context context, String team1Name,String team2Name,String matchId){
        Intent intent = new Intent(context,MatchDiscussionActivity.class);
        intent.putExtra("team1Name",team1Name);
        intent.putExtra("team2Name",team2Name);
        intent.putExtra("matchID",matchId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_discussion);
        String team1Name = getIntent().getStringExtra("team1Name");
        String team2Name = getIntent().getStringExtra("team2Name");
        String matchId = getIntent().getStringExtra("matchID");

        team1Image = (ImageView)findViewById(R.id.team1IV);
        team2Image = (ImageView)findViewById(R.id.team2IV);
        team1NameView = (TextView)findViewById(R.id.team_name1_tv);
        team2NameView = (TextView)findViewById(R.id.team_name2_tv);
        team1NameView.setText(team1Name);
        team2NameView.setText(team2Name);
        // Both flags share one try block, so if the second name's flag does not parse, the first
        // flag is set and then hidden along with it; no URL fallback is tried here.
        try{
            team1Image.setImageResource(Integer.valueOf(GlobalApplication.getFlagId(team1Name)));
            team2Image.setImageResource(Integer.valueOf(GlobalApplication.getFlagId(team2Name)));
        }catch(Exception e){
            team1Image.setVisibility(View.GONE);
            team2Image.setVisibility(View.GONE);
        }

        // Adds the discussion fragment only on a fresh start, so it is not added twice after
        // recreation.
        if(savedInstanceState == null){
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, MatchDiscussionFragment.newInstance(team1Name,team2Name,matchId)).commit();
        }
    }
}
