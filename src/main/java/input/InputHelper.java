/*
 * Helper holds the enabled switch that every WholePairConnection it creates reads. Wrapping is
 * idempotent: a listener or connection that is already wrapped is returned as it is. The key
 * listener wrapper only forwards, while the connection widens deleteSurroundingText counts before
 * delegating. The constructor ignores its EditText.
 */
package input;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

// The input helper of an EditText: wraps its key listener and input connection. While enabled,
// text deleted through the connection never splits a surrogate pair (such as an emoji).
public final class InputHelper {
    public final Helper helper = new Helper();

    public InputHelper(EditText editText) {
    }

    public static final class Helper {
        /**
         * Read on every deletion, so changing it also affects connections created earlier.
         */
        boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public KeyListener wrapKeyListener(KeyListener keyListener) {
            return keyListener instanceof WrappedKeyListener ? keyListener : new WrappedKeyListener(keyListener);
        }

        public InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
            // The connection keeps this Helper itself, not a copy of the flag.
            return inputConnection instanceof WholePairConnection ? inputConnection : new WholePairConnection(inputConnection, this);
        }
    }

    // Hands every key on to the listener it wraps.
    static final class WrappedKeyListener implements KeyListener {
        private final KeyListener keyListener;

        WrappedKeyListener(KeyListener keyListener) {
            this.keyListener = keyListener;
        }

        @Override
        public int getInputType() {
            return keyListener.getInputType();
        }

        @Override
        public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
            return keyListener.onKeyDown(view, text, keyCode, event);
        }

        @Override
        public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
            return keyListener.onKeyUp(view, text, keyCode, event);
        }

        @Override
        public boolean onKeyOther(View view, Editable text, KeyEvent event) {
            return keyListener.onKeyOther(view, text, event);
        }

        @Override
        public void clearMetaKeyState(View view, Editable content, int states) {
            keyListener.clearMetaKeyState(view, content, states);
        }
    }

    static final class WholePairConnection extends InputConnectionWrapper {
        private final Helper helper;

        WholePairConnection(InputConnection target, Helper helper) {
            // Passing false makes the wrapper immutable, so setTarget cannot replace its target.
            super(target, false);
            this.helper = helper;
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            if (helper.enabled) {
                // A cut between a high and a low surrogate widens by one char to take the pair.
                CharSequence before = getTextBeforeCursor(beforeLength + 1, 0);
                // The first fetched char lies just outside the deletion. Example: beforeLength 1
                // with a high and low surrogate before the cursor fetches [high, low], which is a
                // pair, so beforeLength becomes 2. If fewer than beforeLength + 1 chars exist,
                // nothing widens.
                if (beforeLength > 0 && before != null && before.length() == beforeLength + 1
                        && Character.isSurrogatePair(before.charAt(0), before.charAt(1))) {
                    beforeLength++;
                }
                CharSequence after = getTextAfterCursor(afterLength + 1, 0);
                // charAt(afterLength - 1) is the last char deleted and charAt(afterLength) is the
                // first one kept. Example: afterLength 1 fetches [high, low], which is a pair, so
                // afterLength becomes 2.
                if (afterLength > 0 && after != null && after.length() == afterLength + 1
                        && Character.isSurrogatePair(after.charAt(afterLength - 1), after.charAt(afterLength))) {
                    afterLength++;
                }
            }
            // When disabled, the counts reach the target unchanged.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
