/*
 * Here a button keeps only which, text and listener, unlike the support library's alert
 * controller, which also uses the message and icon.
 */
package b.b.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

/**
 * Stand-in for the support library's alert dialog. It hands on to android.app.AlertDialog: the
 * message in c.f is shown when the dialog is created, and c.a(...) adds a button.
 */
public class l extends AlertDialog {
    public final Controller c = new Controller();

    public l(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setMessage(c.f);
        super.onCreate(savedInstanceState);
        c.F = findViewById(android.R.id.message);
    }

    /** Holds the dialog's message, its view once shown, and adds the buttons. */
    public class Controller {
        public CharSequence f;
        public TextView F;

        public void a(int which, CharSequence text, DialogInterface.OnClickListener listener, Message message, Drawable icon) {
            setButton(which, text, listener);
        }
    }

    /** The builder: a() makes the dialog. */
    public static class a_2 {
        public final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public l a() {
            return new l(context);
        }
    }
}
