/*
 * Stand-in for the support library's alert dialog (obfuscated as c) and its builder c.a: the
 * framework's AlertDialog.Builder builds and shows the dialog.
 */
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class c {

    public static class a {

        /** The builder's parameters that callers set directly. */
        public static class Params {
            /** Called when the dialog is cancelled. */
            public DialogInterface.OnCancelListener s;
        }

        public final Params a = new Params();

        private final AlertDialog.Builder builder;

        public a(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        /** Sets the title. */
        public a a(String title) {
            builder.setTitle(title);
            return this;
        }

        /** Sets the message. */
        public a b(String message) {
            builder.setMessage(message);
            return this;
        }

        /** Sets the positive button. */
        public a a(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /** Sets the negative button. */
        public a b(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /** Sets the positive button with the platform's own label. */
        public a a(DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(android.R.string.ok, listener);
            return this;
        }

        /** Sets the negative button with the platform's own label. */
        public a b(DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(android.R.string.cancel, listener);
            return this;
        }

        /** Creates the dialog. */
        public AlertDialog a() {
            builder.setOnCancelListener(a.s);
            return builder.create();
        }
    }
}
