/*
 * Shows the fantasy contests for one sport and lobby date in a scrolling list, with a collapsible
 * filter header above it. A loader fetches the leagues and hands them to ContestGridModel. The
 * model calls back into onStateChanged, which refreshes the adapter and copies the filter ranges
 * into the sliders. User edits to the sliders, the draft-style tabs and the contest-type picker
 * write into the model's filter or selected types, resync the adapter, and set isUpdating so
 * onStateChanged scrolls to the top. suppressListeners keeps slider values pushed by the model
 * from feeding back into the filter. Tab labels count matching leagues by querying the league
 * repository directly, and model callbacks open the lineup, player-selection and details screens.
 */
package com.selmenix.fantasy.ui.activity;

import android.animation.ValueAnimator;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.fantasy.data.ClickMode;
import com.selmenix.fantasy.data.entity.ContestType;
import com.selmenix.fantasy.data.entity.ContestsFilter;
import com.selmenix.fantasy.data.entity.FantasyDraftStyle;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.FantasyLobbyDate;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.entity.GameType;
import com.selmenix.fantasy.data.entity.Sports;
import com.selmenix.fantasy.data.loader.LeagueLoader;
import com.selmenix.fantasy.data.model.LeagueViews;
import com.selmenix.fantasy.data.presenter2.ContestGridModel;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.fantasy.data.mapper.ContestFilterQuery;
import com.selmenix.fantasy.data.mapper.LeagueRepository;
import com.selmenix.fantasy.data.mapper.LeaguesByIdQuery;
import com.selmenix.fantasy.format.FantasyLabels;
import com.selmenix.fantasy.ui.adapter.ContestAdapter;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;

import io.apptik.widget.MultiSlider;

import java.util.ArrayList;
import java.util.Locale;

public class ContestGridActivity extends BaseActivity implements LoaderManager.LoaderCallbacks, ContestGridModel.ContestGridCallback {
    /**
     * Intent extra keys: createIntent writes them and onCreate reads them back, with the sport
     * stored as a Serializable and the date as a Parcelable.
     */
    private static final String EXTRA_SPORT = "ContestGridActivity://Extra/Sport";

    private static final String EXTRA_DATE =  "ContestGridActivity://Extra/Date";

    /**
     * Key for the nested bundle holding the model's saved state; onSaveInstanceState writes it and
     * onCreate restores from it.
     */
    private static final String PRESENTER =  "LoginFragment://State/Presenter";

    /**
     * Loader id used for all three calls: initLoader or restartLoader in onStart, and
     * destroyLoader in onStop.
     */
    private static final int LOADER_LEAGUES = 0;

    /**
     * Request code compared in onActivityResult; a successful result carries the chosen leagues
     * and lineup on to the review screen.
     */
    private static final int REQUEST_LINEUP = 12;

    /**
     * Passed as the request code when the review screen is started from onActivityResult.
     */
    private static final int RESULT_REVIEW = 13;

    /**
     * Request code for the contest-type picker; its "types" result replaces model.selectedTypes.
     */
    private static final int REQUEST_FILTER = 14;

    /**
     * Holds the sport, lobby date, filter ranges, selected types, selected leagues and click mode.
     * Built once in onCreate and shared with the adapter.
     */
    private ContestGridModel model;

    private ContestAdapter adapter;

    private View filterLayout;

    private TextView contestHeading;

    private TextView contestSubheading;

    private TextView allContestsText;

    private RadioGroup gameTypeSelector;

    private MultiSlider contestSizeSlider;

    private MultiSlider buyinSlider;

    private TextView contestSizeMinText;

    private TextView contestSizeMaxText;

    private TextView buyinMinText;

    private TextView buyinMaxText;

    private CheckedTextView selectMultipleCheckBox;

    private RecyclerView recyclerView;

    /**
     * Running sum of vertical scroll deltas, clamped at zero, which drives how far the filter
     * header slides up. onStateChanged resets it to 0 after a user-driven update.
     */
    private int scrollOffset;

    /**
     * Pixel heights for the filter content animation: 0 dp collapsed and 186 dp expanded. They are
     * computed in the instance initializer from the application instance, because the activity has
     * no context attached while its fields are being initialized.
     */
    private final int collapsedHeight;
    private final int expandedHeight;
    {
        collapsedHeight = CoreUtils.dpToPx(SportsbookApp.getInstance(),0);
        expandedHeight = CoreUtils.dpToPx(SportsbookApp.getInstance(),186);
    }

    /**
     * True while a user-driven filter change runs. onStateChanged then jumps to the top and calls
     * updateContests instead of notifyDataSetChanged.
     */
    private boolean isUpdating;

    /**
     * Set while onStateChanged pushes model values into the sliders. The thumb listeners then only
     * refresh their labels and neither write back into the filter nor refresh the model.
     */
    private boolean suppressListeners;

