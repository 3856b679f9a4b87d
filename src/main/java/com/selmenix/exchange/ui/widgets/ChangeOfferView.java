/*
 * A betslip editor panel whose three inputs (a signed market value, a signed whole-number odds
 * value and a stake) each have a minus and a plus button and write their edits back to a Bettable
 * selection. Typing, button taps, focus loss, the Back key and the keyboard's Done action all end
 * in setMarketValue, setOdds or setStake. Each of these rewrites the text into a normal form while
 * its watcher is disabled, keeps the cursor where it was, refreshes the collect text and tells the
 * callback. When highlighting is on, each then marks the field if it differs from the selection's
 * original value, and finally pushes the value into the selection. setData must run before any
 * edit, because the change checks and write-backs read the selection.
 */
package com.selmenix.exchange.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.TextChangeWatcher;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.exchange.odds.OddsFormatter;
import com.selmenix.exchange.odds.model.Bettable;
import com.selmenix.exchange.odds.model.Market;
import com.selmenix.sportsbook.ContentManager;

import java.math.BigDecimal;

public class ChangeOfferView extends BaseView {

  private TextView teamNameView;
  private TextView winAmountView;

  private EditText marketValueInput;
  private TextView marketValueTitle;
  private TextView marketValueDecrement;
  private TextView marketValueIncrement;
  private View marketValueBackground;

  private EditText oddsInput;
  private TextView oddsTitle;
  private TextView oddsDecrement;
  private TextView oddsIncrement;
  private View oddsBackground;

  private EditText stakeInput;
  private TextView stakeTitle;
  private TextView stakeDecrement;
  private TextView stakeIncrement;
  private View stakeBackground;

  /**
   * Optional listener; it is told after every applied edit but gets no values, so it must read
   * them back through the getBetting getters.
   */
  private ChangeCallback callback;
  /**
   * One watcher per input; each setter clears its enabled flag around its own setText so that the
   * rewrite is not handled again as typing.
   */
  private TextChangeWatcher marketValueWatcher;
  private TextChangeWatcher oddsWatcher;
  private TextChangeWatcher stakeWatcher;

  /**
   * The selection whose original order, stake and description are the baseline for the
   * has...Changed checks, and which receives every edited value.
   */
  private Bettable selection;
  private Market offer;

  /**
   * Read when fields are rewritten and in setData, so it has to be set before setData for the
   * first values to be highlighted.
   */
  private boolean highlightChanges;

  {
    // Runs after the superclass constructor and before each constructor body, so the watchers
    // exist before initViews and before any attach.
    marketValueWatcher = new TextChangeWatcher(this::onMarketValueTextChanged);
    oddsWatcher = new TextChangeWatcher(this::onOddsTextChanged);
    stakeWatcher = new TextChangeWatcher(this::onStakeTextChanged);
  }

  public ChangeOfferView(Context context) {
    super(context);
    initViews();
  }

