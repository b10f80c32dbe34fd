/*
 * A Runnable whose kind chooses both the action and the type that target must have. The cast
 * happens only in run, so a kind paired with the wrong target fails then with ClassCastException,
 * not at construction. Kinds other than 14 and 15 do nothing.
 */
package actions;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.valreren.enlazar.R;
import com.valreren.enlazar.RecibirLink;
import com.valreren.enlazar.ui.creaenlace.CrearEnlaceFragmento;

/** Run a while after a failed request: 15 gives the create-link form back, 14 ends RecibirLink. */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 14:
                ((RecibirLink) this.target).finish();
                break;
            case 15: {
                CrearEnlaceFragmento fragment = (CrearEnlaceFragmento) this.target;
                // The binding can become null during the delay; returning then skips the reset
                // instead of throwing NullPointerException.
                if (fragment.binding == null) {
                    return;
                }
                // Label, primary colour, clickability and enabled state are all restored, so the
                // button takes taps again.
                MaterialButton button = (MaterialButton) fragment.binding.submitButton;
                button.setText(R.string.enlazar);
                button.setBackgroundColor(ContextCompat.getColor(button.getContext(), R.color.colorPrimary));
                button.setClickable(true);
                button.setEnabled(true);
                ((TextInputEditText) fragment.binding.urlInput).setEnabled(true);
                ((TextInputEditText) fragment.binding.descriptionInput).setEnabled(true);
                break;
            }
            default:
        }
    }
}