    /**
     * Banner showing how many contests the user has entered. Hidden in onStart, then slid into or
     * out of view in onLoadFinished.
     */
    View enteredContestsLayout;

    private TextView enteredContestsText;

    public ContestGridActivity() {
        super();
    }

    /*****************************************************************************
     *
     * API
     *
     ****************************************************************************/

    public static Intent createIntent(Context context, Sports sports, FantasyLobbyDate lobbyDate) {
        // Bundles the sport and lobby date under the keys that onCreate reads. Both must be set,
        // because onCreate dereferences model.sport and model.lobbyDate.date without null checks.
        Intent intent = new Intent(context, ContestGridActivity.class);
        intent.putExtra(EXTRA_SPORT, sports);
        intent.putExtra(EXTRA_DATE, lobbyDate);
        return intent;
    }

    /*****************************************************************************
     *
     * Lifecycle
     *
     ****************************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model field starts null on a new activity, so this block seeds the draft style,
        // lobby date and sport before any saved state is applied.
        if (model == null) {
            model = new ContestGridModel();

            // Only a stored QUICK_PICK game type selects quick pick; every other value, including
            // INVALID, falls to salary cap. The tab check below uses the same rule.
            model.setDraftStyle(SportsbookApp.getInstance().getFantasyRepository().getGameType() == GameType.QUICK_PICK
                ? FantasyDraftStyle.QUICK_PICK
                : FantasyDraftStyle.SALARY_CAP
            );

            Intent intent = getIntent();
            if (intent != null) {
                FantasyLobbyDate lobbyDate = intent.getParcelableExtra(EXTRA_DATE);
                Sports sport = (Sports)intent.getSerializableExtra(EXTRA_SPORT);

                model.setLobbyDate(lobbyDate);
                model.sport = sport;
            }
        }
        // Restores after the defaults are seeded, so saved values replace them.
        if (savedInstanceState != null) {
            Bundle presenter = savedInstanceState.getBundle(PRESENTER);
            model.restoreState(presenter);
        }
        if (adapter == null) {
            adapter = new ContestAdapter(model);
        }

        // Must run before any findViewById below, which all look up views in this layout.
        setContentView(R.layout.fantasy_activity_contest_grid);

        findViewById(R.id.content)
            .setBackgroundColor(Color.parseColor("#ECECEC"));

        // Header
        findViewById(R.id.header_layout)
            .setBackgroundColor(ContentManager.getFantasyTitleBg());

        ImageView buttonBack = (ImageView)findViewById(R.id.header_back_button);
        buttonBack.setImageDrawable(ContentManager.getButtonBackDrawable());
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView headerTitle = (TextView)findViewById(R.id.header_title);
        headerTitle.setTextColor(ContentManager.getFantasyTitleText());
        // Fills the sport's formatted name into the title format string.
        headerTitle.setText(String.format(getString(R.string.title_contest), model.sport.getFormattedName()));
        headerTitle.setTypeface(TypefaceManager.quaternaryTypeface);

        // The filter header overlays the list. Its measured height becomes the list's top padding
        // both here and while the filter animates.
        filterLayout = (View)findViewById(R.id.filter_layout);
        filterLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        filterLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // This only runs once the filter header has a height (top differs from bottom). It
                // then sets the list's top padding to the header height so the first row is not
                // hidden under the header, and detaches itself so it runs just once.
                if(top!=bottom){
                    view.removeOnLayoutChangeListener(this);
                    recyclerView.setPadding(recyclerView.getPaddingLeft(), filterLayout.getMeasuredHeight(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                    recyclerView.getLayoutManager().scrollToPosition(0);
                }
            }
        });

        filterLayout.findViewById(R.id.contest_heading_layout).setBackgroundColor(ContentManager.getBgSectionFantasy());

        // Filter
        final View filterContentLayout = (View)filterLayout.findViewById(R.id.contest_filter_layout);
        filterContentLayout.setBackgroundColor(Color.parseColor("#000000"));

        contestHeading = (TextView)filterLayout.findViewById(R.id.contest_heading);
        contestHeading.setTextColor(ContentManager.getTextSectionFantasy());
        contestHeading.setTypeface(TypefaceManager.quaternaryTypeface);
        // Heading shows the lobby date formatted by FantasyLabels.
        contestHeading.setText(FantasyLabels.formatDateTime(model.lobbyDate.date));

        contestSubheading = (TextView)filterLayout.findViewById(R.id.contest_subheading);
        contestSubheading.setTextColor(ContentManager.getTextSubSectionFantasy());
        contestSubheading.setTypeface(TypefaceManager.quaternaryTypeface);
        // Needs contestSubheading assigned on the line above, because it writes the selected-type
        // summary into it.
        updateTypeSummary();

        TextView contestSizeText = (TextView)filterLayout.findViewById(R.id.contest_size_text);
        contestSizeText.setTextColor(Color.parseColor("#FFFFFF"));
        contestSizeText.setTypeface(TypefaceManager.quaternaryTypeface);

        TextView buyinAmountText = (TextView)filterLayout.findViewById(R.id.buyin_amount_text);
        buyinAmountText.setTextColor(Color.parseColor("#FFFFFF"));
        buyinAmountText.setTypeface(TypefaceManager.tertiaryTypeface);

        gameTypeSelector = (RadioGroup)filterLayout.findViewById(R.id.game_type_selector);
        gameTypeSelector.setBackground(null);

        {
            // Long-press on either tab resets the stored game type to INVALID and checks salary
            // cap. The next onCreate then maps INVALID to salary cap.
            View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    SportsbookApp.getInstance().getFantasyRepository().setGameType(GameType.INVALID);
                    gameTypeSelector.check(R.id.salary_cap);
                    return true;
                }
            };

            RadioButton buttonSalaryCap = (RadioButton)gameTypeSelector.findViewById(R.id.salary_cap);
            buttonSalaryCap.setBackground(ContentManager.getFantasyBlockTabDrawable());
            buttonSalaryCap.setTextColor(ContentManager.getFantasyBlockTabTextColors());
            buttonSalaryCap.setOnLongClickListener(longClickListener);

            RadioButton buttonQuickPick = (RadioButton)gameTypeSelector.findViewById(R.id.quick_pick);

            buttonQuickPick.setBackground(ContentManager.getFantasyBlockTabDrawable());
            buttonQuickPick.setTextColor(ContentManager.getFantasyBlockTabTextColors());
            buttonQuickPick.setOnLongClickListener(longClickListener);

            // Sets both tab labels with their current league counts. This runs before the check
            // and before the change listener is attached.
            updateGroupButtons();

            GameType gameType = SportsbookApp.getInstance().getFantasyRepository().getGameType();
            // Sets the initial tab before the listener exists, so this first selection does not
            // resync the adapter or change the model's draft style.
            gameTypeSelector.check(gameType != GameType.QUICK_PICK ? R.id.salary_cap : R.id.quick_pick);
            gameTypeSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // Both branches relabel the tabs and resync the adapter before changing the
                    // draft style. isUpdating brackets the whole change, so any model callback
                    // during it takes the scroll-to-top path in onStateChanged.
                    isUpdating = true;
                    if (checkedId == R.id.salary_cap) {
                        buttonSalaryCap.setText(buildSalaryCapLabel());
                        buttonQuickPick.setText(buildQuickPickLabel());
                        adapter.syncContests();

                        model.setDraftStyle(FantasyDraftStyle.SALARY_CAP);
                    } else {
                        buttonSalaryCap.setText(buildSalaryCapLabel());
                        buttonQuickPick.setText(buildQuickPickLabel());
                        adapter.syncContests();

                        model.setDraftStyle(FantasyDraftStyle.QUICK_PICK);
                    }
                    isUpdating = false;
                }
            });
        }

        allContestsText = (TextView)filterLayout.findViewById(R.id.all_contests_text);
        allContestsText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContentManager.getListArrowIcon(), null);
        allContestsText.setTextColor(Color.parseColor("#FFFFFF"));
        allContestsText.setTypeface(TypefaceManager.quaternaryTypeface);
        allContestsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the current selection into a list for the picker; an empty list means no
                // type filter.
                ArrayList<ContestType> contestTypes = new ArrayList<>();
                for (int i = 0; i < model.selectedTypes.size(); i++) {
                    contestTypes.add(model.getSelectedType(i));
                }

                startActivityForResult(ContestTypePickerActivity.createIntent(getApplicationContext(), contestTypes), REQUEST_FILTER);
            }
        });

        {
            float dimension = CoreUtils.dpToPxFloat(filterLayout.getContext(), 16);

            OvalShape shape = new OvalShape();
            shape.resize(dimension, dimension);

            ShapeDrawable drawable = new ShapeDrawable(shape);

            Paint paint = drawable.getPaint();
            paint.setColor(Color.parseColor("#DC3981"));
        }

        contestSizeMinText = (TextView)filterLayout.findViewById(R.id.contest_size_min_text);
        contestSizeMinText.setTextColor(Color.parseColor("#FFFFFF"));

        contestSizeMaxText = (TextView)filterLayout.findViewById(R.id.contest_size_max_text);
        contestSizeMaxText.setTextColor(Color.parseColor("#FFFFFF"));

        contestSizeSlider = (MultiSlider)filterLayout.findViewById(R.id.contest_size_slider);
        contestSizeSlider.setTrackDrawable(ViewUtils.tintDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.multislider_scrubber_track_holo_light), ContentManager.getBgFantasyFilterOff()));
        // The labels always follow the thumbs. Only a user drag (suppressListeners false) writes
        // playersFrom and playersTo into the shared filter and refreshes the model.
        contestSizeSlider.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb changedThumb, int thumbIndex, int value) {
                contestSizeMinText.setText(String.valueOf(contestSizeSlider.getThumb(0).getValue()));
                contestSizeMaxText.setText(String.valueOf(contestSizeSlider.getThumb(1).getValue()));

                if (!suppressListeners) {
                    isUpdating = true;

                    ContestsFilter filter = model.filter;
                    // Thumb 0 is the lower bound and thumb 1 the upper bound of the player range.
                    filter.playersFrom = contestSizeSlider.getThumb(0).getValue();
                    filter.playersTo = contestSizeSlider.getThumb(1).getValue();

                    adapter.syncContests();
                    // After the refresh, updateGroupButtons recounts both tabs under the new
                    // range. It runs after isUpdating is cleared.
                    model.refresh();

                    isUpdating = false;
                    updateGroupButtons();
                }
            }
        });
        {
            // Tints both thumbs with the "filter on" colour; the track above uses the "filter off"
            // colour.
            MultiSlider.Thumb thumb = contestSizeSlider.getThumb(0);
            thumb.getThumb().setColorFilter(ContentManager.getBgFantasyFilterOn(), PorterDuff.Mode.SRC_IN);

            thumb = contestSizeSlider.getThumb(1);
            thumb.getThumb().setColorFilter(ContentManager.getBgFantasyFilterOn(), PorterDuff.Mode.SRC_IN);
        }

        buyinMinText = (TextView)filterLayout.findViewById(R.id.buyin_amount_min_text);
        buyinMinText.setTextColor(Color.parseColor("#FFFFFF"));

        buyinMaxText = (TextView)filterLayout.findViewById(R.id.buyin_amount_max_text);
        buyinMaxText.setTextColor(Color.parseColor("#FFFFFF"));

        buyinSlider = (MultiSlider)filterLayout.findViewById(R.id.buyin_amount_slider);
        buyinSlider.setTrackDrawable(ViewUtils.tintDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.multislider_scrubber_track_holo_light), ContentManager.getBgFantasyFilterOff()));
        buyinSlider.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb changedThumb, int thumbIndex, int value) {
                // Same flow as the contest-size slider, but for entry fees: the integer thumb
                // values become the fee bounds and are shown as dollar amounts.
                buyinMinText.setText(CoreUtils.formatDollarsWithCents(buyinSlider.getThumb(0).getValue()));
                buyinMaxText.setText(CoreUtils.formatDollarsWithCents(buyinSlider.getThumb(1).getValue()));

                if (!suppressListeners) {
                    isUpdating = true;

                    ContestsFilter filter = model.filter;
                    filter.entryFeeFrom = buyinSlider.getThumb(0).getValue();
                    filter.entryFeeTo = buyinSlider.getThumb(1).getValue();

                    adapter.syncContests();
                    model.refresh();

                    isUpdating = false;
                    updateGroupButtons();
                }
            }
        });
        {
            MultiSlider.Thumb thumb = buyinSlider.getThumb(0);
            thumb.getThumb().setColorFilter(ContentManager.getBgFantasyFilterOn(), PorterDuff.Mode.SRC_IN);

            thumb = buyinSlider.getThumb(1);
            thumb.getThumb().setColorFilter(ContentManager.getBgFantasyFilterOn(), PorterDuff.Mode.SRC_IN);
        }

        selectMultipleCheckBox = (CheckedTextView)filterLayout.findViewById(R.id.contest_select_multiple_contests);
        selectMultipleCheckBox.setCheckMarkDrawable(ContentManager.getRadioSelector());
        selectMultipleCheckBox.setTextColor(Color.parseColor("#000000"));
        selectMultipleCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is toggled by hand here. Checked selects multiple-selection mode
                // and unchecked selects single, and the model is told of the mode.
                selectMultipleCheckBox.setChecked(!selectMultipleCheckBox.isChecked());
                ClickMode clickMode = selectMultipleCheckBox.isChecked() ? ClickMode.CLICK_MODE_MULTIPLE : ClickMode.CLICK_MODE_SINGLE;
                model.setClickMode(clickMode);
            }
        });

        ImageView contestFilterIcon = (ImageView)filterLayout.findViewById(R.id.contest_filter_icon);
        contestFilterIcon.setImageDrawable(ContentManager.getFilterSelector());
        contestFilterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // A measured height of 0 means the content is collapsed, so this click expands it.
                // The animation runs from 0 to 186 dp and the icon is marked selected; otherwise
                // it runs from 186 dp back to 0.
                final boolean expanded = filterContentLayout.getMeasuredHeight() == 0;
                view.setSelected(expanded);

                ValueAnimator animator = ValueAnimator.ofInt(expanded ? collapsedHeight : expandedHeight, expanded ? expandedHeight : collapsedHeight);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // On each frame the content height is set to the animated value, then the
                        // list top padding is matched to the header's measured height and the list
                        // is scrolled to the top.
                        ViewGroup.LayoutParams layoutParams = filterContentLayout.getLayoutParams();
                        layoutParams.height = (Integer)animation.getAnimatedValue();
                        filterContentLayout.setLayoutParams(layoutParams);

                        recyclerView.setPadding(recyclerView.getPaddingLeft(), filterLayout.getMeasuredHeight(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                        recyclerView.getLayoutManager().scrollToPosition(0);
                    }
                });
                animator.setTarget(filterContentLayout);
                animator.start();
            }
        });

        enteredContestsLayout = (View)findViewById(R.id.entered_contests_layout);
        enteredContestsLayout.setBackground(ContentManager.getActionMessageGradient());

        enteredContestsText = (TextView)findViewById(R.id.entered_contests_text);
        enteredContestsText.setTextColor(ContentManager.getTextInverseColor());
        enteredContestsText.setTypeface(TypefaceManager.secondaryTypeface);

        TextView enteredContestsView = (TextView)findViewById(R.id.entered_contests_view);
        enteredContestsView.setTextColor(ContentManager.getTextInverseColor());
        enteredContestsView.setTypeface(TypefaceManager.secondaryTypeface);
        enteredContestsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MyContestsActivity from the entered-contests banner.
                startActivity(MyContestsActivity.createIntent(getApplicationContext(), 1));
            }
        });

        recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The offset is clamped so scrolling past the top never goes negative. The header
                // moves up by the offset, capped at its own height: with a 300 px header, an
                // offset of 450 gives a translation of -300, and scrolling down 120 px then up 200
                // px brings the offset back to 0.
                scrollOffset += dy;
                scrollOffset = Math.max(scrollOffset, 0);
                filterLayout.setTranslationY(-Math.min(scrollOffset, filterLayout.getMeasuredHeight()));
            }
        });

        recyclerView.setAdapter(adapter);

        View multipleLineupLayout = (View)findViewById(R.id.multiple_lineup_layout);
        multipleLineupLayout.setBackground(ContentManager.getActionMessageGradient());
        multipleLineupLayout.findViewById(R.id.divider).setBackgroundColor(Color.parseColor("#540025"));

        TextView selectionCount = (TextView)multipleLineupLayout.findViewById(R.id.selection_count);
        selectionCount.setTextColor(ContentManager.getTextInverseColor());
        selectionCount.setTypeface(TypefaceManager.secondaryTypeface);

        TextView selectionMoney = (TextView)multipleLineupLayout.findViewById(R.id.selection_money);
        selectionMoney.setTextColor(ContentManager.getTextInverseColor());
        selectionMoney.setTypeface(TypefaceManager.secondaryTypeface);

        TextView createLineup = (TextView)multipleLineupLayout.findViewById(R.id.create_lineup);
        createLineup.setBackground(ContentManager.getActionMainGradient());
        createLineup.setTextColor(ContentManager.getTextActionMain());
        createLineup.setTypeface(TypefaceManager.quaternaryTypeface);
        // Hands the action to the model rather than opening a screen here. onRefreshed is the
        // matching callback, and it opens player selection.
        createLineup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.notifyRefreshed();
            }
        });

        TextView importLineup = (TextView)multipleLineupLayout.findViewById(R.id.import_lineup);
        importLineup.setBackground(ContentManager.getActionMainGradient());
        importLineup.setTextColor(ContentManager.getTextActionMain());
        importLineup.setTypeface(TypefaceManager.quaternaryTypeface);
        // Likewise routed through the model. The matching onSelectionChanged callback opens the
        // lineup picker.
        importLineup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.notifySelectionChanged();
            }
        });

        // The callback is attached last, so model callbacks only arrive once every view field
        // above is assigned.
        model.callback = this;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Hidden on each start until onLoadFinished decides whether the banner slides in.
        enteredContestsLayout.setVisibility(View.INVISIBLE);

        LoaderManager manager = getLoaderManager();
        Loader loader = manager.getLoader(LOADER_LEAGUES);
        // Starts the loader when none exists or it was reset, and otherwise restarts it so the
        // leagues reload on every start.
        if (loader == null || loader.isReset()) {
            manager.initLoader(LOADER_LEAGUES, null, this);
        } else {
            manager.restartLoader(LOADER_LEAGUES, null, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isFinishing()) {
            // The callback is cleared only when the activity is finishing, so the model stops
            // calling into this activity.
            model.callback = null;
        }
    }

    @Override
    public void onStop() {
        // Destroys the loader before the superclass call; the reset reaches onLoaderReset, which
        // resets the model.
        getLoaderManager().destroyLoader(LOADER_LEAGUES);

        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Bundle presenter = new Bundle();
        // The model writes its state into its own bundle, which is nested under PRESENTER.
        model.saveState(presenter);

        outState.putBundle(PRESENTER, presenter);
    }

    @Override
    public void onBackPressed () {
        // Back first collapses an open filter by simulating a tap on the filter icon. It leaves
        // the screen only when the filter is already collapsed.
        final boolean collapsed = filterLayout.findViewById(R.id.contest_filter_layout).getMeasuredHeight() == 0;
        if (collapsed) {
            super.onBackPressed();
        } else {
            ImageView contestFilterIcon = (ImageView) filterLayout.findViewById(R.id.contest_filter_icon);
            contestFilterIcon.callOnClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LINEUP) {
            if (resultCode == RESULT_OK) {
                // The lineup screen returns "leagues" and "lineup" extras, which are forwarded
                // unchanged to the review screen.
                ArrayList<FantasyLeague> leagues = data.getParcelableArrayListExtra("leagues");
                FantasyTeam team = data.getParcelableExtra("lineup");

                startActivityForResult(ReviewSubmissionActivity.newIntent(getApplicationContext(), leagues, team) ,RESULT_REVIEW);
            }
        } else if (requestCode == REQUEST_FILTER) {
            if (resultCode == RESULT_OK) {
                isUpdating = true;

                ArrayList<ContestType> contestTypes = data.getParcelableArrayListExtra("types");

                adapter.syncContests();
                model.selectedTypes.clear();
                // Types are copied only when they narrow the list. A lone type0 entry counts as
                // "all" and leaves selectedTypes empty, as does an empty result. For example,
                // [type0] gives an empty list and the "all contests" subheading, while [type0, X]
                // keeps both entries.
                if (contestTypes.size() > 1 || (contestTypes.size() == 1 && !ContestType.type0.equals(contestTypes.get(0)))){
                    model.selectedTypes.addAll(contestTypes);
                }

                // The filter is applied and observers notified before the subheading and tab
                // counts are rebuilt, so both read the new selection.
                model.applyFilter();
                model.notifyUpdated();

                updateTypeSummary();
                updateGroupButtons();

                isUpdating = false;
            }
        }
    }

    /*****************************************************************************
     *
     * Helpers
     *
     ****************************************************************************/

