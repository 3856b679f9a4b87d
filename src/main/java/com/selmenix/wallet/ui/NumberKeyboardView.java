/*
 * A four-digit PIN keypad view. It inflates a keypad layout, sends the ten digit keys and the
 * cancel key to one click handler, and fills four EditText fields in order from each key's label.
 * Digit keys are recognized by the tag "number_button", not by id. Once all four fields hold text
 * the cancel key reads CONTINUE, and pressing it stores the joined digits for getInputText, which
 * returns null until then. No key here clears or removes a digit.
 */
package com.selmenix.wallet.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selmenix.Wynn.R;

public class NumberKeyboardView extends FrameLayout implements View.OnClickListener {

    private EditText firstDigitField;
    private EditText secondDigitField;
    private EditText thirdDigitField;
    private EditText fourthDigitField;
    private Button cancelButton;

    /**
     * Null until the cancel key is pressed with all four fields filled; after that it keeps the
     * last value stored.
     */
    private String inputText;


    /**
     * Every constructor calls init, so the view works when built in code or inflated from XML.
     */
    public NumberKeyboardView(Context context) {
        super(context);
        init();
    }

    public NumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaches the layout as a child of this FrameLayout so the lookups in bindViews find its
        // views.
        inflate(getContext(), R.layout.layout_number_keypad, this);
        bindViews();
    }

    /**
     * This is used to bind all the views
     */
    private void bindViews() {
        firstDigitField = (EditText) super.findViewById(R.id.password_field);
        secondDigitField = (EditText) super.findViewById(R.id.password_field1);
        thirdDigitField = (EditText) super.findViewById(R.id.password_field2);
        fourthDigitField = (EditText) super.findViewById(R.id.password_field3);
        cancelButton = (Button) super.findViewById(R.id.t9_key_cancel);

        // Looked up as plain Views; onClick casts the pressed one to TextView to read its label.
        View numberZero = super.findViewById(R.id.t9_key_0);
        View numberOne = super.findViewById(R.id.t9_key_1);
        View numberTwo = super.findViewById(R.id.t9_key_2);
        View numberThree = super.findViewById(R.id.t9_key_3);
        View numberFour = super.findViewById(R.id.t9_key_4);
        View numberFive = super.findViewById(R.id.t9_key_5);
        View numberSix = super.findViewById(R.id.t9_key_6);
        View numberSeven = super.findViewById(R.id.t9_key_7);
        View numberEight = super.findViewById(R.id.t9_key_8);
        View numberNine = super.findViewById(R.id.t9_key_9);


        numberZero.setOnClickListener(this);
        numberOne.setOnClickListener(this);
        numberTwo.setOnClickListener(this);
        numberThree.setOnClickListener(this);
        numberFour.setOnClickListener(this);
        numberFive.setOnClickListener(this);
        numberSix.setOnClickListener(this);
        numberSeven.setOnClickListener(this);
        numberEight.setOnClickListener(this);
        numberNine.setOnClickListener(this);

        // Shares the digit handler and is told apart by id, since it lacks the digit tag.
        cancelButton.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        // A view without the tag falls through to the cancel-key check below.
        if (view.getTag() != null && "number_button".equals(view.getTag())) {

            // Checked before the fill branches, so once all four fields are filled any further
            // digit tap is dropped.
            if (digitOf(firstDigitField) != null && digitOf(secondDigitField) != null && digitOf(thirdDigitField) != null && digitOf(fourthDigitField) != null) {
                cancelButton.setText("CONTINUE");
                cancelButton.setBackgroundColor(getResources().getColor(R.color.selmenix_app_theme_color));

            } else if (digitOf(firstDigitField) == null && digitOf(secondDigitField) == null && digitOf(thirdDigitField) == null && digitOf(fourthDigitField) == null) {
                // Copies the key's label, so pressing "7" puts "7" here; setFocusable only allows
                // the next field to take focus and does not move focus.
                firstDigitField.setText(((TextView) view).getText());
                secondDigitField.setFocusable(true);
            } else if (digitOf(firstDigitField) != null && digitOf(secondDigitField) == null && digitOf(thirdDigitField) == null && digitOf(fourthDigitField) == null) {
                secondDigitField.setText(((TextView) view).getText());
                thirdDigitField.setFocusable(true);

            } else if (digitOf(firstDigitField) != null && digitOf(secondDigitField) != null && digitOf(thirdDigitField) == null && digitOf(fourthDigitField) == null) {
                thirdDigitField.setText(((TextView) view).getText());
                fourthDigitField.setFocusable(true);
            } else if (digitOf(firstDigitField) != null && digitOf(secondDigitField) != null && digitOf(thirdDigitField) != null && digitOf(fourthDigitField) == null) {
                fourthDigitField.setText(((TextView) view).getText());
                // The label switches as soon as the fourth digit lands, without waiting for
                // another tap.
                cancelButton.setText("CONTINUE");
                cancelButton.setBackgroundColor(getResources().getColor(R.color.selmenix_app_theme_color));
            }


        } else if (view.getId() == R.id.t9_key_cancel && digitOf(firstDigitField) != null && digitOf(secondDigitField) != null && digitOf(thirdDigitField) != null && digitOf(fourthDigitField) != null) {

            // Example: fields 1, 9, 0, 4 give "1904". Pressing cancel with fewer than four digits
            // does nothing.
            setInputText(digitOf(firstDigitField) + digitOf(secondDigitField) + digitOf(thirdDigitField) + digitOf(fourthDigitField));

        }


    }


    private void setInputText(String s) {
        this.inputText = s;
    }

    public String getInputText() {
        return inputText;
    }

    // Returns the field's text, or null when the field is empty.
    private static String digitOf(EditText passCode) {
        // TextUtils.isEmpty is true for zero length, so any non-empty text, even a space, counts
        // as a digit.
        if (!TextUtils.isEmpty(passCode.getText().toString())) {
            return passCode.getText().toString();
        }
        return null;
    }
}
