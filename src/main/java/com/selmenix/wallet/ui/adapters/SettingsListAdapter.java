/*
 * Shows settings Preference objects as RecyclerView rows and turns a tap on a row into the
 * matching action. onBindViewHolder sets each row's title and hint by preference type and shows a
 * switch for a SelectorPreference or an arrow otherwise. It tags every clickable view with its
 * holder so the shared itemClickListener can find the preference by adapter position. A switch tap
 * picks one of the selector's two values, passes it through an optional validator, then stores it
 * and tells the listener. Any other tap needs an AppSettingsActivity: it may first send the user
 * to the selected product's login, then opens a link or activity, or pushes a fragment into
 * R.id.fragmentContent on the back stack.
 */
package com.selmenix.wallet.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.ViewUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.data.settings.SettingsTitles;
import com.selmenix.wallet.data.preferences.settings.AboutPreference;
import com.selmenix.wallet.data.preferences.settings.AppLinkSetting;
import com.selmenix.wallet.data.preferences.settings.BettingRangesPreference;
import com.selmenix.wallet.data.preferences.settings.ListPreference;
import com.selmenix.wallet.data.preferences.settings.LogoutPreference;
import com.selmenix.wallet.data.preferences.settings.Preference;
import com.selmenix.wallet.data.preferences.settings.SelectorPreference;
import com.selmenix.wallet.data.preferences.settings.ViewPreference;
import com.selmenix.wallet.ui.activities.AppSettingsActivity;
import com.selmenix.wallet.ui.activities.CustomWebview;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;
import com.selmenix.wallet.ui.fragments.AppSettingsFragment;
import com.selmenix.wallet.ui.fragments.ChangePasswordFragment;
import com.selmenix.wallet.ui.fragments.InputPreferenceFragment;
import com.selmenix.wallet.ui.fragments.ListPreferenceFragment;
import com.selmenix.wallet.ui.fragments.SelectorPreferenceFragment;

import java.util.ArrayList;

