/*
 * Shows the app preferences screen and reacts to a few entries. The thumbnail size list shows its
 * chosen label as the summary, the Facebook logout entry is hidden when no access token exists,
 * and the new-videos switch schedules or removes a daily reminder through ReminderService after a
 * time picker. Clicks on other entries start a share intent, an invite flow, the about screen or
 * the libraries screen, and the invite result comes back through onActivityResult under request
 * code 101.
 */
package zalnolio.com.droid_app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.google.android.gms.appinvite.AppInviteInvitation;
import com.renvezo.android_video_apps_common.utils.PrefUtils;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import zalnolio.com.droid_app.AboutActivity;
import zalnolio.com.droid_app.LibrariesActivity;
import zalnolio.com.droid_app.PSLVideosBaseActivity;
import zalnolio.com.droid_app.R;
import zalnolio.com.droid_app.services.ReminderService;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AppSettingsFragment extends PreferenceFragmentCompat {

    private Preference facebookLogoutPreference;
    private SwitchPreferenceCompat newVideosReminderPreference;
    private ListPreference thumbnailSizePreference;

    public AppSettingsFragment() {
        // Required empty public constructor
    }

    /**
     * Sets an empty argument bundle; no values are read from it.
     */
    public static AppSettingsFragment newInstance() {
        Bundle args = new Bundle();
        AppSettingsFragment fragment = new AppSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        // Writes the XML defaults into shared preferences before inflating, so getValue on
        // thumbnail_size has a value on first launch; false skips this once defaults have been
        // applied before.
        PreferenceManager.setDefaultValues(getActivity(), R.xml.app_preferences, false);
        addPreferencesFromResource(R.xml.app_preferences);

        //setting up preference summary
        thumbnailSizePreference = (ListPreference) findPreference("thumbnail_size");
        // The stored value is a 1-based number held as text, so value "2" picks index 1 of
        // thumbnail_resolutions_array; a non-numeric or out-of-range value throws here.
        thumbnailSizePreference.setSummary
                (getResources().getStringArray
                                (R.array.thumbnail_resolutions_array)[Integer.valueOf
                                (thumbnailSizePreference.getValue()) - 1]);

        thumbnailSizePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // A ListPreference passes the new value as a String, and returning true lets the
                // change be stored.
                preference.setSummary(
                        getResources().getStringArray(R.array.thumbnail_resolutions_array)[Integer.valueOf((String) newValue) - 1]
                );
                return true;
            }
        });
        //setting facebook logout preference to invisible
        facebookLogoutPreference = findPreference("logout_from_facebook");
        // No current Facebook token means there is no session to end, so the entry is hidden.
        if (AccessToken.getCurrentAccessToken() == null) {
            facebookLogoutPreference.setVisible(false);
        }

        // Both entries are hidden on every screen creation, whatever their state.
        findPreference("thumbnail_size").setVisible(false);
        findPreference("pref_link_account").setVisible(false);

        newVideosReminderPreference = (SwitchPreferenceCompat) findPreference("new_videos_reminder");
        newVideosReminderPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Turning the switch on only opens the picker; the reminder, the saved hour and
                // minute and the checked state are all set later in onTimeSet.
                if ((Boolean) newValue) {
                    // The picker opens at 20:00 with seconds at 0, and false selects 12-hour mode.
                    TimePickerDialog tpd = TimePickerDialog.newInstance(
                            new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {

                                    // Starts from the current moment, so the date, seconds and
                                    // milliseconds keep their current values and only the hour and
                                    // minute are replaced.
                                    Calendar calendar = Calendar.getInstance();

                                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                    calendar.set(Calendar.MINUTE, minute);

                                    // The pattern renders hour 20, minute 5 as 08:05 PM in an
                                    // English locale.
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a");
                                    String selectedFormattedTime = dateFormat.format(calendar.getTime());

                                    Toast.makeText(getActivity(), "App will show new videos reminder daily at " + selectedFormattedTime, Toast.LENGTH_SHORT).show();

                                    ReminderService.createDailyReminder(getActivity(), calendar);
                                    PrefUtils.saveInteger(getActivity(), "daily_notification_hour_of_day", hourOfDay);
                                    PrefUtils.saveInteger(getActivity(), "daily_notification_minute", minute);
                                    // setChecked stores true without calling this listener again,
                                    // because the listener refused the change when the switch was
                                    // first flipped.
                                    newVideosReminderPreference.setChecked(true);
                                }
                            }, 20, 0, 0, false);

                    tpd.show(getActivity().getFragmentManager(), "");
                } else {
                    // Turning the switch off cancels the reminder, while the saved hour and minute
                    // stay in preferences.
                    ReminderService.deleteDailyReminder(getActivity());
                }
                // Turning on is kept only once a time is chosen, so a dismissed picker leaves the
                // switch off.
                return !(Boolean) newValue;
            }
        });
    }

    /**
     * Each matched key runs its action, and the super call still runs afterwards for every
     * preference.
     */
    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        switch (preference.getKey()) {
            case "google_invite":
                startGoogleInvite();
                break;
            case "logout_from_facebook":
                PSLVideosBaseActivity.logout(getActivity());
                break;
            case "invite_friends":
                // Shares a plain-text invitation through any app that accepts ACTION_SEND.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.invitation_title));
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invitation_message_with_link));
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
                break;
            case "about_developer":
                AboutActivity.start(getActivity());
                break;
            case "libraries_used":
                startActivity(new Intent(getActivity(), LibrariesActivity.class));
                break;
            // Matched without any action; this entry is hidden in onCreatePreferences.
            case "pref_link_account":
                break;
        }
        return super.onPreferenceTreeClick(preference);
    }

    /**
     * 101 is the request code that onActivityResult checks to recognise this flow's result.
     */
    private void startGoogleInvite() {
        Intent intent = new AppInviteInvitation.IntentBuilder(getString(R.string.invitation_title))
                .setMessage(getString(R.string.invitation_message))
                .setCallToActionText("Install Now")
                .build();
        startActivityForResult(intent, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 with RESULT_OK reaches the invitation id lookup.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                String[] ids = AppInviteInvitation.getInvitationIds(resultCode, data);
                for (String id : ids) {
                }
            }
        }
    }
}
