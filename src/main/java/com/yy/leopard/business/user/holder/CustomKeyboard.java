/*
 * Binds a MyKeyboardView to one EditText as an ID-number keypad. The constructor loads the
 * keyboard_id_number layout, turns off key previews, and installs a listener whose onKey edits the
 * EditText's text at the cursor. Delete removes the character before the cursor, KEYCODE_X inserts
 * X, and any other code is inserted as the character with that code. The show, hide and check
 * methods only toggle or read the view's visibility.
 */
package com.yy.leopard.business.user.holder;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.yy.leopard.R;

/**
 * An ID-card number keypad (digits, X and delete) that types into one EditText instead of the
 * system keyboard.
 */
public class CustomKeyboard {
    /** Key code of the X key (the check digit of an ID-card number). */
    public static final int KEYCODE_X = 88;

    private final MyKeyboardView keyboardView;
    private final EditText editText;

    public CustomKeyboard(Activity activity, MyKeyboardView keyboardView, EditText editText) {
        this.keyboardView = keyboardView;
        this.editText = editText;
        keyboardView.setKeyboard(new Keyboard(activity, R.xml.keyboard_id_number));
        keyboardView.setPreviewEnabled(false);
        keyboardView.setEnabled(true);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                Editable editable = CustomKeyboard.this.editText.getText();
                // getSelectionStart gives -1 when the text has no cursor, so inserts clamp it to 0
                // and delete needs a positive start.
                int start = CustomKeyboard.this.editText.getSelectionStart();
                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    if (editable != null && start > 0) {
                        // Removes the one character left of the cursor; at position 0 nothing is
                        // deleted.
                        editable.delete(start - 1, start);
                    }
                } else if (primaryCode == KEYCODE_X) {
                    editable.insert(Math.max(start, 0), "X");
                } else {
                    // Other key codes are used as character codes, so a key with code 48 types 0.
                    editable.insert(Math.max(start, 0), Character.toString((char) primaryCode));
                }
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
    }

    public void showKeyboard() {
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    public boolean isShowKeyboard() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }
}