public final class SettingsListAdapter extends RecyclerView.Adapter {

    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            // A view with no holder tag is ignored; the row root gets its tag only in
            // onBindViewHolder.
            final SettingsViewHolder holder = (SettingsViewHolder) v.getTag();
            if ( holder != null ) {
                final Preference preference = SettingsListAdapter.this.settings.get( holder.getAdapterPosition() );
                final boolean isSelectorPreference = (preference instanceof SelectorPreference);
                if ( isSelectorPreference ) {
                    final SettingsListAdapter that = SettingsListAdapter.this;
                    // The click has already toggled the switch, so isChecked is the new state. On
                    // picks values[1] and off picks values[0]: with values {A, B}, turning the
                    // switch on yields B.
                    final boolean isChecked = holder.switchView.isChecked();
                    final SelectorPreference selector = (SelectorPreference) preference;
                    final String accountName = selector.getValues()[isChecked ? 1 : 0];
                    // A null validator accepts every value. When the validator rejects, nothing is
                    // stored and no listener is told.
                    if ( selector.validator == null || selector.validator.validate( that.activity,  selector, accountName )   ) {
                        selector.setValue( accountName );
                        if ( selector.listener != null ) {
                            selector.listener.onChange( that.activity, accountName );
                        }
                    }
                }
                else {
                    final SettingsListAdapter that = SettingsListAdapter.this;
                    // Every tap other than a switch tap assumes the hosting activity is an
                    // AppSettingsActivity; any other Activity makes this cast throw
                    // ClassCastException.
                    final AppSettingsActivity activity = (AppSettingsActivity) that.activity;
                    if ( activity != null && !activity.isFinishing() ) {
                        // The selected account decides both which product's login is required and
                        // which password screen opens.
                        final String accountName = activity.getSelectedAccount();
                        // Only enabled preferences need a login. If that product's session is
                        // logged out, its login starts and the return skips the action. The
                        // account names are compared ignoring case, and any name that is neither
                        // race nor fantasy is treated as sports.
                        if ( preference.enabled ) {
                            if ( SettingsTitles.raceTitle.equalsIgnoreCase( accountName ) ){
                                //	Race login
                                if ( !SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn() ) {
                                    activity.startActivity( EWalletLoginActivity.createRaceIntent( activity ) );
                                    return;
                                }
                            } else if (SettingsTitles.fantasyTitle.equalsIgnoreCase(accountName)) {
                                //  Fantasy login
                                if ( !SportsbookApp.getInstance().getNetworkManager().isLoggedIn() ) {
                                    activity.startActivity( EWalletLoginActivity.createFantasyIntent( activity, false ) );
                                    return;
                                }
                            } else {
                                //	Sports login
                                if ( !SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn() ) {
                                    activity.startActivity( EWalletLoginActivity.createSportsIntent( activity ) );
                                    return;
                                }
                            }
                        }

                        // Stays null for actions that start an activity, show a toast or log out,
                        // so no fragment transaction is committed for them.
                        Fragment fragment = null;
                        if ( preference instanceof AppLinkSetting ) {
                            final AppLinkSetting linkSetting = (AppLinkSetting) preference;
                            // In-app links go to the activity's own openUrl. Other links go to an
                            // ACTION_VIEW intent, and if no installed app can handle it,
                            // resolveActivity returns null and openUrl is used instead.
                            if ( linkSetting.link.getInApp() ) {
                                ((AppSettingsActivity) that.activity).openUrl( linkSetting.link.getUrl() );
                            }
                            else {
                                final Intent intent = new Intent( Intent.ACTION_VIEW );
                                intent.setData( Uri.parse( linkSetting.link.getUrl() ) );
                                if ( intent.resolveActivity( that.activity.getPackageManager() ) == null ) {
                                    ((AppSettingsActivity) that.activity).openUrl( linkSetting.link.getUrl() );
                                }
                                else {
                                    that.activity.startActivity( intent );
                                }
                            }
                        }
                        else if ( isSelectorPreference ) {
                            fragment = SelectorPreferenceFragment.newInstance( (SelectorPreference) preference );
                        }
                        else if ( preference instanceof ListPreference ) {
                            fragment = ListPreferenceFragment.showErrorDialog( (ListPreference) preference );
                        }
                        else if ( preference instanceof BettingRangesPreference ){
                            fragment = InputPreferenceFragment.newInstance( (BettingRangesPreference) preference );
                        }
                        else if ( preference instanceof ViewPreference ) {
                            // What happens depends on the target class. A Fragment subclass is
                            // built as a fragment; a View subclass also goes through
                            // ViewUtils.createFragment; an Activity subclass is started directly.
                            // Any other class does nothing.
                            final Class<?> clazz = ((ViewPreference) preference).targetClass;
                            if ( Fragment.class.isAssignableFrom( clazz ) ) {
                                // The names must match exactly, so a subclass of
                                // ChangePasswordFragment goes through ViewUtils.createFragment
                                // instead. The password fragment is then chosen by account: race,
                                // then fantasy, with sports as the fallback.
                                if (clazz.getName().equals(ChangePasswordFragment.class.getName())) {
                                    if (SettingsTitles.raceTitle.equalsIgnoreCase(accountName)) {
                                        fragment = ChangePasswordFragment.newRaceInstance();
                                    } else if (SettingsTitles.fantasyTitle.equalsIgnoreCase(accountName)) {
                                        fragment = ChangePasswordFragment.newFantasyInstance();
                                    } else {
                                        fragment = ChangePasswordFragment.newSportsInstance();
                                    }
                                } else {
                                    fragment = ViewUtils.createFragment(activity.getSupportFragmentManager(), clazz.getName() );
                                }

                            }
                            else if ( View.class.isAssignableFrom( clazz ) ) {
                                fragment = ViewUtils.createFragment( activity.getSupportFragmentManager(), clazz.getName() );
                            }
                            else if ( Activity.class.isAssignableFrom( clazz ) ) {
                                activity.startActivity( new Intent( activity, clazz ) );
                            }
                        }
                        else if (preference instanceof AboutPreference) {
                            final AppSettingsActivity parent = (AppSettingsActivity) that.activity;
                            final String url = ContentManager.getSettingsUrl();
                            // TextUtils.isEmpty is true for both null and "", so either value
                            // shows the toast instead of opening a page.
                            if ( TextUtils.isEmpty( url ) ) {
                                Toast.makeText(SportsbookApp.getInstance(), "No url was found\u2026", Toast.LENGTH_LONG).show();
                            }
                            else {
                                final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The page opens in CustomWebview, titled with the app name.
                                parent.startActivity( CustomWebview.createIntent(parent, SportsbookApp.getResString(R.string.app_name), url) );
                            }
                        }
                        else if ( preference instanceof LogoutPreference ) {
                            final LogoutPreference logout = (LogoutPreference) preference;
                            // A LogoutPreference with no handler does nothing when tapped.
                            if ( logout.handler != null ) {
                                logout.handler.onLogout( that.activity );
                            }
                        }
                        else {
                            // Any preference that matches none of the types above opens a nested
                            // settings page listing its children.
                            fragment = AppSettingsFragment.newInstance( preference.children );
                        }

                        if ( fragment != null ) {
                            // The four animations are enter, exit, pop-enter and pop-exit. The
                            // back stack entry is named after the fragment's class, so Back
                            // returns to this list.
                            activity.getSupportFragmentManager().beginTransaction()
                                    .setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out, R.anim.push_left_in, R.anim.push_right_out)
                                    .addToBackStack(fragment.getClass().getName())
                                    .replace(R.id.fragmentContent, fragment)
                                    .commit();
                        }
                    }
                }
            }
        }
    };

    /**
     * Handling for taps other than switch taps casts this to AppSettingsActivity.
     */
    final Activity activity;
    final ArrayList<Preference> settings;

    @Override
    public final int getItemCount() { return this.settings.size(); }

    /**
     * Rebinds every row, so values changed elsewhere (another page, a restored default) show.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The title is set first, then the hint and the switch, so each later step can override
        // the visibility chosen here.
        SettingsViewHolder settingsHolder = (SettingsViewHolder) holder;
        final Preference preference = this.settings.get( position );
        // A link row takes its title from the link's display name and shows no hint.
        if ( preference instanceof AppLinkSetting ) {
            final AppLinkSetting customLink = (AppLinkSetting) preference;
            settingsHolder.titleView.setText( customLink.link.getDisplayName() );
            settingsHolder.hintView.setVisibility( View.GONE );
        }
        else if (  preference instanceof ViewPreference && Fragment.class.isAssignableFrom(((ViewPreference) preference).targetClass) && ((ViewPreference) preference).targetClass.getName().equals(ChangePasswordFragment.class.getName())) {
            // The change-password row shows an alternate title for the race account. It falls back
            // to titleId when the activity is finishing or another account is selected.
            AppSettingsActivity activity = (AppSettingsActivity) this.activity;
            if (activity != null && !activity.isFinishing()) {
                String accountName = activity.getSelectedAccount();
                if (SettingsTitles.raceTitle.equalsIgnoreCase(accountName)) {
                    settingsHolder.titleView.setText(R.string.settings_change_pina);
                } else {
                    settingsHolder.titleView.setText(preference.titleId);
                }
            } else {
                settingsHolder.titleView.setText(preference.titleId);
            }
            settingsHolder.hintView.setVisibility( View.VISIBLE );
        }
        else {
            settingsHolder.titleView.setText( preference.titleId );
            settingsHolder.hintView.setVisibility( View.VISIBLE );
        }

        // The hint shows the label whose value matches the stored value, compared ignoring case.
        // With entries {Decimal, Fractional}, values {dec, frac} and stored value "FRAC", index 1
        // matches and the hint shows Fractional, formatted through getHint when hintId is
        // non-zero. The loop indexes values by the labels' length, so both arrays must be the same
        // length.
        if ( preference instanceof ListPreference ) {
            final ListPreference picker = (ListPreference) preference;
            final String[] labels = picker.getEntries();
            final String[] values = picker.getEntryValues();
            for (int index = 0; index < labels.length; index++) {
                if ( values[index].equalsIgnoreCase( picker.getValue() ) ) {
                    if ( picker.hintId == 0 ) {
                        settingsHolder.hintView.setText( labels[index] );
                    }
                    else {
                        settingsHolder.hintView.setText( String.format( picker.getHint(), labels[index] ) );
                    }
                    break;
                }
            }
        }
        else if ( preference instanceof BettingRangesPreference ) {
            final BettingRangesPreference editable = (BettingRangesPreference) preference;
            String value = editable.getValue();
            // An empty or null stored value falls back to defaultValue, so the hint always shows a
            // number range or its default.
            if ( TextUtils.isEmpty( value ) ) {
                value = editable.defaultValue;
            }

            if ( editable.hintId == 0 ) {
                settingsHolder.hintView.setText( value );
            }
            else {
                settingsHolder.hintView.setText( String.format( editable.getHint(), value ) );
            }
        }
        else {
            // Every other type hides the hint here, even if an earlier branch made it visible.
            settingsHolder.hintView.setVisibility( View.GONE );
        }

        final boolean isSelectorPreference =  ( preference instanceof SelectorPreference );
        if ( isSelectorPreference ) {
            final SelectorPreference selector = (SelectorPreference) preference;
            // The switch is on when the stored value equals the second value, ignoring case. With
            // nothing stored, it follows defaultIndex: 0 means off and any other index means on,
            // so defaultIndex 1 with a null value shows the switch on.
            settingsHolder.switchView.setChecked(
                selector.getValue() == null
                    ? (selector.defaultIndex != 0)
                    : selector.getValues()[1].equalsIgnoreCase( selector.getValue() )
            );
        }

        // Switch views take the place of arrows for SelectorPreference
        settingsHolder.arrowView.setVisibility( isSelectorPreference ? View.GONE : View.VISIBLE );
        settingsHolder.switchView.setVisibility( isSelectorPreference ? View.VISIBLE : View.GONE );

        // The arrow, switch and row all share one listener and one tag, so a tap anywhere on the
        // row runs the same handling.
        settingsHolder.arrowView.setOnClickListener( itemClickListener );
        settingsHolder.arrowView.setTag( settingsHolder );

        settingsHolder.switchView.setOnClickListener( itemClickListener );
        settingsHolder.switchView.setTag( settingsHolder );

        settingsHolder.itemView.setOnClickListener( itemClickListener );
        settingsHolder.itemView.setTag( settingsHolder );
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.layout_settings_item, parent, false );
        // Before the first bind this root has no tag, so a tap on it is ignored by the listener.
        view.setOnClickListener( itemClickListener );

        return new SettingsViewHolder( view );
    }

    /**
     * @param settings - a list of preferences
     */
    public SettingsListAdapter(Activity activity, ArrayList<Preference> settings) {
        // The list is kept by reference; refresh rebinds rows after the caller changes it or the
        // values it holds.
        super();
        this.settings = settings;
        this.activity = activity;
    }

    /**
     * Views are looked up and styled once here; onBindViewHolder only sets per-preference text and
     * visibility.
     */
    public static final class SettingsViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView hintView;
        ImageView arrowView;
        Switch switchView;
        StateListDrawable toggleBackground;
        SettingsViewHolder(final View root) {
            super( root );
            (toggleBackground = new StateListDrawable()).addState(new int[]{android.R.attr.state_checked},     ContentManager.getActionMainButtonGradient());
            toggleBackground.addState(new int[]{-android.R.attr.state_enabled},                               ContentManager.getActionMessageButtonGradient());
            toggleBackground.addState( new int[]{}, ContentManager.getActionMessageButtonGradient());

            root.setBackground(ContentManager.getListAccountGradient());

            this.titleView = root.findViewById(R.id.settingTitle);
            this.titleView.setTypeface( TypefaceManager.quaternaryTypeface );
            this.titleView.setTextColor( ContentManager.getTextHeadingAccountColor() );
            this.hintView = root.findViewById(R.id.hintText);
            this.hintView.setTypeface( TypefaceManager.quaternaryTypeface );
            this.hintView.setTextColor( ContentManager.getTextSubheadingAccountColor() );
            this.arrowView = root.findViewById(R.id.nextArrow);
            this.arrowView.setImageDrawable( ContentManager.getDropdownOffDrawable() );
            this.switchView = root.findViewById(R.id.switchOptions);
        }
    }
}
