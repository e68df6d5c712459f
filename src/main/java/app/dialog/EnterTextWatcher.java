package app.dialog;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class EnterTextWatcher implements TextWatcher {
    public final EnterTextDialog dialog;

    public EnterTextWatcher(EnterTextDialog enterTextDialog) {
        this.dialog = enterTextDialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Integer length;
        if (charSequence != null) {
            length = charSequence.length();
        } else {
            length = null;
        }
        // A null sequence makes this check throw, so the field must pass its text.
        Intrinsics.checkNotNull(length);
        // If a paste brings the field to 305 characters, the previous text is restored; setText
        // fires this watcher again with the restored text, which then takes the normal path.
        if (length.intValue() > 300) {
            // Over the limit: put back the last accepted text and move the cursor to its end
            this.dialog.binding.edtEnterText.setText(this.dialog.inputText, TextView.BufferType.EDITABLE);
            this.dialog.binding.edtEnterText.setSelection(this.dialog.inputText.length());
            return;
        }
        StringBuilder builder = android.support.v4.media.c_2.b("onTextChanged: ");
        EditText editText = this.dialog.binding.edtEnterText;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.edtEnterText");
        builder.append(this.dialog.splitLines(editText));
        Log.e("jdoe42", builder.toString());
        EnterTextDialog enterTextDialog4 = this.dialog;
        String obj = enterTextDialog4.binding.edtEnterText.getText().toString();
        Intrinsics.checkNotNullParameter(obj, "<set-?>");
        enterTextDialog4.inputText = obj;
        EnterTextDialog enterTextDialog5 = this.dialog;
        String obj2 = enterTextDialog5.binding.edtEnterText.getText().toString();
        Intrinsics.checkNotNullParameter(obj2, "<set-?>");
        enterTextDialog5.lastText = obj2;
        // The counter uses the sequence length, so 42 characters shows 42/300.
        this.dialog.binding.tvCount.setText(charSequence.length() + "/300");
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
