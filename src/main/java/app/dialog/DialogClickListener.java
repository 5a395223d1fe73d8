/*
 * Adapts a single Android dialog click listener to three handlers, chosen by the kind fixed at
 * construction, and forwards the dialog and which value unchanged.
 */
package app.dialog;

import android.content.DialogInterface;

/**
 * Dispatches on kind: 0 and 1 go to ConfirmDialogButtons handlers, others to DialogOwner; target must fit that cast.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final int kind;
    /**
     * Cast on every click, so a mismatched target throws ClassCastException when clicked, not when
     * built.
     */
    private final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ConfirmDialogButtons.onPositive((ConfirmDialogButtons.Callback) this.target, dialog, which);
                return;
            case 1:
                ConfirmDialogButtons.onNegative((ConfirmDialogButtons.Callback) this.target, dialog, which);
                return;
            default:
                // Any kind other than 0 or 1, such as 2 or -1, ends up here.
                DialogOwner.onCloseClick((DialogOwner) this.target, dialog, which);
        }
    }
}
