/*
 * Shows the details of a fantasy contest. The screen has a header with the contest type and a
 * countdown, three stat boxes, four info tabs, an optional start-time reminder with a wheel
 * picker, and buttons to create or import a lineup. onCreate loads the arguments into a
 * SportsSelectionView presenter and builds the tab factory. onViewCreated styles the views and
 * stores span styles as view tags, then registers as listener and calls onSelectionChanged once,
 * which fills the text from those tags. The league at index 0 of the presenter drives everything
 * shown. The countdown timer updates the remaining time and rebuilds the reminder wheel on each
 * tick, and onDestroyView stops it and detaches the presenter and factory.
 */
package com.selmenix.fantasy.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.ui.CountdownTimer;
import com.selmenix.core.ui.TypefaceSpan;
import com.selmenix.core.ui.widget.TabIndicatorView;
import com.selmenix.core.ui.widget.WheelPickerDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.ContestType;
import com.selmenix.fantasy.data.entity.FantasyBettingStyle;
import com.selmenix.fantasy.data.entity.FantasyDuration;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.entity.Notification;
import com.selmenix.fantasy.data.entity.Sports;
import com.selmenix.fantasy.data.model.LeagueView;
import com.selmenix.fantasy.data.presenter.SportsSelectionView;
import com.selmenix.fantasy.data.presenter2.SportSection;
import com.selmenix.fantasy.format.FantasyLabels;
import com.selmenix.fantasy.notification.NotificationScheduler;
import com.selmenix.fantasy.ui.activity.MyLineupsActivity;
import com.selmenix.fantasy.ui.activity.PlayerSelectionActivity;
import com.selmenix.fantasy.ui.activity.ReviewSubmissionActivity;
import com.selmenix.fantasy.ui.adapter.NotificationTimeAdapter;
import com.selmenix.fantasy.ui.widget.BaseContestDetailView;
import com.selmenix.fantasy.ui.widget.ContestContestDetailsView;
import com.selmenix.fantasy.ui.widget.ContestHowToPlayView;
import com.selmenix.fantasy.ui.widget.ContestMatchDetailsView;
import com.selmenix.fantasy.ui.widget.ContestPrizePayoutView;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class ContestInfoFragment
        extends FantasyFragment
        implements SportsSelectionView.SportsSelectionListener {

    /**
     * Tab tags serve both as TabSpec keys and as the values ContestTabContentFactory switches on
     * to pick a content view, so each must match a branch there.
     */
    private static final String TAB_HOW_TO_PLAY = "HowToPlay";

    private static final String TAB_CONTEST_DETAILS = "ContestDetails";

    private static final String TAB_PRIZE_PAYOUT = "PrizePayout";

    private static final String TAB_MATCH_DETAIL = "MatchDetail";

    /**
     * Bundle keys under which newInstance stores the arguments that onCreate reads back.
     */
    private static final String ARGUMENT_LEAGUES = "ContestInfoFragment://Argument/Leagues";

    private static final String ARGUMENT_SPORT = "ContestInfoFragment://Argument/Sport";

    private static final String ARGUMENT_SHOULD_LET_ENTER_MULTI_ENTRY_CONTEST = "ContestInfoFragment://Argument/ShouldLetEnterMultiEntryContest";

    /**
     * Request code for the lineup-import screen; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_MY_LINEUPS = 12;

    /**
     * Request code passed when opening the review-submission screen after a lineup has been chosen
     * on the import screen.
     */
    private static final int REQUEST_CREATE_NEW_LINEUP = 13;

    /**
     * Created in onCreate; its context is set in onViewCreated and cleared in onDestroyView, so
     * tabs can only be built while a view exists.
     */
    private ContestTabContentFactory tabContentFactory;

    /**
     * Holds the sport, the league list, the multi-entry flag and the notification store, and calls
     * back into this fragment through SportsSelectionListener.
     */
    private SportsSelectionView presenter2;

    private TabHost tabHost;

    private TextView typeView;

    private TextView timeRemainingView;

    /**
     * Assigned only when the reminder section is set up; the countdown tick checks it for null to
     * decide whether to rebuild the wheel.
     */
    private TextView notificationTitleView;

    /**
     * Looked up in the activity's layout, not the fragment's, and shared with the tick listener
     * and the reminder click handler.
     */
    private WheelPickerDialog wheelPicker;

    private NotificationTimeAdapter wheelAdapter;

    private TextView buyInView;

    private TextView entriesView;

    private TextView prizePoolView;

    /**
     * Created lazily by startCountdown and set back to null by stopCountdown, so a non-null value
     * means a timer is running with a listener attached.
     */
    private CountdownTimer countdownTimer;

    /**
     * Holds the create and import buttons; its visibility is recomputed on every selection change.
     */
    private View singleLineupLayout;

    public ContestInfoFragment() {
    }

    /**
     * Puts the arguments in a Bundle so they survive fragment recreation; leagues must not be
     * null, or onCreate throws.
     */
    public static ContestInfoFragment newInstance(ArrayList<LeagueView> leagues, Sports sports, boolean shouldLetEnterMultiEntryContest) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARGUMENT_SPORT, sports);
        arguments.putSerializable(ARGUMENT_LEAGUES, leagues);
        arguments.putBoolean(ARGUMENT_SHOULD_LET_ENTER_MULTI_ENTRY_CONTEST, shouldLetEnterMultiEntryContest);

        ContestInfoFragment f = new ContestInfoFragment();
        f.setArguments(arguments);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        Sports sports = (Sports) arguments.getSerializable(ARGUMENT_SPORT);
        boolean shouldLetEnterMultiEntryContest = arguments.getBoolean(ARGUMENT_SHOULD_LET_ENTER_MULTI_ENTRY_CONTEST);
        // Unchecked cast; the list must have been stored by newInstance as an ArrayList of
        // LeagueView.
        ArrayList<LeagueView> leagues = (ArrayList<LeagueView>) arguments.getSerializable(ARGUMENT_LEAGUES);

        if (leagues == null)
            throw new IllegalStateException("ContestInfoFragment must have a descendant of ILeagueProxy");

        // A presenter is created only if the field is still null; the lines after it overwrite its
        // sport, items, flag and store every time onCreate runs.
        if (presenter2 == null)
            presenter2 = new SportSection();

        presenter2.setSports(sports);
        presenter2.setItems(leagues);
        presenter2.setEnabled(shouldLetEnterMultiEntryContest);
        presenter2.setNotificationStore(new NotificationScheduler());

        // The factory keeps the same list instance that was handed to the presenter, so the tab
        // views show the leagues from the arguments.
        tabContentFactory = new ContestTabContentFactory(leagues);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fantasy_fragment_contest_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The context has to be set before any addTab. TabHost builds the content of the first
        // added tab at once, and createTabContent throws while the context is null.
        tabContentFactory.context = getActivity();

        tabHost = view.findViewById(android.R.id.tabhost);
        // setup() must be called before tabs are added to a TabHost found by id rather than hosted
        // by a TabActivity.
        tabHost.setup();
        final TabWidget tabWidget = (TabWidget) tabHost.getTabWidget();
        tabWidget.setOrientation(LinearLayout.VERTICAL);

        // Requires a non-empty presenter. Colours for the unselected tab state and the header
        // value text depend on whether this first league has finished.
        LeagueView league = presenter2.getItemAt(0);
        int uncheckTabBgColor =  league.isFinished() ?
                ContentManager.getBgFantasyBlockComplete() : ContentManager.getBgFantasyBlockCurrent();
        int uncheckIconColor  =  league.isFinished() ? Color.parseColor("#C9C9CE") : Color.parseColor("#C9C9CE");
        int uncheckTextColor  =  league.isFinished() ?
                ContentManager.getTextFantasyBlockComplete() : ContentManager.getTextFantasyBlockCurrent();
        int checkTextColor  =  league.isFinished() ? Color.parseColor("#000000") : Color.parseColor("#000000");

        // All four tabs share one factory, which picks the content view from the tab tag.
        tabHost.addTab(tabHost.newTabSpec(TAB_HOW_TO_PLAY)
                .setIndicator(TabIndicatorView.createFromResource(getActivity(), tabWidget, R.string.lineup_details_tab_how_to_play,
                        uncheckTabBgColor, uncheckIconColor, uncheckTextColor, checkTextColor))
                .setContent(tabContentFactory));
        tabHost.addTab(tabHost.newTabSpec(TAB_CONTEST_DETAILS)
                .setIndicator(TabIndicatorView.createFromResource(getActivity(), tabWidget, R.string.lineup_details_tab_contest_details,
                        uncheckTabBgColor, uncheckIconColor, uncheckTextColor, checkTextColor))
                .setContent(tabContentFactory));
        tabHost.addTab(tabHost.newTabSpec(TAB_PRIZE_PAYOUT)
                .setIndicator(TabIndicatorView.createFromResource(getActivity(), tabWidget, R.string.lineup_details_tab_prize_pool,
                        uncheckTabBgColor, uncheckIconColor, uncheckTextColor, checkTextColor))
                .setContent(tabContentFactory));
        tabHost.addTab(tabHost.newTabSpec(TAB_MATCH_DETAIL)
                .setIndicator(TabIndicatorView.createFromResource(getActivity(), tabWidget, R.string.lineup_details_tab_match_detail,
                        uncheckTabBgColor, uncheckIconColor, uncheckTextColor, checkTextColor))
                .setContent(tabContentFactory));

        view.findViewById(android.R.id.tabcontent).setBackgroundColor(Color.parseColor("#FFFFFF"));

        view.findViewById(R.id.contest_header_layout).setBackgroundColor(Color.parseColor("#FFFFFF"));

        typeView = view.findViewById(R.id.contest_types);
        // The span is kept as a view tag, and onSelectionChanged passes it to CoreUtils.appendSpan
        // when it rebuilds the text.
        typeView.setTag(R.id.tag_spannable,
                new TypefaceSpan(TypefaceManager.quaternaryTypeface,
                        getResources().getDimension(R.dimen._16sdp),
                        Color.parseColor("#000000")));

        timeRemainingView = view.findViewById(R.id.contest_time_remaining);
        timeRemainingView.setTag(R.id.tag_spannable,
                new TypefaceSpan(TypefaceManager.tertiaryTypeface,
                        getResources().getDimension(R.dimen._12sdp),
                        Color.parseColor("#000000")));

        view.findViewById(R.id.contest_details_layout).setBackgroundColor(Color.parseColor("#FFFFFF"));

        // Each stat box gets two spans: a smaller grey header line and a larger value line whose
        // colour depends on whether the league has finished.
        float heightHeader = getResources().getDimension(R.dimen._13sdp);
        float heightValue  = getResources().getDimension(R.dimen._22sdp);
        int colorHeader = Color.parseColor("#979797");
        int colorValue  = league.isFinished() ? ContentManager.getTextColorFantasyComplete() : ContentManager.getTextColorFantasyCurrent();

        buyInView = view.findViewById(R.id.contest_buy_in);
        buyInView.setTag(R.id.tag_header_span,
                new TypefaceSpan(TypefaceManager.quaternaryTypeface, heightHeader, colorHeader));
        buyInView.setTag(R.id.tag_value_span,
                new TypefaceSpan(TypefaceManager.tertiaryTypeface, heightValue, colorValue));


        entriesView = view.findViewById(R.id.contest_entries);
        entriesView.setTag(R.id.tag_header_span,
                new TypefaceSpan(TypefaceManager.quaternaryTypeface, heightHeader, colorHeader));
        entriesView.setTag(R.id.tag_value_span,
                new TypefaceSpan(TypefaceManager.tertiaryTypeface, heightValue, colorValue));

        prizePoolView = view.findViewById(R.id.contest_prize_pool);
        prizePoolView.setTag(R.id.tag_header_span,
                new TypefaceSpan(TypefaceManager.quaternaryTypeface, heightHeader, colorHeader));
        prizePoolView.setTag(R.id.tag_value_span,
                new TypefaceSpan(TypefaceManager.tertiaryTypeface, heightValue, colorValue));

        final View notificationLayout = view.findViewById(R.id.notification_layout);
        notificationLayout.setBackgroundColor(Color.parseColor("#171717"));
        // The reminder is offered only for a league that allows entry, has neither finished nor
        // started running, and whose presenter reports itself non-empty; otherwise the section is
        // hidden.
        if (league.isEntryAllowed() && !league.isFinished() && !league.isRunning() && !presenter2.isEmpty())
        {
            notificationLayout.setVisibility(View.VISIBLE);

            // This activity view is shifted up by the picker's height while the picker is open and
            // shifted back when it closes.
            final View rootWrapper = getActivity().findViewById(R.id.content);

            wheelAdapter = new NotificationTimeAdapter();
            wheelPicker = getActivity().findViewById(R.id.wheel_picker);
            wheelPicker.setBackgroundColor(Color.parseColor("#000000"));
            wheelPicker.setWheelAdapter(wheelAdapter);

            // Keeps the adapter's selected index in step with the wheel so refresh can show the
            // current choice.
            wheelPicker.addWheelListener(new OnWheelChangedListener() {
                public final void onChanged(WheelView wheel, int oldValue, int newValue) {
                    wheelAdapter.selectedIndex = newValue;
                    wheelAdapter.refresh();
                }
            });

            final TextView stateView = view.findViewById(R.id.notification_state);
            notificationTitleView = view.findViewById(R.id.notification_title);
            notificationTitleView.setTextColor(Color.parseColor("#FFFFFF"));
            notificationTitleView.setCompoundDrawablesWithIntrinsicBounds(ContentManager.getAlarmIcon(), null, null, null);

            notificationLayout.setVisibility(View.VISIBLE);
            notificationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Reads the stored reminder by league code. If none exists, a default is built
                    // that is off (isRead false) and set 30 minutes before start; isRead serves as
                    // the on/off flag.
                    Notification n = presenter2.getNotificationStore().getNotification(league.getCode());

                    if (n == null) {
                        n = new Notification();
                        n.message = league.getId();
                        n.isRead = false;
                        n.timestamp = 30;
                        n.payload = league;
                    }

                    // Flipping the flag decides the action: turning on opens the picker and saves
                    // only once a time is chosen, while turning off saves at once.
                    n.isRead = !n.isRead;

                    if (n.isRead) {
                        // If the picker is already open, this tap only dismisses it and nothing is
                        // saved.
                        if (wheelPicker.isShown()) {
                            wheelPicker.cancel();
                        }
                        else {
                            rootWrapper.animate().translationY(- wheelPicker.getMeasuredHeight());

                            final Notification pendingReminder = n;
                            // The wheel position is captured before the picker opens, so onCancel
                            // can restore it.
                            final int currentIndex = wheelAdapter.selectedIndex;
                            wheelPicker.slideIn(
                                    new WheelPickerDialog.SelectionListener() {
                                        public final void onSelect(int currentItem) {
                                            rootWrapper.animate().translationY(0);

                                            // The chosen row is converted to minutes before start
                                            // and saved; 0 is shown as "on start", and any other
                                            // value such as 15 is formatted into the "x minutes
                                            // before" text.
                                            pendingReminder.timestamp = wheelAdapter.getTimeMinutes(currentItem);
                                            presenter2.getNotificationStore().saveNotification(pendingReminder);

                                            if (pendingReminder.timestamp == 0) {
                                                notificationTitleView.setText(R.string.notification_set_on_start);
                                            }
                                            else {
                                                notificationTitleView.setText(
                                                        String.format(Locale.US, getString(R.string.notification_set_x_minutes_before), pendingReminder.timestamp)
                                                );
                                            }

                                            stateView.setSelected(true);
                                            stateView.setText(R.string.notification_on);
                                            stateView.setTextColor(ContentManager.getTextOnColor());
                                        }

                                        // Cancelling saves nothing, so the stored reminder keeps
                                        // its previous state.
                                        public final void onCancel() {
                                            rootWrapper.animate().translationY(0);
                                            wheelPicker.setCurrentItem(currentIndex, false);
                                        }
                                    }
                            );
                        }
                    }
                    else {
                        // Saving here stores the reminder with isRead false, and the state label
                        // is redrawn from that flag.
                        presenter2.getNotificationStore().saveNotification(n);
                        stateView.setSelected(n.isRead);
                        if (stateView.isSelected()) {
                            stateView.setText(R.string.notification_on);
                            stateView.setTextColor(ContentManager.getTextOnColor());
                        }
                        else {
                            stateView.setText(R.string.notification_off);
                            stateView.setTextColor(ContentManager.getTextOffColor());
                        }
                    }
                }
            });

            // Sets the initial label and state from the store. When nothing is stored, the same
            // off, 30-minute default as in the click handler is shown without being saved.
            Notification n = presenter2.getNotificationStore().getNotification(league.getCode());
            if (n == null) {
                n = new Notification();
                n.isRead = false;
                n.timestamp = 30;
            }

            if (n.timestamp == 0) {
                notificationTitleView.setText(R.string.notification_set_on_start);
            }
            else {
                notificationTitleView.setText(
                        String.format(Locale.US, getString(R.string.notification_set_x_minutes_before), n.timestamp)
                );
            }

            stateView.setSelected(n.isRead);
            if (stateView.isSelected()) {
                stateView.setText(R.string.notification_on);
                stateView.setTextColor(ContentManager.getTextOnColor());
            }
            else {
                stateView.setText(R.string.notification_off);
                stateView.setTextColor(ContentManager.getTextOffColor());
            }
        }
        else {
            notificationLayout.setVisibility(View.GONE);
        }

        singleLineupLayout = view.findViewById(R.id.single_lineup_layout);

        TextView createLineupButton = singleLineupLayout.findViewById(R.id.create_lineup);
        createLineupButton.setBackground(ContentManager.getActionMainGradient());
        createLineupButton.setTextColor(ContentManager.getTextActionMain());
        createLineupButton.setTypeface(TypefaceManager.quaternaryTypeface);
        createLineupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The league's source must be a FantasyLeague; it is wrapped in a one-item list so
                // the player selection screen sees a single contest.
                ArrayList<FantasyLeague> leagues = new ArrayList<>(Collections.singletonList((FantasyLeague) league.getSource()));
                startActivity(PlayerSelectionActivity.createIntent(getActivity(), presenter2.getSports(), leagues));
            }
        });

        TextView importLineupButton = singleLineupLayout.findViewById(R.id.import_lineup);
        importLineupButton.setBackground(ContentManager.getActionMainGradient());
        importLineupButton.setTextColor(ContentManager.getTextActionMain());
        importLineupButton.setTypeface(TypefaceManager.quaternaryTypeface);
        importLineupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ArrayList<FantasyLeague> leagues = new ArrayList<>(Collections.singletonList((FantasyLeague) league.getSource()));
                // Opens the import screen for a result, which onActivityResult turns into a
                // review-submission launch.
                startActivityForResult(
                        MyLineupsActivity.createIntentWithLeagues(getActivity(), leagues),
                        REQUEST_MY_LINEUPS
                );
            }
        });

        singleLineupLayout.findViewById(R.id.divider).setBackgroundColor(Color.parseColor("#000000"));

        // Hidden when the league allows entry and is either full (team count equals max entries)
        // or the presenter is non-empty; onSelectionChanged repeats this rule.
        if (league.isEntryAllowed() && (league.getTeamCount() == league.getMaxEntries() || !presenter2.isEmpty()))
            singleLineupLayout.setVisibility(View.GONE);
        else
            singleLineupLayout.setVisibility(View.VISIBLE);

        // The listener is registered before the first manual call, so later presenter updates
        // reuse the same fill logic.
        presenter2.setListener(this);
        onSelectionChanged(presenter2);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Asks the presenter to reload; results arrive through onSelectionChanged or onFailure.
        presenter2.refresh();
    }

    @Override
    public void onDestroyView() {
        // The timer is stopped first so no tick writes to views being torn down, and the listener
        // is cleared so presenter callbacks stop reaching this fragment.
        stopCountdown();

        presenter2.setListener((SportsSelectionView.SportsSelectionListener) null);

        super.onDestroyView();

        // Clearing the context keeps the factory from holding the activity after the view is gone.
        tabContentFactory.context = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful import result is handled. The chosen leagues and lineup are read from
        // the "leagues" and "lineup" extras and passed on to the review-submission screen.
        if (requestCode == REQUEST_MY_LINEUPS && resultCode == Activity.RESULT_OK) {
            ArrayList<FantasyLeague> leagues = data.getParcelableArrayListExtra("leagues");
            FantasyTeam selectedTeam = (FantasyTeam) data.getParcelableExtra("lineup");

            startActivityForResult(
                    ReviewSubmissionActivity.newIntent(getActivity(), leagues, selectedTeam),
                    REQUEST_CREATE_NEW_LINEUP);
        }
    }

    @Override
    public final void onFailure(ErrorResponse response) {
        // Presenter errors are shown as an error dialog.
        showErrorDialog(response);
    }

    @Override
    public final void onSelectionChanged(SportsSelectionView view) {
        // Every selection change returns the tab host to the How To Play tab.
        tabHost.setCurrentTabByTag(TAB_HOW_TO_PLAY);

        LeagueView selectedLeague = view.getItemAt(0);

        if (selectedLeague.isEntryAllowed() && (selectedLeague.getTeamCount() == selectedLeague.getMaxEntries() || !presenter2.isEmpty()))
            singleLineupLayout.setVisibility(View.GONE);
        else
            singleLineupLayout.setVisibility(View.VISIBLE);

        // The betting style is looked up from the player count and the duration from the game
        // count.
        FantasyBettingStyle bettingStyle = FantasyBettingStyle.fromID(selectedLeague.getPlayerCount());
        FantasyDuration fantasyDuration = FantasyDuration.fromID(selectedLeague.getGameCount());

        String textContestType;
        // The first matching rule wins: capacity 2, private, more than one max entry,
        // invitation-only, locked, and finally the duration label plus " Contest". For example, a
        // private league with capacity 2 gets the type1 text.
        if (selectedLeague.getCapacity() == 2) {
            textContestType = FantasyLabels.contestTypeDescription(getActivity(), ContestType.type1);
        }
        else if (selectedLeague.isPrivate()) {
            textContestType = FantasyLabels.contestTypeDescription(getActivity(), ContestType.type2);
        }
        else if (selectedLeague.getMaxEntries() > 1) {
            textContestType = FantasyLabels.contestTypeDescription(getActivity(), ContestType.type3);
        }
        else if (selectedLeague.isInvitationOnly()) {
            textContestType = FantasyLabels.contestTypeDescription(getActivity(), ContestType.type4);
        }
        else if (selectedLeague.isLocked()) {
            textContestType = FantasyLabels.contestTypeDescription(getActivity(), ContestType.type5);
        }
        else {
            textContestType = String.format("%s Contest", FantasyLabels.durationDescription(getActivity(), fantasyDuration));
        }

        // The type view shows two lines: the betting style followed by "Contest", then the contest
        // type text.
        String message = String.format("%s Contest\n%s",
                FantasyLabels.bettingStyleDescription(getActivity(), bettingStyle),
                textContestType
        );
        SpannableStringBuilder _typeText = new SpannableStringBuilder();
        CoreUtils.appendSpan(_typeText, typeView.getTag(R.id.tag_spannable), message);
        typeView.setText(_typeText);

        synchronized (ContestInfoFragment.class) {
            // A finished or running league shows fixed text and stops the timer; any other league
            // starts or restarts the countdown.
            if (selectedLeague.isFinished()) {
                timeRemainingView.setText(R.string.text_completed_contest);
                stopCountdown();
            } else if (selectedLeague.isRunning()) {
                timeRemainingView.setText(R.string.text_ongoing_contest);
                stopCountdown();
            } else {
                startCountdown();
            }
        }

        SpannableStringBuilder _buyInText = new SpannableStringBuilder();
        if (selectedLeague.isEntryAllowed()) {
            // The lowest getBonusRounds across all presenter items, including the selected one, is
            // shown against the reserve slots; for example, items with 3, 1 and 5 give "1/"
            // followed by the reserve slot count.
            int rank = selectedLeague.getBonusRounds();
            for (int i = 0; i < presenter2.getCount(); i++) {
                if (presenter2.getItemAt(i).getBonusRounds() < rank) {
                    rank = presenter2.getItemAt(i).getBonusRounds();
                }
            }
            CoreUtils.appendSpan(_buyInText, buyInView.getTag(R.id.tag_header_span), "Highest Rank\n");
            CoreUtils.appendSpan(_buyInText, buyInView.getTag(R.id.tag_value_span), String.format(Locale.US, "%d/%d", rank, selectedLeague.getReserveSlots()));
        }
        else {
            CoreUtils.appendSpan(_buyInText, buyInView.getTag(R.id.tag_header_span), "Buy-In\n");
            // Without entry, this box shows the buy-in, taken from getDiscount and formatted as
            // dollars and cents.
            CoreUtils.appendSpan(_buyInText, buyInView.getTag(R.id.tag_value_span), CoreUtils.formatDollarsWithCents(selectedLeague.getDiscount()));
        }
        buyInView.setText(_buyInText);

        SpannableStringBuilder _entriesText = new SpannableStringBuilder();
        if (selectedLeague.isEntryAllowed()) {
            // Float.compare returning 1 means strictly greater, so this keeps the highest best
            // score; scores 12.5, 40 and 33 give 40.
            float score = selectedLeague.getBestScore();
            for (int i = 0; i < presenter2.getCount(); i++) {
                if (Float.compare(presenter2.getItemAt(i).getBestScore(), score) == 1) {
                    score = presenter2.getItemAt(i).getBestScore();
                }
            }
            CoreUtils.appendSpan(_entriesText, entriesView.getTag(R.id.tag_header_span), "Fantasy Points\n");
            CoreUtils.appendSpan(_entriesText, entriesView.getTag(R.id.tag_value_span), CoreUtils.formatAmount(score));
        }
        else {
            CoreUtils.appendSpan(_entriesText, entriesView.getTag(R.id.tag_header_span), "Entries\n");
            // Shows filled size over capacity, for example "7/10".
            CoreUtils.appendSpan(_entriesText, entriesView.getTag(R.id.tag_value_span), String.format(Locale.US, "%d/%d", selectedLeague.getSize(), selectedLeague.getCapacity()));
        }
        entriesView.setText(_entriesText);

        SpannableStringBuilder _prizeText = new SpannableStringBuilder();
        if (selectedLeague.isEntryAllowed()) {
            // Sums getPointsPerWeek over every presenter item and formats the total as dollars,
            // for example 2.5 + 10 gives 12.50.
            float amount = 0;
            for (int i = 0; i < presenter2.getCount(); i++) {
                amount += presenter2.getItemAt(i).getPointsPerWeek();
            }
            CoreUtils.appendSpan(_prizeText, prizePoolView.getTag(R.id.tag_header_span), "Current Winnings\n");
            CoreUtils.appendSpan(_prizeText, prizePoolView.getTag(R.id.tag_value_span), CoreUtils.formatDollarsWithCents(amount));
        }
        else {
            CoreUtils.appendSpan(_prizeText, prizePoolView.getTag(R.id.tag_header_span), "Prize Pool\n");
            CoreUtils.appendSpan(_prizeText, prizePoolView.getTag(R.id.tag_value_span), CoreUtils.formatDollarsWithCents(selectedLeague.getFillRate()));
        }
        prizePoolView.setText(_prizeText);
    }

    /**
     * Builds the timer and its tick listener only once, then points the timer at the first
     * league's start date on every call, so repeated calls reuse one timer.
     */
    private synchronized void startCountdown() {
        if (countdownTimer == null) {
            CountdownTimer.TickListener listener = new CountdownTimer.TickListener() {
                public final void onTick(CountdownTimer.Countdown countdown) {
                    // A null countdown is shown as an ongoing contest.
                    if (countdown == null) {
                        timeRemainingView.setText(R.string.text_ongoing_contest);
                    }
                    else {
                        // The text drops leading zero fields: 0h 0m 42s shows "42", 0h 5m 7s shows
                        // "5:07", and 2h 5m 7s shows "2:05:07".
                        if (countdown.hours == 0)
                        {
                            if (countdown.minutes == 0) {
                                timeRemainingView.setText(String.format(Locale.US, "%d", countdown.seconds));
                            }
                            else {
                                timeRemainingView.setText(String.format(Locale.US, "%d:%02d", countdown.minutes, countdown.seconds));
                            }
                        }
                        else {
                            timeRemainingView.setText(String.format(Locale.US, "%d:%02d:%02d", countdown.hours, countdown.minutes, countdown.seconds));
                        }

                        // Rebuild the reminder choices from the minutes left until the start
                        if (notificationTitleView != null) {
                            // The choices are cleared before populating so they never pile up
                            // across ticks; 2h 5m left passes 125 minutes.
                            wheelAdapter.timeValues.clear();
                            wheelAdapter.populate(countdown.hours * 60 + countdown.minutes);

                            // The initial wheel position is set only while nothing is selected.
                            // With no stored reminder it picks count minus min(3, count), for
                            // example 7 of 10 rows or 0 of 2; otherwise it picks the row holding
                            // the stored minutes.
                            if (wheelAdapter.selectedIndex < 0) {
                                LeagueView league = presenter2.getItemAt(0);
                                Notification n = presenter2.getNotificationStore().getNotification(league.getCode());

                                if (n == null) {
                                    wheelPicker.setCurrentItem(wheelAdapter.getItemsCount() - Math.min(3, wheelAdapter.getItemsCount()), false);
                                }
                                else {
                                    wheelPicker.setCurrentItem(wheelAdapter.timeValues.indexOfValue(n.timestamp), false);
                                }
                            }

                            wheelAdapter.refresh();
                        }
                    }
                }
            };

            countdownTimer = new CountdownTimer();
            countdownTimer.listener = listener;
            countdownTimer.start();
        }

        LeagueView league = presenter2.getItemAt(0);
        countdownTimer.start(league.getStartDate());
    }

    /**
     * The listener is removed before stop so no late tick runs, and the field is nulled so the
     * next startCountdown builds a fresh timer.
     */
    private synchronized void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.listener = null;
            countdownTimer.stop();

            countdownTimer = null;
        }
    }

    /**
     * Builds the content view for a tab from its tag. Every view receives the same league list,
     * and the context must be set before any tab is created.
     */
    static final class ContestTabContentFactory
            implements TabHost.TabContentFactory {

        private final ArrayList<LeagueView> leagues;

        Context context;

        ContestTabContentFactory(ArrayList<LeagueView> leagues) {
            this.leagues = leagues;
        }

        public final View createTabContent(String tag) {
            if (context == null)
                throw new RuntimeException("Context should be attached before creating new tab");

            BaseContestDetailView instance;
            if (TextUtils.equals(tag, TAB_HOW_TO_PLAY)) {
                instance = new ContestHowToPlayView(context);
            } else if (TextUtils.equals(tag, TAB_CONTEST_DETAILS)) {
                instance = new ContestContestDetailsView(context);
            } else if (TextUtils.equals(tag, TAB_PRIZE_PAYOUT)) {
                instance = new ContestPrizePayoutView(context);
            } else if (TextUtils.equals(tag, TAB_MATCH_DETAIL)) {
                instance = new ContestMatchDetailsView(context);
            } else {
                // Tags other than the four constants are rejected with an exception.
                throw new IllegalArgumentException(
                        "Tab should be either TAB_HOW_TO_PLAY, or TAB_PRIZE_PAYOUT or TAB_MATCH_DETAIL, " + tag + " cannot be accepted.");
            }

            instance.setLeagues(leagues);

            return instance;
        }

    }
}
