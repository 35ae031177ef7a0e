package zalnolio.com.droid_app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import zalnolio.com.droid_app.upcoming_series_models.SeriesModel;

/**
 * Hosts the tabs of one series (schedule, results, teams, points) under its name.
 */
public class SeriesDetailActivity extends PSLVideosBaseActivity {

    public static void start(Context context, SeriesModel series, int seriesType) {
        Intent intent = new Intent(context, SeriesDetailActivity.class);
        intent.putExtra("series", series);
        intent.putExtra("series_type", seriesType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);

        SeriesModel series = getIntent().getParcelableExtra("series");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(series.getSeriesName());

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, SeriesDetailActivityFragment.newInstance(series,
                            getIntent().getIntExtra("series_type", 0)))
                    .commit();
        }
    }
}
