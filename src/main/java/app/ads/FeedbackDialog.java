/*
 * Builds the dialog from its view-binding layout, with close and submit buttons. Submitting trims
 * the text and refuses empty text with a toast. Otherwise it passes the feedback and the contact
 * to Logger.reportClick, thanks the user and closes.
 */
package app.ads;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.pelvivel.step.R;
import com.pelvivel.step.databinding.DialogFeedBackBinding;

/**
 * Feedback form: the text and a contact. There is no feedback service; a sent form is only
 * logged.
 */
public class FeedbackDialog extends Dialog {
    private DialogFeedBackBinding binding;

    public FeedbackDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogFeedBackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The transparent background drops the default dialog frame. Matching the parent's width
        // and wrapping the content's height replaces the dialog's default size.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.txSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        String feedback = binding.etFeedback.getText().toString().trim();
        // Text made only of whitespace counts as empty because it was trimmed first, and the
        // dialog stays open.
        if (TextUtils.isEmpty(feedback)) {
            Toast.makeText(getContext(), R.string.feedback_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The two parts are joined by one space, so an empty contact leaves a trailing space:
        // "slow app" and "" give "slow app ".
        Logger.reportClick(feedback + " " + binding.etConnect.getText().toString().trim());
        Toast.makeText(getContext(), R.string.feedback_thanks, Toast.LENGTH_SHORT).show();
        dismiss();
    }
}