  public ChangeOfferView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public ChangeOfferView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  /**
   * Inflates the layout into this view and applies theme colors from ContentManager; the buttons
   * are wired here, but the input listeners are added only while the view is attached.
   */
  private void initViews() {
    inflate(getContext(), R.layout.exchange_widget_change_offer, this);
    int mainColor = ContentManager.getActionMainEnd();
    // Keeps the RGB of the theme color and forces alpha to 255, so the text-selection highlight is
    // always opaque even when the theme color is translucent.
    int mainColorSolid = Color.argb(255, Color.red(mainColor), Color.green(mainColor), Color.blue(mainColor));

    findViewById(R.id.background_game).setBackgroundColor(ContentManager.getBgListBetslip());
    marketValueBackground = findViewById(R.id.background_marketvalue);
    marketValueBackground.setBackgroundColor(ContentManager.getBgBetslip());
    oddsBackground = findViewById(R.id.background_odds);
    oddsBackground.setBackgroundColor(ContentManager.getBgBetslip());
    stakeBackground = findViewById(R.id.background_stake);
    stakeBackground.setBackgroundColor(ContentManager.getBgBetslip());

    teamNameView = findViewById(R.id.team_name);
    teamNameView.setTextColor(ContentManager.getTextHeadingBetslip());
    winAmountView = findViewById(R.id.win_amount);
    winAmountView.setTextColor(ContentManager.getTextHeadingBetslip());

    marketValueTitle = (TextView) findViewById(R.id.marketvalue_title);
    marketValueTitle.setTextColor(ContentManager.getTextBetslip());
    marketValueInput = (EditText) findViewById(R.id.marketvalue_amount);
    marketValueInput.setBackgroundColor(ContentManager.getBgBetslipInputbox());
    marketValueInput.setTextColor(ContentManager.getTextBetslipInput());
    marketValueInput.setHighlightColor(mainColorSolid);
    // The same padding of 10 dp left and right and 4 dp top and bottom is repeated for all three
    // inputs.
    marketValueInput.setPadding(CoreUtils.dpToPx(getContext(), 10), CoreUtils.dpToPx(getContext(), 4), CoreUtils.dpToPx(getContext(), 10), CoreUtils.dpToPx(getContext(), 4));

    oddsTitle = (TextView) findViewById(R.id.odds_title);
    oddsTitle.setTextColor(ContentManager.getTextBetslip());
    oddsInput = (EditText) findViewById(R.id.odds_amount);
    oddsInput.setBackgroundColor(ContentManager.getBgBetslipInputbox());
    oddsInput.setTextColor(ContentManager.getTextBetslipInput());
    oddsInput.setHighlightColor(mainColorSolid);
    oddsInput.setPadding(CoreUtils.dpToPx(getContext(), 10), CoreUtils.dpToPx(getContext(), 4), CoreUtils.dpToPx(getContext(), 10), CoreUtils.dpToPx(getContext(), 4));

    stakeTitle = (TextView) findViewById(R.id.stake_title);
    stakeTitle.setTextColor(ContentManager.getTextBetslip());
    stakeInput = (EditText) findViewById(R.id.stake_amount);
    stakeInput.setBackgroundColor(ContentManager.getBgBetslipInputbox());
    stakeInput.setTextColor(ContentManager.getTextBetslipInput());
    stakeInput.setHighlightColor(mainColorSolid);
    stakeInput.setPadding(CoreUtils.dpToPx(getContext(), 10), CoreUtils.dpToPx(getContext(), 4), CoreUtils.dpToPx(getContext(), 10), CoreUtils.dpToPx(getContext(), 4));

    marketValueDecrement = (TextView) findViewById(R.id.marketvalue_decrement);
    marketValueDecrement.setTextColor(ContentManager.getTextBetslip());
    marketValueDecrement.setOnClickListener(this::decrementMarketValue);
    marketValueIncrement = (TextView) findViewById(R.id.marketvalue_increment);
    marketValueIncrement.setTextColor(ContentManager.getTextBetslip());
    marketValueIncrement.setOnClickListener(this::incrementMarketValue);
    oddsDecrement = (TextView) findViewById(R.id.odds_decrement);
    oddsDecrement.setTextColor(ContentManager.getTextBetslip());
    oddsDecrement.setOnClickListener(this::decrementOdds);
    oddsIncrement = (TextView) findViewById(R.id.odds_increment);
    oddsIncrement.setTextColor(ContentManager.getTextBetslip());
    oddsIncrement.setOnClickListener(this::incrementOdds);
    stakeDecrement = (TextView) findViewById(R.id.stake_decrement);
    stakeDecrement.setTextColor(ContentManager.getTextBetslip());
    stakeDecrement.setOnClickListener(this::decrementStake);
    stakeIncrement = (TextView) findViewById(R.id.stake_increment);
    stakeIncrement.setTextColor(ContentManager.getTextBetslip());
    stakeIncrement.setOnClickListener(this::incrementStake);
  }

  /**
   * Step sizes: the market value moves by 0.5, the odds by 1 and the stake by 1.0.
   */
  private void decrementMarketValue(View v) {
    adjustMarketValue(-0.5f);
  }

  private void incrementMarketValue(View v) {
    adjustMarketValue(+0.5f);
  }

  private void decrementOdds(View v) {
    adjustOdds(-1);
  }

  private void incrementOdds(View v) {
    adjustOdds(1);
  }