    private void updateTypeSummary() {
        // With no selected types the subheading shows the "all contests" text. Otherwise it joins
        // each type's description with ", ", so two types give "A, B".
        int numSelected = model.selectedTypes.size();
        if (numSelected == 0) {
            contestSubheading.setText(R.string.text_all_contests_type);
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < numSelected; i++) {
                if (i != 0) {
                    sb.append(", ");
                }
                sb.append(FantasyLabels.contestTypeDescription(getApplicationContext(), model.getSelectedType(i)));
            }
            contestSubheading.setText(sb.toString());
        }
    }

    /**
     * Counts salary-cap leagues for this sport and date that match the current types, player range
     * and fee range, then drops leagues the user can no longer enter. For example, 7 matches with
     * 2 full give "(5)" in the label.
     */
    private String buildSalaryCapLabel() {
        ContestFilterQuery query = new ContestFilterQuery(model.sport.getIndex());
        query.draftStyleId = FantasyDraftStyle.SALARY_CAP.getID();
        query.startDate = model.lobbyDate.date;
        query.setTypes(model.selectedTypes);

        final ContestsFilter filter = model.filter;
        query.setPlayerRange(filter.playersFrom, filter.playersTo);
        query.setFeeRange(filter.entryFeeFrom, filter.entryFeeTo);

        // A new repository over the shared Realm configuration is opened on each call, and its
        // results are copied into a mutable list so removeFullLeagues can edit it.
        LeagueRepository otherRepo = new LeagueRepository(RealmConfigHolder.configuration);

        ArrayList<FantasyLeague> otherLeagues = new ArrayList<>(otherRepo.findAll(query));
        removeFullLeagues(otherLeagues);

        int otherCount = otherLeagues.size();

        String label = String.format(getString(R.string.contests_salary_cap_group),
            String.format(Locale.US, "(%d)", otherCount)
        );

        return label;
    }

    /**
     * Same as buildSalaryCapLabel, but with the quick-pick draft style and label string.
     */
    private String buildQuickPickLabel() {
        ContestFilterQuery query = new ContestFilterQuery(model.sport.getIndex());
        query.draftStyleId = FantasyDraftStyle.QUICK_PICK.getID();
        query.startDate = model.lobbyDate.date;
        query.setTypes(model.selectedTypes);

        final ContestsFilter filter = model.filter;
        query.setPlayerRange(filter.playersFrom, filter.playersTo);
        query.setFeeRange(filter.entryFeeFrom, filter.entryFeeTo);

        LeagueRepository otherRepo = new LeagueRepository(RealmConfigHolder.configuration);

        ArrayList<FantasyLeague> otherLeagues = new ArrayList<>(otherRepo.findAll(query));
        removeFullLeagues(otherLeagues);

        int otherCount = otherLeagues.size();

        String label = String.format(getString(R.string.contests_quick_pick_group),
            String.format(Locale.US, "(%d)", otherCount)
        );

        return label;
    }

    /**
     * Runs only when the user is logged in. It removes, in place, leagues whose user entry count
     * equals the per-user maximum. Stepping i and n back keeps the next element from being
     * skipped: [A full, B, C full] becomes [B].
     */
    private static void removeFullLeagues(ArrayList<FantasyLeague> leagues) {
        if (SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
            for (int i = 0, n = leagues.size(); i < n; i++) {
                FantasyLeague league = leagues.get(i);
                if (league.currentNumberUserEntries == league.maxNumberEntriesPerUser) {
                    leagues.remove(i);
                    i--;
                    n--;
                }
            }
        }
    }

    /**
     * Looks the tabs up through filterLayout, so it works from any point after filterLayout is
     * assigned.
     */
    private void updateGroupButtons() {
        ((RadioButton) filterLayout.findViewById(R.id.salary_cap)).setText(buildSalaryCapLabel());
        ((RadioButton) filterLayout.findViewById(R.id.quick_pick)).setText(buildQuickPickLabel());
    }

    /*****************************************************************************
     *
     * LoaderCallbacks
     *
     ****************************************************************************/

    @Override
    public Loader<ArrayList<FantasyLeague>> onCreateLoader(int id, Bundle args) {
        SportsbookApp main = SportsbookApp.getInstance();
        // The loader is keyed to the model's lobby date and sport, so onCreate must have set both
        // before onStart runs.
        return new LeagueLoader(ContestGridActivity.this, model.lobbyDate, model.sport, false);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The model takes the leagues, and then the banner and bottom padding are worked out.
        ArrayList<FantasyLeague> leagues = (ArrayList<FantasyLeague>)data;
        model.setLeagues(leagues);

        // Starts at 0 and becomes 50 dp only when a logged-in user has entered contests, leaving
        // room for the banner.
        int bottomPadding = 0; 
        if (SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
            // Counts the user's entered leagues that match the model's slider state; the count and
            // plural fill the banner text.
            final int enteredCount = model.accountLeagues.findAll(model.sliderState).size();
            if (enteredCount != 0) {
                bottomPadding = CoreUtils.dpToPx(this, 50);
                enteredContestsText.setText(getString(
                    R.string.text_entered_contests,
                    enteredCount,
                    model.sport.getFormattedName(),
                    CoreUtils.getQuantityText(getResources(), R.plurals.contest, enteredCount)
                ));
                // A nonzero count slides the banner to translation 0 and makes it visible at the
                // start. Otherwise the banner slides 50 dp down, out of view.
                enteredContestsLayout.animate().translationY(0)
                    .withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            enteredContestsLayout.setVisibility(View.VISIBLE);
                        }
                    });
            } else {
                enteredContestsLayout.animate().translationY(CoreUtils.dpToPxFloat(this, 50))
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            enteredContestsLayout.setVisibility(View.VISIBLE);
                        }
                    });
            }
        } else {
            enteredContestsLayout.animate().translationY(CoreUtils.dpToPxFloat(this, 50))
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        enteredContestsLayout.setVisibility(View.VISIBLE);
                    }
                });
        }

        // The multiple-lineup bar takes precedence. In multiple mode with at least one selected
        // league, the bottom padding is 110 dp instead of the banner padding.
        final boolean showProceedMultiple = model.clickMode == ClickMode.CLICK_MODE_MULTIPLE && model.selectedLeagues.size() != 0;

        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        recyclerView.setPadding(
            recyclerView.getPaddingLeft(),
            recyclerView.getPaddingTop(),
            recyclerView.getPaddingRight(),
            showProceedMultiple ? CoreUtils.dpToPx(this, 110) : bottomPadding
        );
    }

    @Override
    public void onLoaderReset(Loader loader) {
        model.reset();
    }

    /*****************************************************************************
     *
     * ContestCallback
     *
     ****************************************************************************/

    @Override
    public void onStateChanged(ContestGridModel presenter) {
        // A user-driven change jumps the list to the top and rebuilds the contests through the
        // adapter. A model-driven change only notifies the adapter.
        if (isUpdating) {
            recyclerView.scrollToPosition(0);
            // After 150 ms the offset and header translation go back to 0, so the header is fully
            // shown once the list is at the top.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollOffset = 0;
                    filterLayout.setTranslationY(scrollOffset);
                }
            }, 150);

            adapter.updateContests(this);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Setting thumb values fires the slider listeners. The flag keeps those calls from writing
        // back into the filter and refreshing the model again.
        suppressListeners = true;
        {
            ContestsFilter filter = presenter.filter;

            // Min and max are set before the thumb values so the thumbs land inside the new range.
            // Fee values are cast to int and lose any cents.
            contestSizeSlider.setMin(filter.minPlayers); contestSizeSlider.setMax(filter.maxPlayers);
            contestSizeSlider.getThumb(0).setValue(filter.playersFrom);
            contestSizeSlider.getThumb(1).setValue(filter.playersTo);

            buyinSlider.setMin((int)filter.minEntryFee); buyinSlider.setMax((int)filter.maxEntryFee);
            buyinSlider.getThumb(0).setValue((int)filter.entryFeeFrom);
            buyinSlider.getThumb(1).setValue((int)filter.entryFeeTo);

            contestSizeMinText.setText(String.valueOf(filter.playersFrom));
            contestSizeMaxText.setText(String.valueOf(filter.playersTo));

            buyinMinText.setText(CoreUtils.formatDollarsWithCents((int)filter.entryFeeFrom));
            buyinMaxText.setText(CoreUtils.formatDollarsWithCents((int)filter.entryFeeTo));
        }
        suppressListeners = false;

        TextView selectionCount = (TextView)findViewById(R.id.selection_count);
        // Sums the entry fees of the selected leagues. For example, three leagues at 5, 10 and 2.5
        // show "Selected 3 Contests" and a total of 17.5 in dollar format.
        selectionCount.setText(String.format(Locale.US, "Selected %d Contests", model.selectedLeagues.size()));

        double selectionTotal = 0;
        for (FantasyLeague selectedLeague: model.selectedLeagues) {
            selectionTotal += selectedLeague.entryFee;
        }

        TextView selectionMoney = (TextView)findViewById(R.id.selection_money);
        selectionMoney.setText(String.format("Total: %s", CoreUtils.formatDollarsWithCents(selectionTotal)));

        // The bar slides to 0 when shown, or 110 dp down, out of view, when hidden.
        final boolean showProceedMultiple = presenter.clickMode == ClickMode.CLICK_MODE_MULTIPLE && presenter.selectedLeagues.size() != 0;
        findViewById(R.id.multiple_lineup_layout).animate()
            .translationY(showProceedMultiple ? 0.0F : CoreUtils.dpToPx(this, 110));

        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        // Bottom padding is 110 dp for the bar. Otherwise it is the banner's height when the
        // banner sits at translation 0, or 0 when the banner is slid away.
        recyclerView.setPadding(
            recyclerView.getPaddingLeft(),
            recyclerView.getPaddingTop(),
            recyclerView.getPaddingRight(),
            showProceedMultiple ? CoreUtils.dpToPx(this, 110) : CoreUtils.compareFloats(enteredContestsLayout.getTranslationY(),0.0f)==0 ? enteredContestsLayout.getMeasuredHeight() : 0
        );
    }

    @Override
    public void onLeagueChanged(FantasyLeague fantasyLeague) {
        // Builds the details config from every stored league with the tapped league's id, marking
        // that lineups exist.
        ContestDetailsActivity.ContestDetailsConfig config = new ContestDetailsActivity.ContestDetailsConfig();
        config.sports = model.sport;
        config.hasLineups = true;
        getApplicationContext();
        for (FantasyLeague eachfantasyLeague : new LeagueRepository(RealmConfigHolder.configuration).findAll(new LeaguesByIdQuery(fantasyLeague.fantasyLeagueId))) {
            config.contests.add(LeagueViews.ofLeague(eachfantasyLeague));
        }
        startActivity(ContestDetailsActivity.createIntent(getApplicationContext(), config));
    }

    @Override
    public void onSelectionChanged() {
        // Opens the lineup picker for the selected leagues; its result returns under
        // REQUEST_LINEUP.
        startActivityForResult(MyLineupsActivity.createIntentWithLeagues(getApplicationContext(), model.selectedLeagues), REQUEST_LINEUP);
    }

    @Override
    public void onRefreshed() {
        // Opens player selection for the sport and the current selected leagues.
        startActivity(PlayerSelectionActivity.createIntent(getApplicationContext(), model.sport, model.selectedLeagues));
    }
}
