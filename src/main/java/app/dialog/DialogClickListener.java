package app.dialog;

import android.content.DialogInterface;

import gb.a_2$b;

/**
 * Dispatches on kind: 0 and 1 go to f8.c_2 handlers, others to a_2$b; target must fit that cast.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final int kind;
    private final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                f8.c_2.a((f8.c_2.a_2) this.target, dialog, which);
                return;
            case 1:
                f8.c_2.b((f8.c_2.a_2) this.target, dialog, which);
                return;
            default:
                a_2$b.a((gb.a_2) this.target, dialog, which);
        }
    }
}