  private void decrementStake(View v) {
    adjustStake(-1.0f);
  }

  private void incrementStake(View v) {
    adjustStake(1.0f);
  }

  private View.OnFocusChangeListener focusListener = this::onFocusChanged;

  /**
   * Leaving any input counts as finishing an edit: the collect text is refreshed and the callback
   * told, but nothing is rounded.
   */
  private void onFocusChanged(View view, boolean hasFocus) {
    if (!hasFocus) {
      updateCollectText();
      notifyCallback();
    }
  }

  private View.OnKeyListener keyListener = this::onKey;

  /**
   * On release of the Back key, the collect text is refreshed and the callback told. If the stake
   * field had the key, its value is also snapped to a 0.05 step and written back in formatted
   * form.
   */
  private boolean onKey(View view, int keyCode, KeyEvent event) {
    if (event.getAction() == KeyEvent.ACTION_UP) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        updateCollectText();
        notifyCallback();
        if (view == stakeInput) {
          try {
            String text = stakeInput.getText().toString();
            // Text that does not parse as a float is left as it is, because the exception is
            // swallowed.
            float stake = roundToTick(Float.parseFloat(text));
            setStake(stake, null);
          } catch (NumberFormatException ignored) {
          }
        }
      }
    }

    // Returning false leaves the key unconsumed, so the normal Back handling still runs.
    return false;
  }

  private TextView.OnEditorActionListener editorActionListener = this::onEditorAction;

  /**
   * Does the same work as onKey, but is triggered by the keyboard's Done action instead of the
   * Back key.
   */
  private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      updateCollectText();
      notifyCallback();
      if (view == stakeInput) {
        try {
          String text = stakeInput.getText().toString();
          float stake = roundToTick(Float.parseFloat(text));
          setStake(stake, null);
        } catch (NumberFormatException ignored) {
        }
      }
    }

    // The action is not consumed, so the editor's default Done handling still happens.
    return false;
  }

  /**
   * Every keystroke goes through the full normalizer; any failure inside it is swallowed, leaving
   * the field as typed.
   */
  private void onMarketValueTextChanged(CharSequence text) {
    try {
      CharSequence s = text.toString();
      setMarketValue(s.toString());
    } catch (Exception ignored) {
    }
  }

  private void onOddsTextChanged(CharSequence text) {
    try {
      CharSequence s = text.toString();
      setOdds(s.toString());
    } catch (Exception ignored) {
    }
  }

  /**
   * Empty text, or text ending in '.', is not applied. For example, "1." waits for the next digit,
   * while "1.5" is stored with the text kept exactly as typed.
   */
  private void onStakeTextChanged(CharSequence text) {
    try {
      CharSequence s = text;
      if ((s.length() != 0) && (s.charAt(s.length() - 1) != '.'))
        setStake(Float.parseFloat(s.toString()), s.toString());
    } catch (Exception ignored) {
    }
  }

  /**
   * Listeners are attached only here and detached in onDetachedFromWindow, so text set while
   * detached, such as by setData before attach, runs no normalizer and no callback.
   */
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    marketValueInput.addTextChangedListener(marketValueWatcher);
    oddsInput.addTextChangedListener(oddsWatcher);
    stakeInput.addTextChangedListener(stakeWatcher);

    marketValueInput.setOnKeyListener(keyListener);
    oddsInput.setOnKeyListener(keyListener);
    stakeInput.setOnKeyListener(keyListener);

    marketValueInput.setOnEditorActionListener(editorActionListener);
    oddsInput.setOnEditorActionListener(editorActionListener);
    stakeInput.setOnEditorActionListener(editorActionListener);

    marketValueInput.setOnFocusChangeListener(focusListener);
    oddsInput.setOnFocusChangeListener(focusListener);
    stakeInput.setOnFocusChangeListener(focusListener);
  }

  @Override
  protected void onDetachedFromWindow() {
    marketValueInput.setOnFocusChangeListener(null);
    oddsInput.setOnFocusChangeListener(null);
    stakeInput.setOnFocusChangeListener(null);

    marketValueInput.setOnKeyListener(null);
    oddsInput.setOnKeyListener(null);
    stakeInput.setOnKeyListener(null);

    marketValueInput.setOnEditorActionListener(null);
    oddsInput.setOnEditorActionListener(null);
    stakeInput.setOnEditorActionListener(null);

    marketValueInput.removeTextChangedListener(marketValueWatcher);
    oddsInput.removeTextChangedListener(oddsWatcher);
    stakeInput.removeTextChangedListener(stakeWatcher);

    super.onDetachedFromWindow();
  }

  /**
   * For example, if the field holds "+1.5" and plus is tapped, the sum is 2.0. If formatting gives
   * "2.00", the text becomes "+2.00", because a value without a sign always gets a leading '+'.
   */
  private void adjustMarketValue(float amount) {
    // An empty field counts as 0, as the odds field does.
    float current = CoreUtils.parseFloatValue(marketValueInput.getText().toString());
    String value = CoreUtils.formatFloatTwoDecimals((Float.isNaN(current) ? 0 : current) + amount);
    if (!value.startsWith("-") && !value.startsWith("+")) {
      value = String.format("+%s", value);
    }
    setMarketValue(value);
  }

  // Normalizes the sign and dots of the typed value and keeps the cursor in place
  private void setMarketValue(String s) {
    // The watcher stays off until after the highlight step. That step and the re-enable sit
    // outside the try, so they still run when the rewrite throws.
    marketValueWatcher.enabled = false;
    try {
      String oldValue = marketValueInput.getText().toString();
      int selStart = marketValueInput.getSelectionStart();
      int selEnd = marketValueInput.getSelectionEnd();

      String finalS = s;
      // A sign typed next to a leading dot absorbs it: "+.5" or ".+5" becomes "+5", and ".-5"
      // becomes "-5", with the cursor moved back one place for the dropped character.
      if (s.startsWith(".+") || s.startsWith("+.")) {
        finalS = String.format("+%s", s.length() > 2 ? s.substring(2) : "");
        selStart--;
        selEnd--;
      } else if (s.startsWith(".-") || s.startsWith("-.")) {
        finalS = String.format("-%s", s.length() > 2 ? s.substring(2) : "");
        selStart--;
        selEnd--;
      }

      // Two trailing dots turn into a minus: "+5.." becomes "+5-", which the sign step below turns
      // into "-5". A single trailing dot keeps the text and puts the cursor at the end. A second
      // dot elsewhere is dropped, so "1.2.3" becomes "1.23".
      if (finalS.endsWith("..")) {
        finalS = finalS.replace("..", "-");
        selStart--;
        selEnd--;
      } else if (finalS.endsWith(".")) {
        selStart = finalS.length();
        selEnd = finalS.length();
      } else if (finalS.contains(".") && finalS.indexOf('.') != finalS.lastIndexOf('.')) {
        finalS = finalS.substring(0, finalS.indexOf('.') + 1)
            + finalS.substring((finalS.indexOf('.') + 1)).replace(".", "");
        selStart--;
        selEnd--;
      }

      // An empty field or a lone "-" is kept so that typing can go on; a "-" typed into an empty
      // field leaves the cursor after it. A lone "+" empties the field.
      if (finalS.length() == 0 || finalS.equalsIgnoreCase("-")) {
        marketValueInput.setText(finalS);
        if (finalS.length() == 1 && oldValue.length() == 0) {
          selStart = selEnd = 1;
        }
      } else if (finalS.equalsIgnoreCase("+")) {
        selStart = selEnd = 0;
        marketValueInput.setText(null);
      } else {
        // Two leading signs merge into one: different signs give minus ("-+5" and "+-5" become
        // "-5"), and equal signs give plus ("--5" and "++5" become "+5").
        if (finalS.startsWith("-+") || finalS.startsWith("+-")) {
          finalS = String.format("-%s", finalS.length() > 2 ? finalS.substring(2) : "");
          selStart--;
          selEnd--;
        } else if (finalS.startsWith("--") || finalS.startsWith("++")) {
          finalS = String.format("+%s", finalS.length() > 2 ? finalS.substring(2) : "");
          selStart--;
          selEnd--;
        } else if (finalS.lastIndexOf('-') > 0) {
          // A '-' typed after the first character is removed and flips the sign: "+5-" becomes
          // "-5" and "-5-" becomes "+5".
          finalS = finalS.substring(0, 1) + finalS.substring(1).replace("-", "");
          if (finalS.startsWith("-")) {
            finalS = String.format("+%s", finalS.substring(1));
          } else {
            finalS = String.format("-%s", finalS.substring(1));
          }
          selStart--;
          selEnd--;
        }

        // If the old text began with a digit, meaning it had no sign, a "+" is prefixed and the
        // cursor moves right one place to stay by the same character. An empty oldValue gets no
        // prefix here.
        if (finalS.length() != 0 && oldValue.length() != 0 && Character.isDigit(oldValue.charAt(0))) {
          finalS = String.format("+%s", finalS);
        }
        marketValueInput.setText(finalS);
        if (finalS.startsWith("+") && oldValue.length() != 0 && Character.isDigit(oldValue.charAt(0))) {
          selStart++;
          selEnd++;
        }
      }

      // The cursor is clamped to the new length, because the rewritten text can be shorter than
      // the old one.
      marketValueInput.setSelection(Math.min(selStart, marketValueInput.length()), Math.min(selEnd, marketValueInput.length()));

      updateCollectText();
      notifyCallback();
    } catch (Exception ignored) {
    }

    if (highlightChanges) {
      if (hasMarketValueChanged()) {
        marketValueInput.setBackground(ContentManager.getActionMainGradientShape());
      } else {
        marketValueInput.setBackgroundColor(ContentManager.getBgBetslipInputbox());
      }
    }

    marketValueWatcher.enabled = true;

    // The value pushed here is NaN when the selection has no description, because it comes from
    // getBettingMarketValue.
    if (selection != null) {
      selection.setMaxOdds(getBettingMarketValue());
    }
  }

  private void adjustOdds(int amount) {
    // Unparsable or empty text counts as 0, so tapping plus on an empty field gives the signed
    // form of 1.
    int value = CoreUtils.parseIntOrZero(oddsInput.getText().toString());
    setOdds(CoreUtils.formatSignedInt(amount + value));
  }

  /**
   * Applies the same sign and cursor rules as setMarketValue (an empty field or lone "-" is kept,
   * a lone "+" clears the field, doubled signs merge and an inner '-' flips the sign), but without
   * any dot handling.
   */
  private void setOdds(String s) {
    oddsWatcher.enabled = false;
    try {
      String oldValue = oddsInput.getText().toString();
      int selStart = oddsInput.getSelectionStart();
      int selEnd = oddsInput.getSelectionEnd();

      String finalS = s;
      if (finalS.length() == 0 || finalS.equalsIgnoreCase("-")) {
        oddsInput.setText(s);
        if (finalS.length() == 1 && oldValue.length() == 0) {
          selStart = selEnd = 1;
        }
      } else if (finalS.equalsIgnoreCase("+")) {
        oddsInput.setText(null);
        selStart = selEnd = 0;
      } else {
        if (finalS.startsWith("-+") || finalS.startsWith("+-")) {
          finalS = String.format("-%s", finalS.length() > 2 ? finalS.substring(2) : "");
          selStart--;
          selEnd--;
        } else if (finalS.startsWith("--") || finalS.startsWith("++")) {
          finalS = String.format("+%s", finalS.length() > 2 ? finalS.substring(2) : "");
          selStart--;
          selEnd--;
        } else if (finalS.lastIndexOf('-') > 0) {
          finalS = finalS.substring(0, 1) + finalS.substring(1).replace("-", "");
          if (finalS.startsWith("-")) {
            finalS = String.format("+%s", finalS.substring(1));
          } else {
            finalS = String.format("-%s", finalS.substring(1));
          }
          selStart--;
          selEnd--;
        }

        if (finalS.length() != 0 && oldValue.length() != 0 && Character.isDigit(oldValue.charAt(0))) {
          finalS = String.format("+%s", finalS);
        }
        oddsInput.setText(finalS);
        if (finalS.startsWith("+") && oldValue.length() != 0 && Character.isDigit(oldValue.charAt(0))) {
          selStart++;
          selEnd++;
        }
      }
      // The odds field is written back to the selection through setRank once the watcher is
      // enabled again.
      oddsInput.setSelection(Math.min(selStart, oddsInput.length()), Math.min(selEnd, oddsInput.length()));

      updateCollectText();
      notifyCallback();
    } catch (Exception ignored) {
    }

    if (highlightChanges) {
      if (hasOddsChanged()) {
        oddsInput.setBackground(ContentManager.getActionMainGradientShape());
      } else {
        oddsInput.setBackgroundColor(ContentManager.getBgBetslipInputbox());
      }
    }

    oddsWatcher.enabled = true;

    if (selection != null) {
      selection.setRank(getBettingOdds());
    }
  }

  private void adjustStake(float amount) {
    // The sum is passed on as a number with no text, so setStake writes it in the two-decimal
    // format.
    float stake = CoreUtils.parseFloatValue(stakeInput.getText().toString()) + amount;
    setStake(stake, null);
  }

  /**
   * When stakeText is non-empty it is written back unchanged, so a value being typed such as "1.5"
   * is not reformatted under the cursor. When it is null, the formatted stake is written instead.
   */
  private void setStake(float stake, String stakeText) {
    stakeWatcher.enabled = false;
    try {
      int selStart = stakeInput.getSelectionStart();
      int selEnd = stakeInput.getSelectionEnd();

      stakeInput.setText(CoreUtils.isEmpty(stakeText) ? CoreUtils.formatFloatTwoDecimals(stake) : stakeText);
      stakeInput.setSelection(Math.min(selStart, stakeInput.length()), Math.min(selEnd, stakeInput.length()));

      updateCollectText();
      notifyCallback();
    } catch (Exception ignored) {
    }
    // Unlike the other two setters, this one enables its watcher again before highlighting; the
    // highlight does not change the text, so the order has no effect on the watcher.
    stakeWatcher.enabled = true;

    if (highlightChanges) {
      if (hasStakeChanged()) {
        stakeInput.setBackground(ContentManager.getActionMainGradientShape());
      } else {
        stakeInput.setBackgroundColor(ContentManager.getBgBetslipInputbox());
      }
    }

    // The stake goes to the selection through setMinOdds, read back from the field as it now
    // stands.
    if (selection != null) {
      selection.setMinOdds(getBettingStake());
    }
  }

  /**
   * Both arguments are dereferenced at once, so neither may be null. The callback is not told,
   * even though the fields are filled and the collect text is refreshed.
   */
  public void setData(Market offer, Bettable selection) {
    this.offer = offer;
    this.selection = selection;

    teamNameView.setText(selection.getName());

    marketValueTitle.setText(offer.name);
    String valueText = this.selection.getDescription();
    // A description without a sign is shown with a '+', matching how the market value field writes
    // its values.
    if (!TextUtils.isEmpty(valueText) && !valueText.startsWith("-") && !valueText.startsWith("+")) {
      valueText = String.format("+%s", valueText);
    }
    marketValueInput.setText(valueText);
    oddsInput.setText(CoreUtils.formatSignedInt(this.selection.getOrder()));
    stakeInput.setText(CoreUtils.formatFloatTwoDecimals(this.selection.getStake()));

    updateCollectText();

    // Without a description the whole market value row, including the background, title, input and
    // buttons, is GONE, and that field never counts as changed.
    int visibility = this.selection.hasDescription() ? VISIBLE : GONE;

    marketValueBackground.setVisibility(visibility);
    marketValueTitle.setVisibility(visibility);
    marketValueInput.setVisibility(visibility);
    marketValueIncrement.setVisibility(visibility);
    marketValueDecrement.setVisibility(visibility);

    // Each field is compared with the value it was just filled from, so it normally shows the
    // plain color at once unless formatting changes the parsed value.
    if (this.highlightChanges) {
      if (hasMarketValueChanged()) {
        marketValueInput.setBackground(ContentManager.getActionMainGradientShape());
      } else {
        marketValueInput.setBackgroundColor(ContentManager.getBgBetslipInputbox());
      }

      if (hasOddsChanged()) {
        oddsInput.setBackground(ContentManager.getActionMainGradientShape());
      } else {
        oddsInput.setBackgroundColor(ContentManager.getBgBetslipInputbox());
      }

      if (hasStakeChanged()) {
        stakeInput.setBackground(ContentManager.getActionMainGradientShape());
      } else {
        stakeInput.setBackgroundColor(ContentManager.getBgBetslipInputbox());
      }

      winAmountView.setBackground(hasChanges() ? ContentManager.getActionMainGradientShape() : null);
    }
  }

  public void setHightlightChanges(boolean hightlightChanges) {
    this.highlightChanges = hightlightChanges;
  }

  public void setCallback(ChangeCallback callback) {
    this.callback = callback;
  }

  /**
   * The field is copied to a local, so the null check and the call see the same callback.
   */
  private void notifyCallback() {
    ChangeCallback callback = this.callback;
    if (callback != null) callback.onChanged();
  }

  public int getBettingOdds() {
    return CoreUtils.parseIntOrZero(oddsInput.getText().toString());
  }

  public float getBettingStake() {
    return CoreUtils.parseFloatValue(stakeInput.getText().toString());
  }

  /**
   * NaN signals that there is no market value row; callers must check with Float.isNaN, because
   * NaN compares unequal under ==.
   */
  public float getBettingMarketValue() {
    return selection.hasDescription() ? CoreUtils.parseFloatValue(marketValueInput.getText().toString()) : Float.NaN;
  }

  private boolean hasOddsChanged() {
    return selection.getOrder() != getBettingOdds();
  }

  private boolean hasStakeChanged() {
    return Float.compare(selection.getStake(), getBettingStake()) != 0;
  }

  private boolean hasMarketValueChanged() {
    // Float.compare treats NaN as equal to NaN, so a description and a field that both fail to
    // parse count as unchanged.
    return selection.hasDescription() && Float.compare(CoreUtils.parseFloatValue(selection.getDescription()), getBettingMarketValue()) != 0;
  }

  /**
   * Any single differing field is enough to count as a change; the collect text and its background
   * use this result.
   */
  public final boolean hasChanges() {
    return hasOddsChanged() || hasStakeChanged() || hasMarketValueChanged();
  }

  private void updateCollectText() {
    // The collect amount is computed from the odds and stake fields only, never from the market
    // value, and is placed into the text_collect format string.
    String amount = OddsFormatter.format(getBettingOdds(), getBettingStake());
    winAmountView.setText(String.format(getStringRes(R.string.text_collect), amount));
    winAmountView.setBackground(highlightChanges && hasChanges() ? ContentManager.getActionMainGradientShape() : null);
  }

  // Rounds the value to the nearest 0.05 step
  private static float roundToTick(float value) {
    // The float is first rounded to cents and then scaled to whole hundredths, so 1.23f becomes
    // 123 under CoreUtils.ROUNDING_MODE.
    BigDecimal decimal = new BigDecimal(value)
        .setScale(2, CoreUtils.ROUNDING_MODE)
        .multiply(BigDecimal.TEN).multiply(BigDecimal.TEN)
        .setScale(0, CoreUtils.ROUNDING_MODE);

    String valueStr = decimal.toString();
    int digit = Integer.parseInt(valueStr.substring(valueStr.length() - 1));
    // Only the last digit decides the result: 0 to 2 round down to 0, 3 to 7 go to 5, and 8 or 9
    // round up to the next ten. So 122 gives 120, 123 gives 125, and 128 gives 130.
    if (digit >= 3 && digit < 8) {
      decimal = decimal.subtract(new BigDecimal(digit)).add(new BigDecimal(5));
    } else {
      decimal = decimal.subtract(new BigDecimal(digit));
      if (digit > 7) {
        decimal = decimal.add(BigDecimal.TEN);
      }
    }

    // Dividing by 10 twice turns hundredths back into the value itself, so 125 becomes 1.25.
    return decimal.setScale(2, CoreUtils.ROUNDING_MODE).divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE).divide(BigDecimal.TEN, CoreUtils.ROUNDING_MODE).floatValue();
  }

  /**
   * Has one method with no arguments, which is called after each applied edit and each finished
   * edit.
   */
  public interface ChangeCallback {
    void onChanged();
  }
}
